/*
 * Asks the reservations API to send the charge SMS for a reservation's prepayment request again.
 * It matches the email loader except for the endpoint.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

class ResendPrepaymentChargeSmsLoader (
        context: Context,
        private val reservationId: Long,
        private val requestId: Long
) : BaseLoader(context) {

    /**
     * sendPrepaymentChargeSms takes the same arguments as the email variant. execute() blocks the
     * calling thread.
     */
    override fun apiCall(apiKey: String) = BaseResponse.fromResponse(
            ApiService.getRetrofit(context).create(ReservationsService::class.java)
                    .sendPrepaymentChargeSms(reservationId, apiKey, requestId).execute())

}
