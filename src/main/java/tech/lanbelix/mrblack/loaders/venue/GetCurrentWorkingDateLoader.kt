/*
 * Asks the server for the current working day of venueId through getCurrentWorkingDay, and wraps
 * the blocking Retrofit response as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetCurrentWorkingDateLoader(
    context: Context,
    private val venueId: Long
) : BaseLoader(context) {

    /**
     * A new VenueService proxy is created for each call, so the loader keeps no Retrofit state
     * between calls.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(VenueService::class.java)
                .getCurrentWorkingDay(venueId, apiKey).execute()
        )
    }
}
