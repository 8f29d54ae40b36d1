/*
 * Updates a venue request for a promoter by passing venueId, the apiCall key and promoterId to
 * VenueService.updateVenueRequestForPromoter.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateVenueRequestForPromoterLoader(
    context: Context,
    private val venueId: Long,
    private val promoterId: Long
) : BaseLoader(context) {

    /**
     * Blocks the calling thread until the server answers; the response becomes a BaseResponse
     * through fromResponse.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false)
                .create(VenueService::class.java).updateVenueRequestForPromoter(venueId, apiKey, promoterId).execute()
        )
    }
}
