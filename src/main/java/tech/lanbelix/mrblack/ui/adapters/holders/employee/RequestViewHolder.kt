/*
 * Binds a request row by passing the item and listener to the setup of the request view in the
 * layout.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.employee

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemRequestBinding
import tech.lanbelix.mrblack.domain.models.employee.Employee
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.employee.EmployeeListener

class RequestViewHolder(view: View) :
    BaseViewHolder<Employee, EmployeeListener>(view) {

    private val binding = ItemRequestBinding.bind(view)

    override fun bind(item: Employee, listener: EmployeeListener?) {
        // Only RequestUi items are handled; any other Employee kind returns at once.
        if (item !is Employee.RequestUi) return
        binding.request.setup(employee = item, listener = listener)
    }
}
