/*
 * Asks the reservations API to link a ticket, given by its string id, to a reservation, and wraps
 * the HTTP result in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

class AssignTicketLoader(
        context: Context,
        private val reservationId: Long,
        private val ticketId: String
) : BaseLoader(context) {

    /**
     * Runs synchronously through Retrofit's execute(), so it must not run on the main thread.
     */
    override fun apiCall(apiKey: String) = BaseResponse.fromResponse(
            ApiService.getRetrofit(context).create(ReservationsService::class.java).assignTicket(reservationId, apiKey, ticketId).execute())

}
