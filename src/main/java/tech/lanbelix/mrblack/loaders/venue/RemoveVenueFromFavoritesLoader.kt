/*
 * Removes a venue from favorites through VenueService, sending idVenue and the API key.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class RemoveVenueFromFavoritesLoader(context: Context, private val idVenue: Long) : BaseLoader(context) {
    /**
     * Sends one synchronous request, and running it again sends the same removal call, since
     * nothing here checks the current state.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> =
            BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(VenueService::class.java).removeVenueFromFavorites(idVenue, apiKey).execute())
}
