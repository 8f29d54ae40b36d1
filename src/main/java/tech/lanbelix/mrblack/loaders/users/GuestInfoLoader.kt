/*
 * Loads information for a guest record in a venue through GuestService.getCustomerInfo, sending
 * guestInfoId, the apiKey and venueId, and wraps the blocking response in BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.users

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.GuestService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GuestInfoLoader(context: Context,
                      private val guestInfoId: Long?,
                      private val venueId: Long?) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // Both ids are nullable here and are passed to the service without checks.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(GuestService::class.java).getCustomerInfo(guestInfoId, apiKey, venueId).execute())
    }
}
