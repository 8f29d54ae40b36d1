/*
 * Fetches the tickets the user has sent for one event on a given date. apiCall calls
 * getMySentTickets synchronously with the event id, API key and date, then wraps the Retrofit
 * response in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.ticketing

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TicketingService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

class MySentTicketsLoader(context: Context, private val eventId: Long,
        private val date: String) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(ApiService.getRetrofit(context, false).create(TicketingService::class.java)
                .getMySentTickets(eventId, apiKey, date).execute())
    }
}
