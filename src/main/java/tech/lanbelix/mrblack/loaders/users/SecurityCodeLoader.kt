/*
 * Requests a security code for a phone number through UsersService.getSecurityCode, runs the
 * Retrofit call on the calling thread and wraps the response in BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.users

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.UsersService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class SecurityCodeLoader(
        context: Context,
        private val phoneNumber: String
) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The phone number is sent as given, and the apiKey is not used.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(UsersService::class.java).getSecurityCode(phoneNumber).execute())
    }
}
