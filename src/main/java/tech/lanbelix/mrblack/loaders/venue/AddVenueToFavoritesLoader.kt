/*
 * Adds the venue given by idVenue to favorites through VenueService.addVenueToFavorites, and wraps
 * the Retrofit response with BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class AddVenueToFavoritesLoader(
    context: Context,
    private val idVenue: Long
) : BaseLoader(context) {

    /**
     * execute() is Retrofit's synchronous call, so this blocks the calling thread until the server
     * answers or the call throws.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(VenueService::class.java)
                .addVenueToFavorites(idVenue, apiKey).execute()
        )
    }
}
