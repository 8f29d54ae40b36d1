/*
 * Submits a SignatureTO for the minimums of one reservation. apiCall sends it via
 * signMinimumsOfReservation with the key, blocks until the server replies, and returns the wrapped
 * response.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.SignatureTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class SignMinimumsToReservationLoader(context: Context, private val reservationId: Long,
                                      private val signatureTO: SignatureTO) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // fromResponse is typed with Any, so the body type is not checked at this point.
        return BaseResponse.fromResponse<Any>(Retrofit.getRetrofit(context, false)
            .create(ReservationsService::class.java).signMinimumsOfReservation(reservationId, apiKey, signatureTO).execute())
    }
}
