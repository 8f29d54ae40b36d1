/*
 * Calls MiscService.getMiscSales for one venue, event and date string in a blocking request and
 * returns the reply wrapped in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.misc

import android.content.Context
import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.MiscService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetMiscSalesLoader(context: Context, private val venueId: Long, private val eventId: Long, private val date: String) : BaseLoader(context) {

    /**
     * The date string is passed on unchanged, so its format must already match what the service
     * expects.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(MiscService::class.java).getMiscSales(apiKey, venueId, eventId, date).execute())
    }
}
