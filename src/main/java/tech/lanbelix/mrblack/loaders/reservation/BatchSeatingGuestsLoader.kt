/*
 * Sends a ClickerUpdate describing a batch of seated guests for one reservation to the
 * reservations API, and wraps the reply in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.models.ClickerUpdate
import tech.lanbelix.mrblack.loaders.BaseLoader

class BatchSeatingGuestsLoader (
        context: Context,
        private val reservationId: Long,
        private val clickerUpdate: ClickerUpdate
) : BaseLoader(context) {

    /**
     * A new service proxy is created per call, and execute() blocks until the server responds or
     * throws on network failure.
     */
    override fun apiCall(apiKey: String) = BaseResponse.fromResponse(
            ApiService.getRetrofit(context).create(ReservationsService::class.java)
                    .batchSeatedGuest(reservationId, apiKey, clickerUpdate).execute())

}
