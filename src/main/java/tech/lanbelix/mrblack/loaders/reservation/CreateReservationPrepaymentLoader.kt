/*
 * Submits a prepayment request for a reservation, built from a PrepaymentRequestTO, to the
 * reservations API, and returns the wrapped HTTP result.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class CreateReservationPrepaymentLoader (
        context: Context,
        private val reservationId: Long,
        private val prepaymentRequestTO: PrepaymentRequestTO
) : BaseLoader(context) {

    /**
     * The reservation id and the request body go to createReservationPrepaymentRequest. The call
     * runs synchronously through Retrofit's execute() and must stay off the main thread.
     */
    override fun apiCall(apiKey: String) = BaseResponse.fromResponse(
            ApiService.getRetrofit(context).create(ReservationsService::class.java)
                    .createReservationPrepaymentRequest(reservationId, apiKey, prepaymentRequestTO).execute())

}
