/*
 * Changes the published state of one ticket: apiCall sends the ticket id, the apiKey and the
 * boolean state through TicketingService.changePublishTicket and wraps the synchronous Retrofit
 * response in BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.ticketing

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TicketingService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class PublishStatusLoader(context: Context, private val ticketId: Long, private val state: Boolean) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // execute() blocks the calling thread, and a request that cannot complete throws
        // IOException out of apiCall.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(TicketingService::class.java).changePublishTicket(ticketId, apiKey, state).execute())
    }
}
