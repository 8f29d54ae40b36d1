/*
 * Updates a user by sending the apiKey and the UserInfo body through UsersService.updateUser, runs
 * the call synchronously and wraps the response in BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.users

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.UsersService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateUserLoader(context: Context,
                       private val userInfo: UserInfo) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // Unlike CreateUserLoader, which sends only UserInfo, this call also passes the apiKey.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(UsersService::class.java).updateUser(apiKey, userInfo).execute())
    }
}
