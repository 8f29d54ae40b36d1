/*
 * Immutable bundle grouping currency, a roles helper with preferred roles, the event, the guest
 * list and Boolean feature flags.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.models.VenueRole

data class WrapperReservations(
    val currency : String,
    val rolesHelper: RolesHelper,
    val preferredRoles : List<VenueRole>,
    val seatedAvailable : Boolean,
    val event: WrapperEventView,
    val tableService : Boolean,
    val guestList : GuestList,
    val addButton : Boolean
)
