/*
 * Serves the venue screens from three places: Retrofit services built on first use, the Room venue
 * DAO, and objects kept in DataSource under string keys. The network methods read
 * dataSource.apiKey when they are called and pass it to the service, so the returned stream
 * carries that key. The stored snapshot and reservations are read only when subscribed. The
 * reservations key is shared with ReservationsRepository, which writes it.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.UsersService
import tech.lanbelix.mrblack.api.services.rx.RxEventsService
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.database.dao.VenueDao
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.MrBlackApplication
import tech.lanbelix.mrblack.domain.EventsList
import tech.lanbelix.mrblack.domain.NextDate
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.DateStringValue
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.venue.FeaturesTO
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResosAndTables
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperSnapshot
import tech.lanbelix.mrblack.source.DataSource

/**
 * The venue list: loaded from the server and kept in the Room venue table, so it (and the stored
 * snapshot or reservations) can be shown offline when the user turned offline data on.
 */
class EmployersRepository(private val context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    /**
     * Created on first use from the Retrofit instance that ApiService gives for this context. The
     * events and users services below are built the same way.
     */
    private val venueService: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }
    private val eventsService: RxEventsService by lazy {
        ApiService.getRetrofit(context, false).create(RxEventsService::class.java)
    }
    private val usersService: UsersService by lazy {
        ApiService.getRetrofit(context, false).create(UsersService::class.java)
    }
    /**
     * Taken from the application's Room database on first use, so the DAO is not looked up until a
     * venue is read or written.
     */
    private val venueDao: VenueDao by lazy {
        MrBlackApplication.getInstance().database.venueDao()
    }

    /**
     * The server answers with approved venues only. The key is read now, as the Single is built,
     * not at subscription.
     */
    fun getVenues(): Single<List<Venue>> = venueService.getApprovedVenues(dataSource.apiKey)

    /**
     * Writes the given list through the DAO. Room runs nothing until the Completable is
     * subscribed.
     */
    fun storeVenues(venues: List<Venue>): Completable = venueDao.insert(venues)

    fun clearVenues(): Completable = venueDao.clearVenues()

    fun getStoredVenues(): Single<List<Venue>> = venueDao.getVenues()

    /** Fails when nothing is stored. */
    fun getStoredSnapshot(): Single<WrapperSnapshot> = Single.fromCallable {
        // fromCallable defers the read until subscription, so a snapshot stored after this method
        // was called is still seen. A missing object becomes an error rather than a null, which a
        // Single cannot emit.
        dataSource.getStoredObject(SnapshotRepository.STORED_SNAPSHOT, WrapperSnapshot::class.java)
            ?: throw NoSuchElementException("No stored snapshot")
    }

    /** Fails when nothing is stored. */
    fun getStoredReservations(): Single<WrapperResosAndTables> = Single.fromCallable {
        // This key is the one ReservationsRepository.storeReservations writes. Unlike that class's
        // getStoredReservations, this method makes no venue check, so a copy stored for another
        // venue is returned as is.
        dataSource.getStoredObject(STORED_RESERVATIONS, WrapperResosAndTables::class.java)
            ?: throw NoSuchElementException("No stored reservations")
    }

    fun getVenueFeatures(venueId: Long?): Single<FeaturesTO> = venueService.getFeatures(venueId, dataSource.apiKey)

    fun getWorkingDay(venueId: Long?): Single<DateStringValue> = venueService.getCurrentWorkingDay(venueId, dataSource.apiKey)

    /**
     * The events service takes the key first and the venue last, the reverse of the venue-service
     * calls above.
     */
    fun getEvents(venueId: Long?, date: String?): Single<EventsList> = eventsService.getEvents(dataSource.apiKey, date, venueId)

    /** The event date before the given one (fromLast), or after it. */
    fun getNearEventDate(venueId: Long?, date: String?, fromLast: Boolean): Single<NextDate> =
        if (fromLast) eventsService.getPrevEventDate(venueId, dataSource.apiKey, date)
        else eventsService.getNextEventDate(venueId, dataSource.apiKey, date)

    /**
     * favorite true picks the add endpoint and false picks the remove endpoint. Both answer with a
     * ResponseMessage.
     */
    fun changeFavoriteVenue(venueId: Long?, favorite: Boolean): Single<ResponseMessage> =
        if (favorite) venueService.addFavoriteVenue(venueId, dataSource.apiKey)
        else venueService.removeFavoriteVenue(venueId, dataSource.apiKey)

    /**
     * updateUser is a plain Call, so the base observable() wraps it. The request runs on each
     * subscription, and a non-2xx answer ends in HttpException.
     */
    fun updateUserInfo(user: UserInfo): Observable<ResponseMessage> =
        observable(usersService.updateUser(dataSource.apiKey, user))

    companion object {
        /** The stored-preferences key of the offline reservations. */
        const val STORED_RESERVATIONS = "stored_reservations"
    }
}
