/*
 * Fetches a list for one promoter from PromotersService.assReqVenueList through the BaseLoader
 * apiCall hook, which receives the API key and returns the server reply wrapped in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.promoters

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.PromotersService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetAssReqVenueListForPromoter : BaseLoader {

    private val promoterId: Long

    constructor(context: Context, promoterId: Long) : super(context) {
        this.promoterId = promoterId
    }

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        val retrofit = Retrofit.getRetrofit(context, false)
        val service = retrofit.create(PromotersService::class.java)
        // execute() runs the request synchronously on the calling thread, so a network failure
        // surfaces as the declared IOException rather than as a BaseResponse.
        return BaseResponse.fromResponse<Any>(service.assReqVenueList(promoterId, apiKey).execute())
    }
}
