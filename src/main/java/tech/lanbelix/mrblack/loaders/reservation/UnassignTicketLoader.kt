/*
 * Detaches one ticket, given as a String id, from a reservation via unassignTicket. The request
 * runs synchronously and the reply is wrapped in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class UnassignTicketLoader(context: Context,
                           private val reservationId: Long,
                           private val ticketId: String) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // execute() returns a Response for any HTTP status, so error replies also reach
        // fromResponse. Only transport failures throw IOException.
        return BaseResponse.fromResponse<Any>(Retrofit.getRetrofit(context, false)
            .create(ReservationsService::class.java).unassignTicket(reservationId, apiKey, ticketId).execute())
    }
}
