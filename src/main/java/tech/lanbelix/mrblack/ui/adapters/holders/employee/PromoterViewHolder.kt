/*
 * Binds a promoter row by handing the item and listener to the setup of the promoter view in the
 * layout.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.employee

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemEmployeePromoterBinding
import tech.lanbelix.mrblack.domain.models.employee.Employee
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.employee.EmployeeListener

class PromoterViewHolder(view: View) :
    BaseViewHolder<Employee, EmployeeListener>(view) {

    private val binding = ItemEmployeePromoterBinding.bind(view)

    override fun bind(item: Employee, listener: EmployeeListener?) {
        // Other Employee subtypes are skipped, so setup only ever receives a PromoterUi.
        if (item !is Employee.PromoterUi) return
        binding.promoter.setup(employee = item, listener = listener)
    }
}
