/*
 * Sends a PromoCodeTO to TicketingService.createPromoCode. apiCall builds a service proxy, runs
 * the request synchronously with the API key from BaseLoader and returns the wrapped response. The
 * loader does no checks on the promo code itself.
 */
package tech.lanbelix.mrblack.loaders.ticketing

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TicketingService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.models.ticketing.PromoCodeTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class CreatePromoCodeLoader(context: Context, private val promoCode: PromoCodeTO) :
        BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(ApiService.getRetrofit(context, false).create(TicketingService::class.java)
                .createPromoCode(apiKey, promoCode).execute())
    }
}
