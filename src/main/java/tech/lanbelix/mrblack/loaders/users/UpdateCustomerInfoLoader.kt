/*
 * Updates customer information for a venue by sending the apiKey, venueId and CustomerInfo body
 * through UsersService.updateCustomerInfo, then wraps the blocking response in BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.users

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.UsersService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.CustomerInfo
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateCustomerInfoLoader(context: Context,
                               private val venueId: Long?,
                               private val customerInfo: CustomerInfo?) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // venueId and customerInfo are both nullable and reach the service unchecked, so a null
        // body is passed on as it is.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(UsersService::class.java).updateCustomerInfo(apiKey, venueId, customerInfo).execute())
    }
}
