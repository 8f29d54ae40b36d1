/*
 * Asks the reservations API to refund a reservation's prepayment request. RefundInfo carries the
 * refund details, and the wrapped HTTP result is returned.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.models.RefundInfo
import tech.lanbelix.mrblack.loaders.BaseLoader

class RefundReservationPrepaymentLoader (
        context: Context,
        private val reservationId: Long,
        private val requestId: Long,
        private val refundInfo: RefundInfo
) : BaseLoader(context) {

    /**
     * Unlike the other loaders here, requestId comes before the key in
     * refundReservationPrepayment's parameter list, so the argument order must follow that
     * signature. The call blocks.
     */
    override fun apiCall(apiKey: String) = BaseResponse.fromResponse(
            ApiService.getRetrofit(context).create(ReservationsService::class.java)
                    .refundReservationPrepayment(reservationId, requestId, apiKey, refundInfo).execute())

}
