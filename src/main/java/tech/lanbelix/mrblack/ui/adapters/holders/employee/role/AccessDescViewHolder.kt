/*
 * Binds a role-list row that only shows descriptive text. Items other than RoleUi.AccessDescUi
 * leave the row untouched. A matching item's name is passed to setText on the description view.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.employee.role

import android.view.View

import tech.lanbelix.mrblack.databinding.ItemAccessDescBinding
import tech.lanbelix.mrblack.domain.models.employee.RoleUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.employees.RoleListener

class AccessDescViewHolder(itemView: View) : BaseViewHolder<RoleUi, RoleListener>(itemView) {

    override fun bind(item: RoleUi, listener: RoleListener?) {
        if (item !is RoleUi.AccessDescUi)
            return
        ItemAccessDescBinding.bind(itemView).run {
            textDescription.setText(item.name)
        }
    }
}
