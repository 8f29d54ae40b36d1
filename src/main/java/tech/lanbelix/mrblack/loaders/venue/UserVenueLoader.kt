/*
 * Fetches the venues returned by VenueService.venuesListOfCurrentUser, sending only the key given
 * to apiCall.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class UserVenueLoader(context: Context) : BaseLoader(context) {

    /**
     * Synchronous: execute() blocks the calling thread, and the Retrofit response is wrapped by
     * BaseResponse.fromResponse.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false)
                .create(VenueService::class.java).venuesListOfCurrentUser(apiKey).execute()
        )
    }
}
