/*
 * Binds a selectable venue phone row showing its country and number. Each bind restores the
 * button's selected state from the item. A tap flips the button, writes the new state back into
 * the item so a rebind keeps it, and then reports the id, phone and current position.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.inbox

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemInboxVenueNumberBinding
import tech.lanbelix.mrblack.domain.models.inbox.InboxPhoneUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.inbox.InboxPhoneListener

class InboxPhoneViewHolder(
    itemView: View
) : BaseViewHolder<InboxPhoneUi, InboxPhoneListener>(itemView) {
    private val binding = ItemInboxVenueNumberBinding.bind(itemView)

    override fun bind(item: InboxPhoneUi, listener: InboxPhoneListener?) {
        binding.apply {
            textCountry.text = item.country
            textNumber.text = item.phone
            buttonSelect.isSelected = item.selected
            buttonSelect.setOnClickListener {
                it.isSelected = !it.isSelected
                item.selected = it.isSelected
                // The position is read at click time, so it reflects any moves made since the row
                // was bound.
                listener?.onSelectClick(item.id, item.phone, absoluteAdapterPosition)
            }
        }
    }
}
