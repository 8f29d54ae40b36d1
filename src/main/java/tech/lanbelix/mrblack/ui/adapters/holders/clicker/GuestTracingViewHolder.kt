/*
 * Shows a guest's name and phone in a tracing list and reports taps on the row to the listener's
 * guest handler. Items other than GuestInfoUi are ignored.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.clicker

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemGuestTracingBinding
import tech.lanbelix.mrblack.domain.models.reso.TracingUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.clicker.ClickerListener

class GuestTracingViewHolder(view: View) : BaseViewHolder<TracingUi, ClickerListener>(view) {

    override fun bind(item: TracingUi, listener: ClickerListener?) {
        if (item is TracingUi.GuestInfoUi) {
            // The view binding is created again from itemView on every bind instead of being kept
            // in a field.
            with(ItemGuestTracingBinding.bind(itemView)) {
                textName.text = item.name
                textNumber.text = item.phone
                root.setOnClickListener { listener?.onGuestClick(item) }
            }
        }
    }

}
