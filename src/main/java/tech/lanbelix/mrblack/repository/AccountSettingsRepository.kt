/*
 * Fetches, updates and deletes the signed-in user's account settings, and logs the user out. Each
 * request reads the API key from the data source at the moment the method is called. The two
 * Retrofit services are built lazily on first use. Results pass through the base class's
 * observable or completable wrapper.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import tech.lanbelix.mrblack.api.services.LogoutService
import tech.lanbelix.mrblack.api.services.UsersService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.models.UserSettings
import tech.lanbelix.mrblack.source.DataSource

class AccountSettingsRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    /**
     * Built on first access, so constructing the repository does no Retrofit setup; this one
     * instance serves getSettings, updateSettings and deleteAccount.
     */
    private val usersService: UsersService by lazy {
        ApiService.getRetrofit(context, false).create(UsersService::class.java)
    }
    private val logoutService: LogoutService by lazy {
        ApiService.getRetrofit(context, false).create(LogoutService::class.java)
    }

    fun getSettings(): Observable<UserSettings> = observable(usersService.getUserSettings(dataSource.apiKey))

    fun updateSettings(settings: UserSettings): Observable<UserSettings> =
        observable(usersService.updateUserSettings(dataSource.apiKey, settings))

    /**
     * The key is read when this is called, so call it before clearStoredData, which wipes the
     * stored key.
     */
    fun logout(): Completable = completable(logoutService.logout(dataSource.apiKey))

    /** Wipes the stored session (key, user, venue, event and the rest). */
    fun clearStoredData() = dataSource.clear()

    fun deleteAccount(): Completable = completable(usersService.deleteUser(dataSource.apiKey))
}
