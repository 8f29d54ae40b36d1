/*
 * Binds a role-list group header whose root view is the text itself. Items that are not
 * RoleUi.GroupUi are skipped, and the header text comes from the item's string resource.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.employee.role

import android.view.View

import tech.lanbelix.mrblack.databinding.ItemRolesGroupBinding
import tech.lanbelix.mrblack.domain.models.employee.RoleUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.employees.RoleListener

class GroupViewHolder(itemView: View) : BaseViewHolder<RoleUi, RoleListener>(itemView) {

    override fun bind(item: RoleUi, listener: RoleListener?) {
        ItemRolesGroupBinding.bind(itemView).run {
            if (item !is RoleUi.GroupUi)
                return
            // A null nameResId sets null text, which clears any header a recycled row showed
            // before.
            root.text = item.nameResId?.let { itemView.context.getString(it) }
        }
    }
}
