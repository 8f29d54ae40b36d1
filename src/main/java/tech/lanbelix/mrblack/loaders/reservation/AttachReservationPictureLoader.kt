/*
 * Asks the reservations API to attach a picture, given by URL, to a reservation; the upload that
 * produces the URL happens before this.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

class AttachReservationPictureLoader (
    context: Context,
    private val reservationId: Long,
    private val url: String): BaseLoader(context) {

    /**
     * A blocking Retrofit call whose raw response is wrapped by BaseResponse.fromResponse.
     */
    override fun apiCall(apiKey: String) = BaseResponse.fromResponse(
            ApiService.getRetrofit(context).create(ReservationsService::class.java).attachReservationPicture(
                    reservationId, apiKey, url).execute())
}
