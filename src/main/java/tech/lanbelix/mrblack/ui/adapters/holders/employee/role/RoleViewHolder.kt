/*
 * Binds a selectable role-name row, where a check mark and a yellow or gray text color show
 * whether the role is selected. Clicking the name reports the item to the listener with its
 * adapter position. For the VIEW_ONLY_LIMITED role, the click also looks in the shared list for
 * the ARRIVE_RESERVATIONS permission. Only when that permission is selected is it set opposite to
 * the role's flag and reported at its list index.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.employee.role

import android.view.View

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemEmployeeRolesBinding
import tech.lanbelix.mrblack.domain.models.VenuePermissionType
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.employee.RoleUi
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.employees.RoleListener

class RoleViewHolder(itemView: View, private val data: List<RoleUi>) : BaseViewHolder<RoleUi, RoleListener>(itemView) {

    override fun bind(item: RoleUi, listener: RoleListener?) {
        if (item !is RoleUi.NameUi)
            return
        ItemEmployeeRolesBinding.bind(itemView).run {
            // Selection is applied on every bind because recycled rows may still show another
            // item's check mark and color.
            setSelection(binding = this, item.selected)
            textRole.text = item.name
            textInfo.visibility(item.info)
            textRole.setOnClickListener { onRoleClickListener(this, item, listener) }
            textInfo.setOnClickListener { listener?.onInfoClick(item) }
        }
    }

    private fun onRoleClickListener(binding: ItemEmployeeRolesBinding, item: RoleUi.NameUi, listener: RoleListener?) {
        item.selected == !item.selected
        setSelection(binding, item.selected)
        listener?.onRoleClick(item, adapterPosition)
        // Names are compared with the enum's toString, ignoring case. If no matching permission
        // exists or it is unselected, only the first callback fires.
        if (item.name.equals(VenueRole.VIEW_ONLY_LIMITED.toString(), true)) {
            data.filterIsInstance<RoleUi.PermissionUi>()
                .find { it.name.equals(VenuePermissionType.ARRIVE_RESERVATIONS.toString(), true) }
                ?.takeIf { it.selected }
                ?.let {
                    it.selected = !item.selected
                    listener?.onRoleClick(it, data.indexOf(it))
                }
        }
    }

    /**
     * Both cues follow the one flag: true shows the check and uses duskYellow, while false hides
     * the check and uses grayTextColor.
     */
    private fun setSelection(binding: ItemEmployeeRolesBinding, selected: Boolean) {
        binding.run {
            imageCheck.visibility(selected)
            textRole.setTextColor2(
                if (selected)
                    R.color.duskYellow
                else
                    R.color.grayTextColor
            )
        }
    }
}
