/*
 * Sends a new live spend value, an Int, for one reservation through updateLiveSpendValue. It
 * returns the executed call wrapped as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateLiveSpendLoader(context: Context, private val reservationId: Long, private val value: Int) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // No range check is made on value, so zero or negative numbers are sent as given.
        return BaseResponse.fromResponse<Any>(Retrofit.getRetrofit(context, false).create(ReservationsService::class.java)
            .updateLiveSpendValue(reservationId, apiKey, value).execute())
    }
}
