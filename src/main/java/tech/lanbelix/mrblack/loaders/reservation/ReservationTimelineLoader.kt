/*
 * Loads the timeline of a single reservation. apiCall builds a ReservationsService proxy, runs
 * getReservationTimeline blocking on the calling thread, and wraps the result with
 * BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class ReservationTimelineLoader(context: Context, private val reservationId: Long) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The argument order here is reservation id first, then key.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(ReservationsService::class.java).getReservationTimeline(reservationId, apiKey).execute())
    }
}
