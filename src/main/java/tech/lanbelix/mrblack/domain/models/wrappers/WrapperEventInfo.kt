/*
 * Pairs an event's name and date with a ticket flag and display size.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

data class WrapperEventInfo(
    val name: String,
    val date: String,
    val showTicket: Boolean,
    val displaySize: Int
)
