/*
 * Fetches a venue snapshot for a date with an optional eventId, sending id, the API key, date and
 * eventId through VenueService.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

/**
 * eventId may be null and is then passed to the service call as null.
 */
class GetVenueSnapshot(context: Context, private val id: Long, private val date: String, private val eventId: Long?) : BaseLoader(context) {
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(VenueService::class.java).getVenueSnapshot(id, apiKey, date, eventId).execute())
    }
}
