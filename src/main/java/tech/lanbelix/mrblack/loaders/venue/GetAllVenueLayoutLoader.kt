/*
 * Fetches every layout of venueId with one blocking VenueService call, and wraps the Retrofit
 * response in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetAllVenueLayoutLoader(
    context: Context,
    private val venueId: Long
) : BaseLoader(context) {

    /**
     * The third argument of getAllVenueLayout is always null here, and this loader offers no way
     * to set it.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(VenueService::class.java)
                .getAllVenueLayout(venueId, apiKey, null).execute()
        )
    }
}
