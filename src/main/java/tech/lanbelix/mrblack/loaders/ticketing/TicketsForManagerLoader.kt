/*
 * Fetches the tickets for one event on a given date for the manager view: eventId, the apiKey and
 * the date string go to TicketingService.getTicketsForManager, and the blocking response is
 * wrapped in BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.ticketing

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TicketingService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class TicketsForManagerLoader(context: Context, private val eventId: Long, private val date: String) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The last two arguments are always sent as null.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(TicketingService::class.java).getTicketsForManager(eventId, apiKey, date, null, null).execute())
    }
}
