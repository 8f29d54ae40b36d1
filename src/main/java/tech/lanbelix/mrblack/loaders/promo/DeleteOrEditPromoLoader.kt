/*
 * Forwards one PromoCodeTO to TicketingService.deleteOrEditPromoCode in a blocking call. The
 * loader makes no choice between deleting and editing; it only passes the object on.
 */
package tech.lanbelix.mrblack.loaders.promo

import android.content.Context
import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TicketingService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.ticketing.PromoCodeTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class DeleteOrEditPromoLoader(context: Context, private val promoCode: PromoCodeTO) : BaseLoader(context) {

    /**
     * A network failure inside execute() surfaces as an IOException. An error status still comes
     * back as a Response.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(TicketingService::class.java).deleteOrEditPromoCode(apiKey, promoCode).execute())
    }
}
