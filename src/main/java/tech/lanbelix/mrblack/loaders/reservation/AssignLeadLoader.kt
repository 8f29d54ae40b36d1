/*
 * Asks the reservations API to assign the given user as lead of a reservation, and wraps the HTTP
 * result in a BaseResponse for BaseLoader.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

class AssignLeadLoader(
        context: Context,
        private val reservationId: Long,
        private val userId: Long
) : BaseLoader(context) {

    /**
     * Builds a ReservationsService proxy from the app's Retrofit instance on each call; execute()
     * blocks the calling thread until the server answers.
     */
    override fun apiCall(apiKey: String) = BaseResponse.fromResponse(
            ApiService.getRetrofit(context).create(ReservationsService::class.java).assignLead(reservationId, apiKey, userId).execute())

}
