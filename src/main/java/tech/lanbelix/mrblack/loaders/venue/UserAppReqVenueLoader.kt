/*
 * Calls VenueService.venuesListOfAppReqForCurUser with the key given to apiCall as its only
 * argument, blocking on execute() and wrapping the Retrofit response with
 * BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class UserAppReqVenueLoader(context: Context) : BaseLoader(context) {

    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false)
                .create(VenueService::class.java).venuesListOfAppReqForCurUser(apiKey).execute()
        )
    }
}
