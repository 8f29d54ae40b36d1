/*
 * Sends an edited Venue to the server through VenueService.updateVenue; the venue is passed whole,
 * with no separate id argument.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateVenueLoader(
    context: Context,
    private val venue: Venue
) : BaseLoader(context) {

    /**
     * execute() runs the request on the calling thread, and its response is wrapped by
     * BaseResponse.fromResponse.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false)
                .create(VenueService::class.java).updateVenue(apiKey, venue).execute()
        )
    }
}
