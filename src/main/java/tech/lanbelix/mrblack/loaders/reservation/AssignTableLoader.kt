/*
 * Asks the reservations API to assign a table to a reservation or release it. The action enum
 * picks which, and TableInfo describes the table; the HTTP result comes back wrapped in a
 * BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.reservation

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.enums.AssignReservationTypeEnum
import tech.lanbelix.mrblack.loaders.BaseLoader

class AssignTableLoader (
        context: Context,
        private val reservationId: Long,
        private val action: AssignReservationTypeEnum,
        private val tableInfo: TableInfo
) : BaseLoader(context) {

    /**
     * The enum is sent as its toString() form, so the server must accept whatever that string is.
     * execute() is a blocking Retrofit call and throws on network failure.
     */
    override fun apiCall(apiKey: String) = BaseResponse.fromResponse(
            ApiService.getRetrofit(context).create(ReservationsService::class.java).assignTable(reservationId, apiKey, action.toString(), tableInfo).execute())

}
