/*
 * Unlinks two venues on the server: venueId and withVenueId go to VenueService.unlinkVenues in
 * that order, followed by the key passed to apiCall.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class UnlinkVenuesLoader(
    context: Context,
    private val venueId: Long,
    private val withVenueId: Long
) : BaseLoader(context) {

    /**
     * The call is blocking, and the returned Retrofit response is wrapped by
     * BaseResponse.fromResponse.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false)
                .create(VenueService::class.java).unlinkVenues(venueId, withVenueId, apiKey).execute()
        )
    }
}
