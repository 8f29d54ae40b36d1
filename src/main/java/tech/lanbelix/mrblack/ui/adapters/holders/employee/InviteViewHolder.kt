/*
 * Binds an invite row by passing the item and listener to the setup of the invite view in the
 * layout.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.employee

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemInviteBinding
import tech.lanbelix.mrblack.domain.models.employee.Employee
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.employee.EmployeeListener

class InviteViewHolder(view: View) :
    BaseViewHolder<Employee, EmployeeListener>(view) {

    private val binding = ItemInviteBinding.bind(view)

    override fun bind(item: Employee, listener: EmployeeListener?) {
        // Only InviteUi items are handled; any other Employee kind returns at once.
        if (item !is Employee.InviteUi) return
        binding.invite.setup(employee = item, listener = listener)
    }
}
