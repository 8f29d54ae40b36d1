/*
 * Sends an edited ReservationInfo to the server with updateReservation. The request carries no
 * separate reservation id, only the key and the info object, and is executed synchronously before
 * being wrapped.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateReservationLoader(context: Context,
                              private val reservationInfo: ReservationInfo)
    : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The key is read through getApiKey() rather than taken from the apiKey argument.
        return BaseResponse.fromResponse<Any>(Retrofit.getRetrofit(context, false)
            .create(ReservationsService::class.java).updateReservation(getApiKey(), reservationInfo).execute())
    }
}
