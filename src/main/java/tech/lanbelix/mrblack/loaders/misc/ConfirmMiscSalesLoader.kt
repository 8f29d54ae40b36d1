/*
 * Calls MiscService.confirmMiscSales for one string id in a single blocking request and returns
 * the reply as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.misc

import android.content.Context
import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.MiscService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class ConfirmMiscSalesLoader(context: Context, private val id: String) : BaseLoader(context) {

    /**
     * The id comes before the key, mirroring UnconfirmMiscSalesLoader, which calls the matching
     * unconfirmMiscSales endpoint.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(MiscService::class.java).confirmMiscSales(id, apiKey).execute())
    }
}
