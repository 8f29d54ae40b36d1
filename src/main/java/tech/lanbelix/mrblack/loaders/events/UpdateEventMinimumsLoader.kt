/*
 * Sends an event's MinimumsTO to the server. BaseLoader hands apiCall an API key, and apiCall
 * builds an EventsService from the shared Retrofit setup, runs the request synchronously and wraps
 * the reply with BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.events

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.EventsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.MinimumsTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateEventMinimumsLoader(context: Context, private val eventId: Long, private val minimums: MinimumsTO) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The key sits between the event id and the minimums body in this call, so swapping
        // arguments changes what the service receives.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(EventsService::class.java).updateEventMinimums(eventId, apiKey, minimums).execute())
    }
}
