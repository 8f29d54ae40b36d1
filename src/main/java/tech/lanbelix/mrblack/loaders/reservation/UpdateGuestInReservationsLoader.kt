/*
 * Sets one guest on several reservations at once by passing guestId and the list of reservation
 * ids to updateGuestInReservations in one blocking call. The reply is then wrapped in a
 * BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateGuestInReservationsLoader(context: Context, private val guestId: Long,
                                      private val reservationsIds: ArrayList<Long>) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The guest id, not a reservation id, leads the argument list here.
        return BaseResponse.fromResponse<Any>(Retrofit.getRetrofit(context, false)
            .create(ReservationsService::class.java).updateGuestInReservations(guestId, apiKey, reservationsIds).execute())
    }
}
