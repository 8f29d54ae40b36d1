/*
 * Sends a list of MiscSaleTO entries to MiscService.putMiscSales in one blocking request and wraps
 * the reply in a BaseResponse. It takes the same venue, event and date arguments as
 * GetMiscSalesLoader.
 */
package tech.lanbelix.mrblack.loaders.misc

import android.content.Context
import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.MiscService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.MiscSaleTO
import tech.lanbelix.mrblack.loaders.BaseLoader

/**
 * Despite its name, miscSalesArray is a List. It is forwarded as is, so an empty list is still
 * sent.
 */
class PutMiscSalesLoader(context: Context, private val venueId: Long, private val eventId: Long,
                         private val date: String, private val miscSalesArray: List<MiscSaleTO>) : BaseLoader(context) {

    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(MiscService::class.java).putMiscSales(apiKey, venueId, eventId, date, miscSalesArray).execute())
    }
}
