/*
 * Asks the reservations API to replace one reservation with another. It sends the kept
 * reservation's id and the id of the reservation to remove.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

class ReplaceReservationByAnotherLoader(
        context: Context,
        private val id: Long,
        private val removeReservationId: Long
) : BaseLoader(context) {

    /**
     * id is the first path argument and removeReservationId is passed after the key. execute()
     * blocks until the server answers.
     */
    override fun apiCall(apiKey: String) = BaseResponse.fromResponse(
            ApiService.getRetrofit(context).create(ReservationsService::class.java).replaceReservationByAnother(id, this.apiKey, removeReservationId).execute())

}
