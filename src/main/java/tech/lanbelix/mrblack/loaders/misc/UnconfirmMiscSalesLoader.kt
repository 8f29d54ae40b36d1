/*
 * Calls MiscService.unconfirmMiscSales for one string id in a blocking request and wraps the HTTP
 * reply in a BaseResponse. It is the counterpart of ConfirmMiscSalesLoader.
 */
package tech.lanbelix.mrblack.loaders.misc

import android.content.Context
import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.MiscService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class UnconfirmMiscSalesLoader(context: Context, private val id: String) : BaseLoader(context) {

    /**
     * execute() blocks the calling thread until the reply arrives, so this must run off the main
     * thread.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(MiscService::class.java).unconfirmMiscSales(id, apiKey).execute())
    }
}
