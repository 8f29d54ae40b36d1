/*
 * Sends a UserUpdateRequestTO with the apiKey through UsersService.sendEmailNewPhone, runs the
 * call synchronously and wraps the Retrofit response in BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.users

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.UsersService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.UserUpdateRequestTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class SendEmailNewPhoneLoader(context: Context,
                              private val requestTO: UserUpdateRequestTO) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // execute() blocks until the server answers. If the request cannot complete, it throws
        // IOException, which apiCall passes on as declared.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(UsersService::class.java).sendEmailNewPhone(apiKey, requestTO).execute())
    }
}
