/*
 * Sends an edited TicketTO to TicketingService.editTicketItem. BaseLoader supplies the API key to
 * apiCall, which blocks on Retrofit's execute() and returns the response wrapped by
 * BaseResponse.fromResponse. The loader sends the TicketTO as it is, without building or checking
 * any part of it.
 */
package tech.lanbelix.mrblack.loaders.ticketing

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TicketingService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.models.ticketing.TicketTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class EditTicketLoader(context: Context, private val ticket: TicketTO) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(ApiService.getRetrofit(context, false).create(TicketingService::class.java)
                .editTicketItem(apiKey, ticket).execute())
    }
}
