/*
 * Asks the reservations API to send the charge email for a reservation's prepayment request again,
 * and returns the wrapped result.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

class ResendPrepaymentChargeEmailLoader (
        context: Context,
        private val reservationId: Long,
        private val requestId: Long
) : BaseLoader(context) {

    /**
     * The endpoint method is sendPrepaymentChargeEmail. It takes the reservation id, the key and
     * the prepayment request id, and runs synchronously.
     */
    override fun apiCall(apiKey: String) = BaseResponse.fromResponse(
            ApiService.getRetrofit(context).create(ReservationsService::class.java)
                    .sendPrepaymentChargeEmail(reservationId, apiKey, requestId).execute())

}
