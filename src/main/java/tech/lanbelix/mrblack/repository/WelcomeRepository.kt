/*
 * Drives sign-in by phone. resendSecurityCode asks for a code, sendSecurityCode exchanges the
 * phone and code for an ApiKey, and saveApiKey writes that key to the data source. Only after that
 * can updateUser send the stored key. sendSecurityCode does not store the key itself, so
 * saveApiKey must run before any call that needs a key.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.UsersService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.ApiKey
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.source.DataSource

/**
 * Sign-in by SMS code: the code is exchanged for the API key, which is stored for every later
 * request.
 */
class WelcomeRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val usersService: UsersService by lazy {
        ApiService.getRetrofit(context, false).create(UsersService::class.java)
    }

    fun sendSecurityCode(phone: String, code: String): Observable<ApiKey> =
        observable(usersService.getApiKey(phone, code))

    /**
     * A response with a null key is ignored, and the previously stored key stays.
     */
    fun saveApiKey(apiKey: ApiKey) {
        apiKey.apiKey?.let { dataSource.setApiKey(it) }
    }

    /**
     * Needs no API key: only the phone number is sent.
     */
    fun resendSecurityCode(phone: String): Single<ResponseMessage> =
        single(usersService.getSecurityCode(phone))

    /**
     * The stored key is read when this method is called, so saveApiKey must already have run.
     */
    fun updateUser(userInfo: UserInfo): Observable<ResponseMessage> =
        observable(usersService.updateUser(dataSource.apiKey, userInfo))
}
