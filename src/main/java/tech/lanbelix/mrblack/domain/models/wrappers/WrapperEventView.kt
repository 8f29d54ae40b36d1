/*
 * Holds an event's name, date string and whether it is a ticket event.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

data class WrapperEventView(
    val eventName: String,
    val eventDate: String,
    val ticketEvent: Boolean
)
