/*
 * Deletes a ticket by id through TicketingService.deleteTicket. apiCall runs synchronously and
 * wraps the response with BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.ticketing

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TicketingService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

class DeleteTicketLoader(context: Context, private val ticketId: Long) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The ticket id goes before the API key here, and the arguments bind by position.
        return BaseResponse.fromResponse(ApiService.getRetrofit(context, false).create(TicketingService::class.java)
                .deleteTicket(ticketId, apiKey).execute())
    }
}
