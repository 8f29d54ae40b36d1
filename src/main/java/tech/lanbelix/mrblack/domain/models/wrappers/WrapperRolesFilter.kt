/*
 * Describes which venue roles and permission types a filter keeps, split into management, special,
 * basic and promo role groups plus permissions, and is Serializable so it can be passed as one
 * value.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import java.io.Serializable
import tech.lanbelix.mrblack.domain.models.VenuePermissionType
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.presenter.employee.EmployeeDetailsPresenter

/**
 * Each default copies the presenter's group, or every VenuePermissionType, into a new mutable
 * list, so adding or removing entries never alters the presenter's groups.
 */
data class WrapperRolesFilter(
    val management: MutableList<VenueRole> = EmployeeDetailsPresenter.managementGroup.toMutableList(),
    val special: MutableList<VenueRole> = EmployeeDetailsPresenter.specialGroup.toMutableList(),
    val basic: MutableList<VenueRole> = EmployeeDetailsPresenter.basicGroup.toMutableList(),
    val promo: MutableList<VenueRole> = EmployeeDetailsPresenter.promoGroup.toMutableList(),
    val permission: MutableList<VenuePermissionType> = VenuePermissionType.values().toMutableList()
) : Serializable
