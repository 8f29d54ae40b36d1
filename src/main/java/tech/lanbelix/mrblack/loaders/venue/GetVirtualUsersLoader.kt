/*
 * Loads the virtual users of a venue through VenueService, sending venueId and the API key.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetVirtualUsersLoader(context: Context, private val venueId: Long) : BaseLoader(context) {
    /**
     * The synchronous execute() response goes straight to BaseResponse.fromResponse, and nothing
     * is cached between calls.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> =
            BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(VenueService::class.java).getVirtualUsers(venueId, apiKey).execute())
}
