/*
 * Requests the reservations for a venue, date, event and bsType through
 * ReservationsService.getReservationsBs. The call is executed synchronously and its result is
 * wrapped in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

/**
 * venueId is a String here, unlike the Long used by ReservationListLoader, and it is sent as
 * given.
 */
class ReservationsBsLoader(context: Context, private val venueId: String,
                           private val date: String, private val bsType: String, private val eventId: Long) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(ReservationsService::class.java)
                .getReservationsBs(apiKey, venueId, date, bsType, eventId).execute())
    }
}
