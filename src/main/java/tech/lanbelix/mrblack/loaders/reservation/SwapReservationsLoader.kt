/*
 * Asks the server to swap two reservations, identified by id and swapReservationId. It does this
 * with a single blocking ReservationsService call, whose result is wrapped into a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class SwapReservationsLoader(context: Context, private val id: Long,
                             private val swapReservationId: Long) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The key passed to the service comes from getApiKey(), not from the apiKey parameter.
        return BaseResponse.fromResponse<Any>(Retrofit.getRetrofit(context, false)
            .create(ReservationsService::class.java).swapReservations(id, getApiKey(), swapReservationId).execute())
    }
}
