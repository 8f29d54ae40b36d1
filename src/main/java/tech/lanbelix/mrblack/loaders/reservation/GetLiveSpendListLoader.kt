/*
 * Fetches the live-spend list of a reservation from the reservations API, keyed only by the
 * reservation id, and wraps the HTTP result.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetLiveSpendListLoader (
        context: Context,
        private val reservationId: Long
) : BaseLoader(context) {

    /**
     * A synchronous Retrofit request whose raw response is turned into a BaseResponse.
     */
    override fun apiCall(apiKey: String) = BaseResponse.fromResponse(
            ApiService.getRetrofit(context).create(ReservationsService::class.java)
                    .getLiveSpendList(reservationId, apiKey).execute())

}
