/*
 * Bundles roles, currency symbol, event and service flags, exposing event details through
 * accessors that delegate to the event.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.extension.today

data class WrapperModelEod(
    val preferredRoles: List<VenueRole>,
    val currencySymbol: String,
    val event: EventInfo,
    val posConfigured: Boolean,
    val tableService: Boolean
) {
    fun eventOwner() = event.isEventOwner()
    val isTicketEvent get() = event.isTicketsEvent()
    fun eventName() = event.name
    /**
     * Falls back to today() when the event has no date.
     */
    fun eventDate() = event.date ?: today()
}
