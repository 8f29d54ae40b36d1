/*
 * Sends one reservation state change from a loader and wraps the Retrofit answer in a
 * BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

/**
 * Moves a reservation to newState (a ReservationStatus name); message is the reason, or "".
 */
class ChangeReservationStateLoader(
        context: Context,
        private val reservationId: Long,
        private val newState: String,
        private val message: String
) : BaseLoader(context) {

    /**
     * execute() blocks, so this may run only inside BaseLoader's background load; an IOException
     * it throws becomes an error response there.
     */
    override fun apiCall(apiKey: String) = BaseResponse.fromResponse(
            ApiService.getRetrofit(context).create(ReservationsService::class.java)
                    .changeReservationState(reservationId, apiKey, newState, message).execute())
}
