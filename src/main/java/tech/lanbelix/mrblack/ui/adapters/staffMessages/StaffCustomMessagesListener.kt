/*
 * Callbacks of the staff message recipients list: toggling or expanding a group, and picking one
 * staff member.
 */
package tech.lanbelix.mrblack.ui.adapters.staffMessages

import tech.lanbelix.mrblack.domain.models.customMessages.StaffMessageUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface StaffCustomMessagesListener : AdapterListener {
    fun onGroupSelectionChanged(item: StaffMessageUi.Group)
    fun onGroupExpandClick(item: StaffMessageUi.Group)
    fun onStaffSelected(item: StaffMessageUi.Staff)
}
