/*
 * Bundles the reservation, event, table or section data that each kind of menu needs into one
 * Serializable value. Because the hierarchy is sealed, a when over WrapperMenu can cover all six
 * variants without an else branch.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import java.io.Serializable

import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableWithSeating
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi

/**
 * Every variant is Serializable by type, but actually serializing one also needs each held
 * property to be serializable.
 */
sealed class WrapperMenu : Serializable {

    data class WrapperGuestMenu(
        val reservationInfo: ReservationInfo,
        val isEventOwner: Boolean
    ) : WrapperMenu()

    data class WrapperTableMenu(
        val eventInfo: EventInfo,
        val tableWithSeating: TableWithSeating,
        val tabId: Int
    ) : WrapperMenu()

    /**
     * Carries the event date as a plain String rather than an EventInfo.
     */
    data class WrapperSectionMenu(
        val sectionUi: ReservationUi.SectionUi,
        val eventDate: String
    ) : WrapperMenu()

    data class WrapperSeatedMenu(
        val eventInfo: EventInfo,
        val resoUi: ReservationUi,
        val tableWithSeating: TableWithSeating,
        val reservationInfo: ReservationInfo,
        val tabId: Int,
        val isAssigned: Boolean,
        val isEventOwner: Boolean,
        val posConfigured: Boolean,
    ) : WrapperMenu()

    /**
     * Only this variant's tab id is nullable; it defaults to null, so callers may omit it.
     */
    data class WrapperApprovedMenu(
        val eventInfo: EventInfo,
        val reservationInfo: ReservationInfo,
        val selectedTabId: Int? = null,
        val isAssigned: Boolean,
        val posConfigured: Boolean,
        val preferredRoles : List<VenueRole>,
        val isEventOwner: Boolean,
    ) : WrapperMenu()

    /**
     * Stores its reservation as reso rather than reservationInfo, so readers of this variant must
     * use that name.
     */
    data class WrapperPendingMenu(
        val reso: ReservationInfo,
        val isEventOwner: Boolean,
    ) : WrapperMenu()
}
