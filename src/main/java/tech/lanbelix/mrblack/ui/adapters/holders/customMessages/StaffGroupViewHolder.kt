/*
 * Binds a staff group header: a name from a string resource, a select toggle and a drop-down arrow
 * rotated by the expanded state. The toggle flips the item's checked flag itself before notifying
 * the listener, while the arrow only asks the listener to handle expansion.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.customMessages

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemStaffGroupBinding
import tech.lanbelix.mrblack.domain.models.customMessages.StaffMessageUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.staffMessages.StaffCustomMessagesListener

class StaffGroupViewHolder(view: View) :
    BaseViewHolder<StaffMessageUi, StaffCustomMessagesListener>(view) {

    private val binding = ItemStaffGroupBinding.bind(view)

    override fun bind(item: StaffMessageUi, listener: StaffCustomMessagesListener?) {
        // Any other StaffMessageUi kind is skipped, leaving the views untouched.
        if (item !is StaffMessageUi.Group) return
        with(binding) {
            // item.name is a string resource id, resolved here to text.
            textName.text = context.getString(item.name)
            buttonSelect.isChecked = item.checked
            // The arrow animates to 0 degrees when expanded and to 180 degrees when collapsed.
            imageDropDown.animate()
                .rotation(if (item.expand) 0f else 180f)
            buttonSelect.setOnClickListener {
                // The item is changed in place, so the listener receives it with the new checked
                // value.
                item.checked = !item.checked
                listener?.onGroupSelectionChanged(item)
            }
            imageDropDown.setOnClickListener {
                listener?.onGroupExpandClick(item)
            }
        }
    }
}
