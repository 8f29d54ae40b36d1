/*
 * Creates an event from an EventInfo. apiCall hands the API key and that EventInfo to
 * EventsService.createEvent, runs the request and wraps whatever comes back with
 * BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.events

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.EventsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.loaders.BaseLoader

class CreateEventLoader(context: Context, private val eventInfo: EventInfo) :
    BaseLoader(context) {

    /**
     * A fresh service proxy is built on every apiCall instead of being kept in a field.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(EventsService::class.java)
                .createEvent(apiKey, eventInfo).execute()
        )
    }
}
