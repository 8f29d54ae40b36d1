/*
 * Updates the State of one event on a given date for a venue through VenueService.updateState.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.State
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateStateLoader(
    context: Context,
    private val venueId: Long,
    private val date: String,
    private val eventId: Long,
    private val state: State
) : BaseLoader(context) {

    /**
     * Argument order is venueId, key, date, eventId, state; date is sent exactly as the caller
     * formatted it, and execute() blocks until the server replies.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false)
                .create(VenueService::class.java).updateState(venueId, apiKey, date, eventId, state).execute()
        )
    }
}
