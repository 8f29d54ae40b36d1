/*
 * Requests a security code for a Facebook id through UsersService.getSecurityCodeByFacebook, runs
 * the call synchronously and wraps the response in BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.users

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.UsersService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class SecurityCodeByFacebookLoader(
    context: Context,
    private val fbId: String
) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // Only fbId is sent; the apiKey handed to apiCall is not used.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(UsersService::class.java).getSecurityCodeByFacebook(fbId).execute())
    }
}
