/*
 * Answers access questions about what the current user may see or do at one venue, based on their
 * roles there. Most checks first require the venue's request status to be APPROVED and its role
 * list to be non-null. They then return true as soon as any role falls into one of the role groups
 * taken from VenueRole. A few checks read venuePermissions instead of, or as well as, the roles.
 * Overloads that take a Venue apply the same test to that venue instead of the bound one, and the
 * companion's extension functions test a bare role list without a helper instance.
 */
package tech.lanbelix.mrblack.database.users

import java.util.Collections

import org.apache.commons.collections4.CollectionUtils

import tech.lanbelix.mrblack.database.BaseHelper
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.VenuePermissionType
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus
import tech.lanbelix.mrblack.domain.models.VenueRole

/**
 * Bound to one venue. Every no-argument check reads that venue's roles, status and permissions
 * again on each call; nothing is cached.
 */
class RolesHelper(private val venue: Venue) : BaseHelper() {
    /**
     * Exposed to Java callers as a plain public field rather than through getter and setter
     * methods.
     */
    @JvmField
    var showClicker: Boolean = false

    /**
     * Group lists are read from VenueRole once, when the helper is built. Checks test membership
     * with contains, so a role listed in several groups matches through any of them.
     */
    private val manager: List<VenueRole> = VenueRole.managerRoles
    private val advanced: List<VenueRole> = VenueRole.advancedRoles
    private val server: List<VenueRole> = VenueRole.serverRoles
    private val basic: List<VenueRole> = VenueRole.basicRoles
    private val special: List<VenueRole> = VenueRole.specialRoles
    private val watchUsers: List<VenueRole> = VenueRole.watchUsers

