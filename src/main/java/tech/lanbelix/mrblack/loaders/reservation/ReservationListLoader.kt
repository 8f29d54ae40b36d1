/*
 * Fetches the reservation list for one venue, date and event by calling ReservationsService
 * synchronously inside the BaseLoader apiCall hook. It logs the resulting status before handing
 * the response back.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context
import android.util.Log

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class ReservationListLoader(context: Context, private val venueId: Long, private val date: String,
                            private val eventId: Long) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        val baseResponse = BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(ReservationsService::class.java).getReservations(apiKey, venueId, date, eventId).execute())
        // Only the status name is logged, at info level under a fixed tag. The response itself is
        // returned unchanged.
        Log.i("ReservationListLoader", baseResponse.status.name)
        return baseResponse
    }
}
