/*
 * Sealed row kinds for a role list: group headers, selectable names and permissions, and access
 * descriptions.
 */
package tech.lanbelix.mrblack.domain.models.employee

sealed class RoleUi {
    data class GroupUi(val nameResId: Int?): RoleUi()
    data class NameUi(val name: String, val info: Boolean): RoleUi() {
        /**
         * Declared outside the constructor, so equals, hashCode and copy ignore selection.
         */
        var selected = false
    }
    data class PermissionUi(val name: String, val info: Boolean): RoleUi() {
        var selected = false
    }
    data class AccessDescUi(val name: String): RoleUi()
}
