/*
 * Asks the reservations API to remove the lead from a reservation. It undoes AssignLeadLoader and
 * needs only the reservation id.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

class RemoveLeadLoader(
        context: Context,
        private val reservationId: Long
) : BaseLoader(context) {

    /**
     * A blocking Retrofit call whose response is wrapped in a BaseResponse.
     */
    override fun apiCall(apiKey: String) = BaseResponse.fromResponse(
            ApiService.getRetrofit(context).create(ReservationsService::class.java).removeLead(reservationId, apiKey).execute())

}
