/*
 * Updates an event by passing the API key and the stored EventInfo to EventsService.updateEvent,
 * executing the request and wrapping the response with BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.events

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.EventsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateEventLoader(context: Context, private val eventInfo: EventInfo) :
    BaseLoader(context) {

    /**
     * Unlike UpdateCurrentEventLoader, no date is sent as its own argument, so only eventInfo
     * carries the event's data.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(EventsService::class.java)
                .updateEvent(apiKey, eventInfo).execute()
        )
    }
}
