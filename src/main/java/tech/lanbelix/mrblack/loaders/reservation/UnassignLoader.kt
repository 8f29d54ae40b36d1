/*
 * Removes the table assignment from one reservation by executing unassignTable synchronously with
 * the reservation id and the key handed to apiCall. It returns the wrapped response.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class UnassignLoader(context: Context,
                     private val reservationId: Long) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // execute() runs on the calling thread and throws IOException on network failure, as
        // declared above.
        return BaseResponse.fromResponse<Any>(Retrofit.getRetrofit(context, false)
            .create(ReservationsService::class.java).unassignTable(reservationId, apiKey).execute())
    }
}
