/*
 * Fetches the venue list for one promoter from PromotersService.venuesForAssociatingList through
 * the BaseLoader apiCall hook, which receives the API key and returns the reply wrapped in a
 * BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.promoters

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.PromotersService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetVenuesForAssociating : BaseLoader {

    private val promoterId: Long

    constructor(context: Context, promoterId: Long) : super(context) {
        this.promoterId = promoterId
    }

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        val retrofit = Retrofit.getRetrofit(context, false)
        val service = retrofit.create(PromotersService::class.java)
        // The request blocks the calling thread until it completes, and a transport failure
        // escapes as the declared IOException instead of being wrapped.
        return BaseResponse.fromResponse<Any>(service.venuesForAssociatingList(promoterId, apiKey).execute())
    }
}
