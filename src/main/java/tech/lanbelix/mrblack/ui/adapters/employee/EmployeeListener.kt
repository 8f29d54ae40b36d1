/*
 * AdapterListener for the employee list. Employee, section and request rows each have their own
 * typed callback, while the invite delete, invite resend and promo callbacks take any Employee.
 */
package tech.lanbelix.mrblack.ui.adapters.employee

import tech.lanbelix.mrblack.domain.models.employee.Employee
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface EmployeeListener : AdapterListener {
    fun onEmployeeClick(employee: Employee.EmployeeUi)
    fun onSectionClick(sectionUi: Employee.SectionUi)
    fun onDeleteInviteClick(employee: Employee)
    fun onResendInviteClick(employee: Employee)
    fun onPromoClick(employee: Employee)
    fun onRequestClick(employee: Employee.RequestUi)
}
