/*
 * Binds one staff row with an avatar loaded by Glide, a name and a selection checkbox. Taps on the
 * checkbox or on the whole row both go through handleItemClick. That method flips the item's
 * selected flag, copies it to the checkbox and the tapped view, then notifies the listener.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.customMessages

import android.view.View
import com.bumptech.glide.Glide
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemStaffBinding
import tech.lanbelix.mrblack.domain.models.customMessages.StaffMessageUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.staffMessages.StaffCustomMessagesListener

class StaffViewHolder(view: View) : BaseViewHolder<StaffMessageUi, StaffCustomMessagesListener>(view) {

    private val binding = ItemStaffBinding.bind(view)

    override fun bind(item: StaffMessageUi, listener: StaffCustomMessagesListener?) {
        // Items that are not Staff are ignored, so the views keep whatever they showed before.
        if (item !is StaffMessageUi.Staff) return
        with(binding) {
            // The ava2x drawable shows while the image is loading; centerCrop fills imageUser
            // without distorting the image.
            Glide.with(itemView)
                .load(item.image)
                .placeholder(R.drawable.ava2x)
                .centerCrop()
                .into(imageUser)

            textName.text = item.name
            // The checkbox starts from the item's flag; after that, handleItemClick keeps the two
            // equal.
            checkBox.isChecked = item.selected

            checkBox.setOnClickListener {
                handleItemClick(this, it, item, listener)
            }

            root.setOnClickListener {
                handleItemClick(this, it, item, listener)
            }
        }
    }

    private fun handleItemClick(
        binding: ItemStaffBinding,
        clickedView: View,
        item: StaffMessageUi.Staff,
        listener: StaffCustomMessagesListener?
    ) {
        // The new value is the inverse of item.selected, so the row and the checkbox always
        // toggle the same state.
        item.selected = !item.selected
        // Only the tapped view gets isSelected: the checkbox on a checkbox tap, the root on a row
        // tap.
        clickedView.isSelected = item.selected
        // This is needed for row taps, where the checkbox would not change on its own.
        binding.checkBox.isChecked = item.selected
        listener?.onStaffSelected(item)
    }

}
