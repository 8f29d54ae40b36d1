/*
 * Turns ticketing on or off for one event id and date string. It sends the flag through
 * EventsService with the API key BaseLoader supplies and returns the wrapped reply.
 */
package tech.lanbelix.mrblack.loaders.events

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.EventsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateTicketingStateLoader(context: Context, private val id: Long, private val date: String, private val isTicketing: Boolean) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // execute() blocks the calling thread and raises network failures as IOException, which
        // apiCall passes on uncaught.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(EventsService::class.java).updateTicketingState(apiKey, id, date, isTicketing).execute())
    }
}
