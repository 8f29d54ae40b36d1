/*
 * Sends a new TicketTO to TicketingService.createTicket. The request runs synchronously inside
 * apiCall, and the Retrofit response comes back wrapped in a BaseResponse. A network failure
 * surfaces as an IOException to the caller.
 */
package tech.lanbelix.mrblack.loaders.ticketing

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TicketingService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.models.ticketing.TicketTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class CreateTicketLoader(context: Context, private val ticket: TicketTO) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(ApiService.getRetrofit(context, false).create(TicketingService::class.java)
                .createTicket(apiKey, ticket).execute())
    }
}
