/*
 * Deletes one event. The eventId from construction and the API key given to apiCall go to
 * EventsService.deleteEvent, and the executed response becomes a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.events

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.EventsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class DeleteEventLoader(
    context: Context,
    private val eventId: Long
) : BaseLoader(context) {

    /**
     * An IOException from the network call is not handled here and propagates out of apiCall.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(EventsService::class.java)
                .deleteEvent(eventId, apiKey).execute()
        )
    }
}
