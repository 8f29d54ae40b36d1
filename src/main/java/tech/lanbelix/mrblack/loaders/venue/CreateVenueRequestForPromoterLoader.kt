/*
 * Asks the server to create a venue request that links venueId and promoterId, and wraps the
 * blocking Retrofit response in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class CreateVenueRequestForPromoterLoader(
    context: Context,
    private val venueId: Long,
    private val promoterId: Long
) : BaseLoader(context) {
    /**
     * The service takes venueId, apiKey, promoterId in that order; both ids are Long, so swapping
     * them would still compile but send them reversed.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(VenueService::class.java)
                .createVenueRequestForPromoter(venueId, apiKey, promoterId).execute()
        )
    }
}
