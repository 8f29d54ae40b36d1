/*
 * Fetches one page of a venue's timeline with a filter string and from and to dates through
 * VenueService.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

/**
 * The six values after context are kept as fields and read only when apiCall runs, so each loader
 * instance serves one page, filter and date range.
 */
class GetVenueTimelineLoader(
        context: Context,
        private val venueId: Long,
        private val pageIndex: Int,
        private val pageSize: Int,
        private val filter: String,
        private val dateFrom: String,
        private val dateTo: String
) : BaseLoader(context) {
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(VenueService::class.java).getVenueTimeline(venueId, apiKey, pageIndex, pageSize, filter, dateTo, dateFrom).execute())
    }
}
