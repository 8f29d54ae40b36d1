/*
 * Loads customer information for a user within a venue: apiCall calls UsersService.getCustomerInfo
 * with userId, the apiKey and venueId, and wraps the result in BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.users

import android.content.Context

import java.io.IOException

import retrofit2.Response

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.UsersService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.CustomerInfo
import tech.lanbelix.mrblack.loaders.BaseLoader

class CustomerInfoLoader(context: Context,
                         private val userId: Long?,
                         private val venueId: Long?) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The explicit Response<CustomerInfo> type names the payload. Both ids are nullable and
        // are passed to the service unchanged.
        val response: Response<CustomerInfo> = Retrofit.getRetrofit(context, false).create(UsersService::class.java).getCustomerInfo(userId, apiKey, venueId).execute()
        return BaseResponse.fromResponse(response)
    }
}
