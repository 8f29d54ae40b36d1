/*
 * Loads a venue's promoter staff through VenueService.getVenueStaffPromoters, sending venueId and
 * the API key.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class PromoStaffLoader(context: Context, private val venueId: Long) : BaseLoader(context) {
    /**
     * The blocking execute() response is wrapped by BaseResponse.fromResponse for the base loader.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> =
            BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(VenueService::class.java).getVenueStaffPromoters(venueId, apiKey).execute())
}
