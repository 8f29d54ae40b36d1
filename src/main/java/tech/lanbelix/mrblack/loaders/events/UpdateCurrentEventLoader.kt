/*
 * Updates an event through EventsService.updateEventInstant, sending the API key, the event's own
 * date and the full EventInfo taken at construction, then wraps the executed response.
 */
package tech.lanbelix.mrblack.loaders.events

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.EventsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateCurrentEventLoader(
    context: Context,
    private val eventInfo: EventInfo
) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The separate date argument is read from eventInfo.date, so it and the body that is sent
        // come from one object.
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(EventsService::class.java).updateEventInstant(
                apiKey,
                eventInfo.date,
                eventInfo
            ).execute()
        )
    }
}
