/*
 * Asks the reservations API to remove the picture with the given URL from a reservation. It
 * mirrors AttachReservationPictureLoader.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

class DeleteReservationPictureLoader (
    context: Context,
    private val reservationId: Long,
    private val url: String): BaseLoader(context) {

    /**
     * The URL must match the one sent when the picture was attached. execute() blocks until the
     * server answers.
     */
    override fun apiCall(apiKey: String) = BaseResponse.fromResponse(
            ApiService.getRetrofit(context).create(ReservationsService::class.java).deleteReservationPicture(
                    reservationId, apiKey, url).execute())
}
