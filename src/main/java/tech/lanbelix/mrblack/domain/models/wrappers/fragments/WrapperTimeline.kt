/*
 * Holds mutable paging and filter settings for a timeline request, with pageSize fixed from
 * Constants.Timeline.pageSize and the index, venue, filter and date bounds settable.
 */
package tech.lanbelix.mrblack.domain.models.wrappers.fragments

import tech.lanbelix.mrblack.domain.Constants

class WrapperTimeline {
    var index: Int = 0
    var venueId: Long = 0
    val pageSize: Int = Constants.Timeline.pageSize
    var filter: String = ""
    var dateTo: String = ""
    var dateFrom: String = ""
}
