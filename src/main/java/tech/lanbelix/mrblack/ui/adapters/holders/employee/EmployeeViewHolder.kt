/*
 * Binds an employee row by handing the item and listener to the setup of the employee view in the
 * layout.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.employee

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemEmployeeBinding
import tech.lanbelix.mrblack.domain.models.employee.Employee
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.employee.EmployeeListener

class EmployeeViewHolder(view: View) :
    BaseViewHolder<Employee, EmployeeListener>(view) {

    private val binding = ItemEmployeeBinding.bind(view)

    override fun bind(item: Employee, listener: EmployeeListener?) {
        // Other Employee subtypes are skipped, so setup only ever receives an EmployeeUi.
        if (item !is Employee.EmployeeUi) return
        binding.employee.setup(employee = item, listener = listener)
    }
}
