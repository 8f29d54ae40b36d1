/*
 * Updates the prepayment request of one reservation. The PrepaymentRequestTO goes to
 * updateReservationPrepaymentRequest along with the reservation id and key, the call runs
 * blocking, and its reply is wrapped in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateReservationPrepaymentLoader(context: Context, private val reservationId: Long, private val prepaymentRequestTO: PrepaymentRequestTO) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // A new service proxy is created each time apiCall runs.
        return BaseResponse.fromResponse<Any>(Retrofit.getRetrofit(context, false)
                .create(ReservationsService::class.java).updateReservationPrepaymentRequest(reservationId, apiKey, prepaymentRequestTO).execute())
    }
}
