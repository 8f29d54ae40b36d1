/*
 * Groups employees for display in two insertion-ordered maps from an employee to a list of
 * employees, a promoter list and a mutable venue flag.
 */
package tech.lanbelix.mrblack.domain.models.wrappers.fragments.employee

import tech.lanbelix.mrblack.domain.models.employee.Employee

data class WrapperEmployees(
    val employees: LinkedHashMap<Employee, List<Employee>> = linkedMapOf(),
    val requests: LinkedHashMap<Employee, List<Employee>> = linkedMapOf(),
    val promoters: ArrayList<Employee> = arrayListOf(),
    var isVenue: Boolean = false
)
