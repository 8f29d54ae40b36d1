/*
 * Shows one custom message, highlighted when the item is marked selected, and passes the shown
 * text to the listener on tap.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.customMessages

import android.view.View
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemStaffMessageBinding
import tech.lanbelix.mrblack.domain.models.customMessages.CustomMessageTO
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.staffMessages.CustomMessageListener

class CustomMessageViewHolder(view: View) :
    BaseViewHolder<CustomMessageTO, CustomMessageListener>(view) {

    /**
     * The binding is made once per holder and reused for each item it binds.
     */
    private val binding = ItemStaffMessageBinding.bind(view)

    override fun bind(item: CustomMessageTO, listener: CustomMessageListener?) {
        // This one value is both displayed and passed to onMessageClick, so the listener gets
        // exactly the text on screen.
        val message = item.message.safe()
        with(binding.textMessage) {
            text = message

            // A background is set in both branches, so a holder rebound to another item never
            // keeps a highlight from its earlier item.
            if (item.isSelected) {
                setBackgroundResource(R.color.colorHavelockBlue)
            } else {
                setBackgroundResource(android.R.color.transparent)
            }

            this.setOnClickListener {
                listener?.onMessageClick(message)
            }
        }
    }
}
