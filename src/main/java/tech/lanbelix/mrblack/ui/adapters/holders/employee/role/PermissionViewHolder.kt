/*
 * Binds one permission switch row in the role list. It keeps the list it shares with the adapter
 * so a click can reach other rows. A switch click reports the item to the listener at its adapter
 * position. For the ARRIVE_RESERVATIONS permission it also updates the VIEW_ONLY_LIMITED role
 * entry in that list and reports it at that entry's own index.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.employee.role

import android.view.View

import tech.lanbelix.mrblack.databinding.ItemPermissionSwitcherBinding
import tech.lanbelix.mrblack.domain.models.VenuePermissionType
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.employee.RoleUi
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.employees.RoleListener

class PermissionViewHolder(itemView: View, private val data: List<RoleUi>) : BaseViewHolder<RoleUi, RoleListener>(itemView) {

    override fun bind(item: RoleUi, listener: RoleListener?) {
        if (item !is RoleUi.PermissionUi)
            return
        ItemPermissionSwitcherBinding.bind(itemView).run {
            title.text = item.name
            buttonSwitch.isChecked = item.selected
            buttonSwitch.setOnClickListener { onPermissionClickListener(item, listener) }
            textInfo.visibility(item.info)
            textInfo.setOnClickListener { listener?.onInfoClick(item) }
            // The divider is hidden only on the last row: with five items, positions 0 to 3 show
            // it and position 4 does not.
            viewDivider.visibility(adapterPosition < data.size - 1)
        }
    }

    private fun onPermissionClickListener(item: RoleUi.PermissionUi, listener: RoleListener?) {
        item.selected == !item.selected
        listener?.onRoleClick(item, adapterPosition)
        if (item.name.equals(VenuePermissionType.ARRIVE_RESERVATIONS.toString(), true)) {
            data.filterIsInstance<RoleUi.NameUi>()
                .find { it.name.equals(VenueRole.VIEW_ONLY_LIMITED.toString(), true) }
                ?.let {
                    // The role is set opposite to the permission's current flag, so a selected
                    // permission leaves the role unselected.
                    it.selected = !item.selected
                    listener?.onRoleClick(it, data.indexOf(it))
                }
        }
    }
}
