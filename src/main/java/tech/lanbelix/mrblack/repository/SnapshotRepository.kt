/*
 * Wraps the venue, events and sections services for one event night, and keeps one snapshot in the
 * data source under STORED_SNAPSHOT. Network calls take the venue, event and date from the caller
 * and add the stored API key. storeSnapshot, cachedSnapshot and clearSnapshot write, read and null
 * that single entry, so each store replaces the one before it. The stored-snapshot Single and both
 * Completables do nothing until they are subscribed.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.rx.RxEventsService
import tech.lanbelix.mrblack.api.services.rx.RxSectionsService
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.EventsList
import tech.lanbelix.mrblack.domain.NextDate
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.Snapshot
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.models.State
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperSnapshot
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.source.DataSource

/**
 * The venue snapshot of one event night, and its offline copy in the stored preferences.
 */
class SnapshotRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    /**
     * Each service is built from the Retrofit setup on first use, not when the repository is
     * constructed.
     */
    private val venueService: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }
    private val eventsService: RxEventsService by lazy {
        ApiService.getRetrofit(context, false).create(RxEventsService::class.java)
    }
    private val sectionsService: RxSectionsService by lazy {
        ApiService.getRetrofit(context, false).create(RxSectionsService::class.java)
    }

    /** The stored snapshot; fails when nothing is stored. */
    val cachedSnapshot: Single<WrapperSnapshot>
        get() = Single.fromCallable {
            // The read happens inside fromCallable, so each subscription reads the store again. A
            // missing entry reaches the subscriber as an error rather than being thrown at the
            // call site. The getter also builds a new Single on every access.
            dataSource.getStoredObject(STORED_SNAPSHOT, WrapperSnapshot::class.java) ?: throw NoSuchElementException("No stored snapshot")
        }

    /**
     * The API key is read when this method is called, not on subscription, so a Single built
     * before the key changes keeps the old key. The events service takes the key first and the
     * venue last, unlike getPrevEventDate; keep each argument order in step with its own service.
     */
    fun getEvents(venueId: Long?, date: String): Single<EventsList> = eventsService.getEvents(dataSource.apiKey, date, venueId)

    /** Comes already on the main thread: its caller subscribes to it directly. */
    fun getPreviousEventDate(venueId: Long?, date: String): Single<NextDate> =
        eventsService.getPrevEventDate(venueId, dataSource.apiKey, date).prepareSingle()

    /**
     * Returns an Observable rather than a Single. The ids and date go straight through, so null
     * ids reach the service as null.
     */
    fun getSnapshot(venueId: Long?, eventId: Long?, date: String): Observable<Snapshot> =
        venueService.getVenueSnapshot(venueId, dataSource.apiKey, date, eventId)

    fun updateSnapshotState(venueId: Long?, eventId: Long?, date: String, state: State): Single<ResponseMessage> =
        venueService.updateVenueState(venueId, dataSource.apiKey, date, eventId, state)

    fun getSectionsMinimum(venueId: Long?, eventId: Long?, date: String?): Observable<List<TableSectionTO>> =
        sectionsService.getSectionMinimums(dataSource.apiKey, venueId, eventId, date)

    /**
     * Writes null under the same key that cachedSnapshot reads; like storeSnapshot, it does
     * nothing until subscribed.
     */
    fun clearSnapshot(): Completable = Completable.fromAction { dataSource.storeObject(STORED_SNAPSHOT, null) }

    fun storeSnapshot(snapshot: WrapperSnapshot): Completable = Completable.fromAction { dataSource.storeObject(STORED_SNAPSHOT, snapshot) }

    companion object {
        /** The stored-preferences key of the offline snapshot. */
        const val STORED_SNAPSHOT = "stored_snapshot"
    }
}
