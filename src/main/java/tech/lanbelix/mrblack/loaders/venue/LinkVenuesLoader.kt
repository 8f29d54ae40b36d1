/*
 * Links one venue with another through VenueService, sending venueId, withVenueId and the API key
 * in a single request.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class LinkVenuesLoader(context: Context, private val venueId: Long, private val withVenueId: Long) : BaseLoader(context) {
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The link request runs synchronously via execute(), and BaseResponse.fromResponse wraps
        // the Retrofit response.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(VenueService::class.java).linkVenues(venueId, withVenueId, apiKey).execute())
    }
}
