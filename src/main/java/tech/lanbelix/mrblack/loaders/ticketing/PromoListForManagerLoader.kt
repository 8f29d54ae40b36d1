/*
 * Fetches the promo list for an event and date through TicketingService.getPromoForManager.
 * apiCall runs the request synchronously with the API key and wraps the response with
 * BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.ticketing

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TicketingService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

class PromoListForManagerLoader(context: Context, private val eventId: Long,
        private val date: String) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The fourth argument is always null here, and this loader gives no way to set it.
        return BaseResponse.fromResponse(ApiService.getRetrofit(context, false).create(TicketingService::class.java)
                .getPromoForManager(eventId, apiKey, date, null).execute())
    }
}
