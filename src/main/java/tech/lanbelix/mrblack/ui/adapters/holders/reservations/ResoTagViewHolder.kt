/*
 * Shows a reservation tag as a label: the tag name goes into tagName, and the tag's bgColor is
 * applied to that view through ServerTagConverter's setBackgroundColor2. The listener is not used.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.reservations

import android.view.View
import tech.lanbelix.mrblack.databinding.ReservationTagLayoutBinding
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.extension.ServerTagConverter
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

class ResoTagViewHolder(view: View) : BaseViewHolder<TagTO, AdapterListener>(view) {

    private val binding = ReservationTagLayoutBinding.bind(view)

    override fun bind(item: TagTO, listener: AdapterListener?) {
        with(binding.tagName) {
            text = item.name.safe()
            // with(ServerTagConverter) brings that object's member extension into scope so it can
            // be called on the text view.
            with(ServerTagConverter) { setBackgroundColor2(item.bgColor) }
        }
    }
}
