/*
 * Carries an event's ids, name, two date strings and ticket flag.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

data class WrapperEvent(
    val venueId: Long?,
    val id: Long,
    val name: String,
    val date: String,
    val viewDate: String,
    val isTicket: Boolean
)
