/*
 * Removes a batch of staff assignments from one reservation in a single request. The whole
 * ArrayList goes to unassignStaffBatch with the reservation id and key, and the blocking call's
 * response is wrapped as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.StaffAssignment
import tech.lanbelix.mrblack.loaders.BaseLoader

/**
 * Marked deprecated, so any use of this class draws a compiler warning.
 */
@Deprecated("")
class UnassignStaffLoader(context: Context,
                          private val reservationId: Long,
                          private val staffAssignment: ArrayList<StaffAssignment>) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse<Any>(Retrofit.getRetrofit(context, false)
            .create(ReservationsService::class.java).unassignStaffBatch(reservationId, apiKey, staffAssignment).execute())
    }
}
