/*
 * Carries one timeline entry that ties a typed message to venue, event and reservation ids; the
 * optional data map defaults to null.
 */
package tech.lanbelix.mrblack.domain.models.comps

data class TimelineItemTO(
    val id: Int,
    val type: String,
    val date: String,
    val time: String,
    val venueId: Int,
    val eventId: Int,
    val eventDate: String,
    val reservationId: Int,
    val message: String,
    val data: Map<String, String>? = null,
    val bottleService: String
)
