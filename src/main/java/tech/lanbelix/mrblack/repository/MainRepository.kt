/*
 * Answers the main screen from two places. The first is values already kept in DataSource: venue,
 * event, key, plan date and square. The second is Retrofit services, built on first use, for the
 * user, the push token, the snapshot, the watch QR, the clicker stats, the venue settings and the
 * square link. The Call-based users and clicker services go through the base observable(), which
 * runs each request blocking on the subscribing thread once per subscription. The Rx services
 * return their own streams. Settings and the square link take the stored venue's id at call time,
 * so they follow the venue last saved.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.ClickerService
import tech.lanbelix.mrblack.api.services.UsersService
import tech.lanbelix.mrblack.api.services.rx.RxBillingService
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.CurrentClickerHumanStats
import tech.lanbelix.mrblack.domain.LoginByWatchRequestTO
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.Snapshot
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.venue.AdditionalSettingsTO
import tech.lanbelix.mrblack.domain.models.venue.settings.data.SquareTO
import tech.lanbelix.mrblack.source.DataSource

/**
 * The main activity's repository: sign-in state, the push token, the side menu's venue data and
 * the clicker and snapshot polling.
 */
class MainRepository(private val context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val usersService: UsersService by lazy {
        ApiService.getRetrofit(context, false).create(UsersService::class.java)
    }
    private val clickerService: ClickerService by lazy {
        ApiService.getRetrofit(context, false).create(ClickerService::class.java)
    }
    private val venueService: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }
    private val billingService: RxBillingService by lazy {
        ApiService.getRetrofit(context, false).create(RxBillingService::class.java)
    }

    /** The menus' name for rolesHelper. */
    val rolesMethods: RolesHelper
        get() = rolesHelper

    fun getVenueInfo(): Venue = dataSource.venue

    fun getEventInfo(): EventInfo = dataSource.event

    /**
     * A null, empty or whitespace-only key counts as signed out.
     */
    fun checkApiKey(): Boolean = !dataSource.apiKey.isNullOrBlank()

    /**
     * Without its key the session is over, so every stored value goes with it.
     */
    fun clearApiKey() = dataSource.clear()

    /** The date the venue's plan runs until, or "" when none is stored. */
    fun getPremiumDate(): String = dataSource.venue.activeUntilDate ?: ""

    /**
     * New until the inbox preview has been seen, which writes inboxNewKey into menuPreferences.
     */
    fun checkNewInbox(): Boolean =
        !context.getSharedPreferences(MENU_PREFERENCES, Context.MODE_PRIVATE).contains(INBOX_NEW_KEY)

    /**
     * observable() clones the call, so each subscription, a retry included, sends a fresh request.
     * A null body ends the stream in an error.
     */
    fun getCurrentUser(): Observable<UserInfo> = observable(usersService.getCurrentUser(dataSource.apiKey))

    /**
     * Registers the push token without a user id, tagged with TOKEN_TYPE. The key is read when
     * this method is called.
     */
    fun sendToken(token: String?): Observable<ResponseMessage> =
        observable(usersService.addTokenToUserNoId(dataSource.apiKey, token, TOKEN_TYPE, false))

    /**
     * date must not be null here, while the venue and event ids may be.
     */
    fun getSnapshot(venueId: Long?, eventId: Long?, date: String): Observable<Snapshot> =
        venueService.getVenueSnapshot(venueId, dataSource.apiKey, date, eventId)

    /**
     * This venue-service method takes the ids and date before the key, unlike getSnapshot's order.
     */
    fun getWatchQr(venueId: Long?, eventId: Long?, date: String): Single<LoginByWatchRequestTO> =
        venueService.getWatchQr(venueId, eventId, date, dataSource.apiKey)

    /**
     * Sends the current clicker counts for the venue and event. A non-2xx answer ends in
     * HttpException from the base wrapper.
     */
    fun updateClickerState(venueId: Long?, eventId: Long?, stats: CurrentClickerHumanStats): Observable<ResponseMessage> =
        observable(clickerService.updateStats(dataSource.apiKey, venueId, eventId, stats))

    /**
     * The venue id comes from the stored venue at the moment this method is called.
     */
    fun getVenueSettigs(): Single<AdditionalSettingsTO> =
        venueService.getVenueSettingsAdditional(dataSource.venue.id, dataSource.apiKey)

    /**
     * Uses the stored venue's id. setSquare is the way to keep an answer in DataSource.
     */
    fun getSqaure(): Observable<SquareTO> = billingService.getSquareLink(dataSource.apiKey, dataSource.venue.id)

    fun setSquare(square: SquareTO) = dataSource.setSquare(square)

    companion object {
        // checkNewInbox looks only at whether this key is present in this preferences file. The
        // stored value is never read.
        private const val MENU_PREFERENCES = "menuPreferences"
        private const val INBOX_NEW_KEY = "inboxNewKey"
        // The token type sent with every sendToken call.
        private const val TOKEN_TYPE = "FCM"
    }
}
