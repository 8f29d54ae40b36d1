/*
 * Removes the venue request between venueId and promoterId through
 * VenueService.deleteVenueRequestForPromoter, and wraps the blocking Retrofit response in a
 * BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class DeleteVenueRequestForPromoterLoader(
    context: Context,
    private val venueId: Long,
    private val promoterId: Long
) : BaseLoader(context) {

    /**
     * The order matches the create loader: venueId, apiKey, promoterId. Both ids are Long, so the
     * compiler would not catch a swap.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(VenueService::class.java)
                .deleteVenueRequestForPromoter(venueId, apiKey, promoterId).execute()
        )
    }
}
