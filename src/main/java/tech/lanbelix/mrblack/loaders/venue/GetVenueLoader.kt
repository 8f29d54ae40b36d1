/*
 * Loads one venue by its id through VenueService, sending the apiKey handed to apiCall.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetVenueLoader(context: Context, private val venueId: Long) : BaseLoader(context) {
    /**
     * The blocking execute() result is wrapped by BaseResponse.fromResponse, so callers get a
     * BaseResponse rather than a Retrofit Response.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> =
            BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(VenueService::class.java).getVenue(venueId, apiKey).execute())
}