    /**
     * True for an approved venue when any role is in the manager or advanced group. Null roles, an
     * empty list or any other status give false. The loop stops at the first matching role.
     */
    fun canViewAndModifyAllReservations(): Boolean {
        if (venue.venueRoles != null && VenueRequestStatus.APPROVED == venue.requestStatusEnum) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Only the GUEST_LIST role grants this; a manager or advanced role alone does not.
     */
    fun canViewAndModifyAllGuestListResos(): Boolean {
        return venue.venueRoles != null && VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles!!.contains(VenueRole.GUEST_LIST)
    }

    /**
     * Grants read access by named roles only; membership in the manager or advanced groups plays
     * no part here.
     */
    fun canOnlyViewAllResos(): Boolean {
        return venue.venueRoles != null && VenueRequestStatus.APPROVED == venue.requestStatusEnum &&
                (venue.venueRoles!!.contains(VenueRole.HEAD_DOORMAN)
                        || venue.venueRoles!!.contains(VenueRole.GUEST_LIST)
                        || venue.venueRoles!!.contains(VenueRole.HEAD_DOORMAN)
                        || venue.venueRoles!!.contains(VenueRole.HEAD_BUSSER))
    }

    /**
     * Clicker access comes from door and security roles only; the showClicker field is not
     * consulted.
     */
    fun canWorkWithClicker(): Boolean {
        return VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null
                && (venue.venueRoles!!.contains(VenueRole.HEAD_DOORMAN)
                        || venue.venueRoles!!.contains(VenueRole.SECURITY)
                        || venue.venueRoles!!.contains(VenueRole.FRONT_DOOR_SECURITY))
    }

    /**
     * HEAD_BUSSER is accepted by name before the group loop, so a busser lead passes without being
     * in either group.
     */
    fun canViewAndManageTableView(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            if (venue.venueRoles!!.contains(VenueRole.HEAD_BUSSER)) {
                return true
            }
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Same manager-or-advanced test as canViewAndModifyAllReservations.
     */
    fun canCreateReservationsByOthers(): Boolean {
        if (venue.venueRoles != null && VenueRequestStatus.APPROVED == venue.requestStatusEnum) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    fun canReleaseAndCompleteAllTables(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Widens the all-tables rule by adding the server group, so a server passes here but not in
     * canReleaseAndCompleteAllTables.
     */
    fun canReleaseAndCompleteTablesAssignedToMe(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (server.contains(role) || manager.contains(role) || advanced.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    fun canViewClientsSection(): Boolean {
        if (venue.venueRoles != null && VenueRequestStatus.APPROVED == venue.requestStatusEnum) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * isPromoter is evaluated inside the loop, so on a non-empty role list a promoter passes even
     * when the role being looked at is not a manager role. Advanced roles are not accepted on
     * their own here.
     */
    fun canSeeAndUseReportsSection(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || isPromoter) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Tests the given venue, not the bound one, and checks only the manager group; the promoter
     * route of the no-argument form is not applied.
     */
    fun canSeeAndUseReportsSection(venue: Venue): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    fun canControlBsMinsAndCloseBsGl(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Manager group only; advanced roles do not pass.
     */
    fun canManageVenueInfo(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Same manager-only test, applied to the venue passed in rather than the bound one.
     */
    fun canManageVenueInfo(venue: Venue): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The OFFICE role passes by name; otherwise the usual manager-or-advanced loop decides.
     */
    fun canCreateAndModifyEventInfo(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            if (venue.venueRoles!!.contains(VenueRole.OFFICE)) {
                return true
            }

            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Employee management is limited to the manager group.
     */
    fun canViewAndManageEmployeeSection(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role)) {
                    return true
                }
            }
        }
        return false
    }

    fun canArriveReservations(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    fun canViewAndMakeNotesOnAllReservations(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Reading the roles into a local once lets the smart cast replace the !! used by the other
     * checks.
     */
    fun canCreateAndModifyTags(): Boolean {
        val roles = venue.venueRoles
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && roles != null) {
            for (role in roles) {
                if (manager.contains(role) || advanced.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Overload that applies the same test to the given venue.
     */
    fun canCreateAndModifyTags(venue: Venue): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Adds the server group, so servers may assign tags they cannot create (see
     * canCreateAndModifyTags).
     */
    fun canAssignTags(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role) || server.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * VIEW_ONLY_LIMITED passes by name alongside the manager and advanced groups.
     */
    fun canViewFullSnapshotInfo(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role) || VenueRole.VIEW_ONLY_LIMITED == role) {
                    return true
                }
            }
        }
        return false
    }

    fun canCreateFeedbackOnAllReservations(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role) || server.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Delegates the per-role rule to canRoleViewEODStatementAndConfirm, so that rule is defined in
     * one place.
     */
    fun canViewEODStatementAndConfirm(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (canRoleViewEODStatementAndConfirm(role)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Pure group test with no status or venue check. It can judge a single role on its own.
     */
    fun canRoleViewEODStatementAndConfirm(role: VenueRole): Boolean {
        return manager.contains(role) || advanced.contains(role)
    }

    /**
     * Bar sales are open to BARTENDER or BARBACK, with no group test.
     */
    fun canUseMiscSaleBar(): Boolean {
        return VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null
                && (venue.venueRoles!!.contains(VenueRole.BARTENDER) || venue.venueRoles!!.contains(VenueRole.BARBACK))
    }

    fun canUseMiscSaleCoatCheck(): Boolean {
        return VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null && venue.venueRoles!!.contains(VenueRole.COAT_CHECK)
    }

    fun canUseMiscSaleFrontDoor(): Boolean {
        return VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null && venue.venueRoles!!.contains(VenueRole.FRONT_DOOR_CASH)
    }

    /**
     * True when at least one role lies outside the basic group. Example: if every role is basic,
     * containsAll gives true and the result is false; add one non-basic role and the result is
     * true. An empty list gives false.
     */
    fun canEditAssignedReservations(): Boolean {
        return (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null)
                && !basic.containsAll(venue.venueRoles!!)
    }

    fun canViewTimeline(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Promotions are visible to the manager group only.
     */
    fun canViewPromotions(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * guestAccess adds MANAGER and GUEST_LIST by name, and the manager group as a whole is not
     * consulted. Any other manager-group role passes only if it is also in the advanced group.
     */
    fun canChangeNumberOfGuestsInResos(): Boolean {
        if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            val guestAccess = listOf(VenueRole.MANAGER, VenueRole.GUEST_LIST)
            for (role in venue.venueRoles!!) {
                if (advanced.contains(role) || guestAccess.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Once the approval and non-null role checks pass, the decision rests entirely on the
     * COMPLIMENTS permission; the roles themselves are not examined.
     */
    fun canViewComps(): Boolean {
        return if (VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles != null) {
            venue.venuePermissions.contains(VenuePermissionType.COMPLIMENTS)
        } else false
    }

    /**
     * Requires exactly one role. Example: [VIEW_ONLY_OWNER] gives true, while [VIEW_ONLY_OWNER,
     * MANAGER] gives false because the size is 2.
     */
    fun canViewEverything(): Boolean {
        return venue.venueRoles != null && VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles!!.size == 1 &&
                venue.venueRoles!!.contains(VenueRole.VIEW_ONLY_OWNER)
    }

    /**
     * Overload that applies the single-role test to the given venue.
     */
    fun canViewEverything(venue: Venue): Boolean {
        return venue.venueRoles != null && VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles!!.size == 1 &&
                venue.venueRoles!!.contains(VenueRole.VIEW_ONLY_OWNER)
    }

    /**
     * Same single-role rule as canViewEverything, but for VIEW_ONLY_LIMITED.
     */
    fun canViewLimited(): Boolean {
        return venue.venueRoles != null && VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles!!.size == 1 &&
                venue.venueRoles!!.contains(VenueRole.VIEW_ONLY_LIMITED)
    }

    fun canViewMyAssignments(): Boolean {
        val viewMyAssignments = listOf(VenueRole.PROMOTER, VenueRole.WILL_CALL, VenueRole.ENTERTAINMENT, VenueRole.IN_HOUSE_PROMOTER)
        return venue.venueRoles != null && VenueRequestStatus.APPROVED == venue.requestStatusEnum && venue.venueRoles!!.size <= viewMyAssignments.size &&
                venue.venueRoles!!.containsAll(viewMyAssignments)
    }

    /**
     * Editing live spend needs a manager or advanced role.
     */
    fun canEditAndViewLiveSpend(): Boolean {
        if (venue.venueRoles != null && VenueRequestStatus.APPROVED == venue.requestStatusEnum) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Viewing live spend also admits VIEW_ONLY_LIMITED.
     */
    fun canViewLiveSpend(): Boolean {
        if (venue.venueRoles != null && VenueRequestStatus.APPROVED == venue.requestStatusEnum) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role) || VenueRole.VIEW_ONLY_LIMITED == role) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The elvis operator returns false for null roles. containsAny is true when MANAGER or OWNER
     * is present, whatever the request status.
     */
    fun canEditEventNote(): Boolean {
        val roles = venue.venueRoles ?: return false
        return CollectionUtils.containsAny(roles, listOf(VenueRole.MANAGER, VenueRole.OWNER))
    }

    fun canViewPrepayment(): Boolean {
        if (venue.venueRoles != null && VenueRequestStatus.APPROVED == venue.requestStatusEnum) {
            for (role in venue.venueRoles!!) {
                if (manager.contains(role) || advanced.contains(role)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Only MANAGER and ASSISTANT_MANAGER are accepted, by name; other roles in those groups do not
     * pass.
     */
    fun canRefundPrepayment(): Boolean {
        if (venue.venueRoles != null && VenueRequestStatus.APPROVED == venue.requestStatusEnum) {
            for (role in venue.venueRoles!!) {
                if (VenueRole.MANAGER == role || VenueRole.ASSISTANT_MANAGER == role) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * A lone WILL_CALL role is rejected before the loop, so [WILL_CALL] gives false whichever
     * groups it belongs to. WILL_CALL alongside other roles goes through the loop normally, and an
     * empty list gives false. Request status is not checked.
     */
    fun isBasicUser(roles: List<VenueRole?>): Boolean {
        if (roles.size == 1 && VenueRole.WILL_CALL == roles[0]) return false
        for (role in roles) {
            if (basic.contains(role) || server.contains(role)) {
                return true
            }
        }
        return false
    }

    /**
     * Same lone-WILL_CALL guard, then a special-group test.
     */
    fun isSpecialUser(roles: List<VenueRole?>): Boolean {
        if (roles.size == 1 && VenueRole.WILL_CALL == roles[0]) return false
        for (role in roles) {
            if (special.contains(role)) {
                return true
            }
        }
        return false
    }

    /**
     * Same lone-WILL_CALL guard, then a manager-or-advanced test.
     */
    fun isManagerUser(roles: List<VenueRole?>): Boolean {
        if (roles.size == 1 && VenueRole.WILL_CALL == roles[0]) return false
        for (role in roles) {
            if (manager.contains(role) || advanced.contains(role)) {
                return true
            }
        }
        return false
    }

    /**
     * True when any role lies outside the basic group, ignoring request status. venueRoles must be
     * non-null, because !! throws otherwise.
     */
    val isInternalNotesShowed: Boolean
        get() = !basic.containsAll(venue.venueRoles!!)

    /**
     * Roles are checked first and the TICKETING permission second, so either one grants access.
     */
    fun canManipulateWithTickets(): Boolean {
        val roles: List<VenueRole?>? = venue.venueRoles
        val permissions = venue.venuePermissions
        if (roles != null && VenueRequestStatus.APPROVED == venue.requestStatusEnum) {
            // View-only owners are not allowed to work with tickets
            val managerRolesExceptViewOnly = manager.filter { it != VenueRole.VIEW_ONLY_OWNER }
            for (role in roles) {
                if (managerRolesExceptViewOnly.contains(role) || advanced.contains(role)) {
                    return true
                }
            }

            // The if/continue returns true on the first TICKETING permission and otherwise keeps
            // scanning. Falling out of the loop reaches the final false.
            for (permission in permissions) {
                return if (VenuePermissionType.TICKETING == permission) {
                    true
                } else continue
            }
        }

        return false
    }

    /**
     * No status check. venueRoles must be non-null, because !! throws otherwise.
     */
    fun canViewCustomMessages(): Boolean {
        for (role in venue.venueRoles!!) {
            if (manager.contains(role) || advanced.contains(role)) {
                return true
            }
        }
        return false
    }

    /**
     * Roles only need to be non-null; the POS_DATA permission alone decides the result.
     */
    fun canManipulateWithChecks(): Boolean {
        val roles: List<VenueRole?>? = venue.venueRoles
        val permissions = venue.venuePermissions
        if (roles != null && VenueRequestStatus.APPROVED == venue.requestStatusEnum) {
            for (permission in permissions) {
                return if (VenuePermissionType.POS_DATA == permission) {
                    true
                } else continue
            }
        }
        return false
    }

    /**
     * Named roles or the TICKETING permission grant this, with no status check. venueRoles must be
     * non-null because of the !!.
     */
    fun canCreateTicketsAndPromoCodes(): Boolean {
        for (role in venue.venueRoles!!) {
            when (role) {
                VenueRole.ASSISTANT_MANAGER, VenueRole.VIP_HOST, VenueRole.OWNER, VenueRole.MANAGER -> return true
                else -> {}
            }
        }
        for (permission in venue.venuePermissions) {
            return if (VenuePermissionType.TICKETING == permission) {
                true
            } else continue
        }
        return false
    }

    /**
     * disjoint is false when the two lists share an element, so the result is true when any role
     * is a watch role. Collections.disjoint throws NullPointerException on a null list.
     */
    fun canWatchLogin(): Boolean {
        return !Collections.disjoint(venue.venueRoles, watchUsers)
    }

    /**
     * Covers both single-role view-only cases.
     */
    val isViewOnlyRoles: Boolean
        get() = canViewLimited() || canViewEverything()

    // Function forms of isViewOnlyRoles and isPromoter for the Kotlin callers that call them.
    @JvmName("isViewOnlyRolesCall")
    fun isViewOnlyRoles(): Boolean = isViewOnlyRoles

    @JvmName("isPromoterCall")
    fun isPromoter(): Boolean = isPromoter

    /**
     * Any manager, advanced or server role rules this out. Example: [PROMOTER] gives true, but
     * [PROMOTER, S] with S in the server group gives false. Request status is not checked.
     */
    val isPromoter: Boolean
        get() = if (venue.venueRoles.any { manager.contains(it) || advanced.contains(it) || server.contains(it) }) {
            false
        } else {
            venue.venueRoles.contains(VenueRole.PROMOTER)
        }

    /**
     * Manager or advanced group, with no status check. venueRoles must be non-null.
     */
    fun canViewResoDetails(): Boolean {
        for (role in venue.venueRoles!!) {
            if (manager.contains(role) || advanced.contains(role)) {
                return true
            }
        }

        return false
    }

    /**
     * Seated-only view applies to users who have ARRIVE_RESERVATIONS but none of the broader
     * views. Example: with that permission and only basic roles, all three negations hold and the
     * result is true. Because canViewResoDetails uses !!, roles must be non-null once the
     * permission checks pass.
     */
    fun canViewOnlySeated(): Boolean {
        val venuePermissions = venue.venuePermissions
        return venuePermissions != null
                && venuePermissions.isNotEmpty()
                && venuePermissions.contains(VenuePermissionType.ARRIVE_RESERVATIONS)
                && !canViewResoDetails()
                && !canViewAndManageTableView()
                && !canViewAndModifyAllReservations()
    }

    /**
     * Manager or advanced roles win first; otherwise the COMMUNICATIONS permission decides, and a
     * null or empty permission list gives false.
     */
    fun canViewInbox(): Boolean {
        for (role in venue.venueRoles!!) {
            if (manager.contains(role) || advanced.contains(role)) {
                return true
            }
        }
        val venuePermissions = venue.venuePermissions
        return if (venuePermissions != null && !venuePermissions.isEmpty()) {
            venuePermissions.contains(VenuePermissionType.COMMUNICATIONS)
        } else {
            false
        }
    }

    /**
     * Manager or advanced group, with no status check.
     */
    fun showDriverRequest(): Boolean {
        return venue.venueRoles.any { manager.contains(it) || advanced.contains(it) }
    }

    /**
     * These read the VenueRole groups directly, so they work on any role list without a helper. An
     * empty list gives false.
     */
    companion object {
        fun List<VenueRole>.isManager(): Boolean = this.any { VenueRole.managerRoles.contains(it) }

        fun List<VenueRole>.isSpecial() =
            this.any { VenueRole.specialRoles.contains(it) }

        fun List<VenueRole>.isStaff() =
            this.any { VenueRole.serverRoles.contains(it) }
    }
}
