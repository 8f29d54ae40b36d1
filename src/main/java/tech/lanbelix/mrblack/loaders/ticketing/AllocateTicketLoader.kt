/*
 * Posts one AllocatedTicketTO to TicketingService.allocateTicket. BaseLoader calls apiCall with
 * the API key, and Retrofit's execute() blocks until the response arrives. The response is wrapped
 * by BaseResponse.fromResponse. An IOException from the network reaches the caller unhandled.
 */
package tech.lanbelix.mrblack.loaders.ticketing

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TicketingService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.models.ticketing.AllocatedTicketTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class AllocateTicketLoader(context: Context,
        private val allocatedTicket: AllocatedTicketTO) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(ApiService.getRetrofit(context, false).create(TicketingService::class.java)
                .allocateTicket(apiKey, allocatedTicket).execute())
    }
}
