/*
 * Fetches the charge details of one prepayment request, identified by its reservation id and
 * request id, from the reservations API.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetPrepaymentChargeInfoLoader (
        context: Context,
        private val reservationId: Long,
        private val requestId: Long
) : BaseLoader(context) {

    /**
     * Both ids go to getPrepaymentChargeInfo alongside the key. execute() runs the request on the
     * calling thread.
     */
    override fun apiCall(apiKey: String) = BaseResponse.fromResponse(
            ApiService.getRetrofit(context).create(ReservationsService::class.java)
                    .getPrepaymentChargeInfo(reservationId, apiKey, requestId).execute())

}
