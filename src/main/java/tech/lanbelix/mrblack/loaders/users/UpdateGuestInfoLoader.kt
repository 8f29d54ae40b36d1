/*
 * Updates a guest's CustomerInfo by id through GuestService.updateCustomerInfo, sending the id,
 * the apiKey and the body, and wraps the synchronous response in BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.users

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.GuestService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.CustomerInfo
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateGuestInfoLoader(context: Context,
                            private val id: Long,
                            private val customerInfo: CustomerInfo) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // Unlike the UsersService variant, the id and body here are non-null, and the id comes
        // first, ahead of the apiKey.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(GuestService::class.java).updateCustomerInfo(id, apiKey, customerInfo).execute())
    }
}
