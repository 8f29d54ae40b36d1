/*
 * Models the two row kinds of a grouped staff list, group headers and staff entries. Each reports
 * its layout resource as its adapter view type.
 */
package tech.lanbelix.mrblack.domain.models.customMessages

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.SearchUserInfo
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.ui.adapters.ViewType

sealed class StaffMessageUi : ViewType {
    data class Group(val name: Int) : StaffMessageUi() {
        override val type: Int = R.layout.item_staff_group
        /**
         * Declared in the body rather than the constructor, so this UI state is left out of
         * equals, hashCode and copy.
         */
        var checked = false
        var expand = true
    }

    data class Staff(val id: Long, val groupId: Int, val name: String, val image: String) : StaffMessageUi() {
        override val type: Int = R.layout.item_staff
        var selected = false

        companion object {
            /**
             * A null list yields an empty list, and every mapped entry gets the same groupId.
             */
            fun toStaffList(list: List<SearchUserInfo>?, groupId: Int): List<Staff> = list.orEmpty().map { it.toStaff(groupId) }

            private fun SearchUserInfo.toStaff(groupId: Int) = Staff(id = this.id.safe(), groupId = groupId, name = this.name.safe(),
                image = this.userpic.safe()
            )
        }
    }
}
