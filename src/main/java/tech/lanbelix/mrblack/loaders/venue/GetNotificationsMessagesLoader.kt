/*
 * Fetches one page of a venue's notification messages through VenueService, passing venueId, the
 * API key, pageIndex and pageSize.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetNotificationsMessagesLoader(context: Context, private val venueId: Long, private val pageIndex: Int, private val pageSize: Int) : BaseLoader(context) {
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // execute() runs synchronously on the calling thread, and BaseResponse.fromResponse wraps
        // the Retrofit response it returns.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(VenueService::class.java).getNotificationsMessages(venueId, apiKey, pageIndex, pageSize).execute())
    }
}
