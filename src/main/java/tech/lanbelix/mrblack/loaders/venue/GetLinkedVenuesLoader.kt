/*
 * Fetches the venues linked to venueId with a single blocking VenueService call, and wraps the
 * Retrofit response in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetLinkedVenuesLoader(
    context: Context,
    private val venueId: Long
) : BaseLoader(context) {

    /**
     * Nothing is cached, so each apiCall builds a new service and sends a new request.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(VenueService::class.java)
                .getLinkedVenues(venueId, apiKey).execute()
        )
    }
}
