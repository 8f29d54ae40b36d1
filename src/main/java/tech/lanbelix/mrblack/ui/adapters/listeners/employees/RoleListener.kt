/*
 * Callbacks of a role row: selecting a role with its position, or opening its info.
 */
package tech.lanbelix.mrblack.ui.adapters.listeners.employees

import tech.lanbelix.mrblack.domain.models.employee.RoleUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface RoleListener : AdapterListener {
    fun onRoleClick(role: RoleUi, position: Int)
    fun onInfoClick(roleUi: RoleUi)
}
