/*
 * Describes one page request for upcoming entries, filtered by venue, event, date, type and search
 * text, with ten per page by default.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import tech.lanbelix.mrblack.enums.UpcomingEnum

data class WrapperUpcomingResos(
    val venueId: Long?,
    val eventId: Long?,
    val eventDate: String,
    val pageIndex: Int,
    val pageSize: Int = 10,
    val type: UpcomingEnum,
    val searchText: String?,
)
