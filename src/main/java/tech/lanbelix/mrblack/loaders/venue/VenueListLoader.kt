/*
 * Requests VenueService.getAllVenues with the apiCall key and the namePart filter text, which the
 * caller must supply because it has no default.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class VenueListLoader(
    context: Context,
    private val namePart: String
) : BaseLoader(context) {

    /**
     * Blocks on execute(), and the response is wrapped by BaseResponse.fromResponse.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false)
                .create(VenueService::class.java).getAllVenues(apiKey, namePart).execute()
        )
    }
}
