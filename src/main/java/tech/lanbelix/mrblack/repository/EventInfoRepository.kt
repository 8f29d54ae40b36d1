/*
 * Gives callers one place to reach the remote API for a single event: loading and editing events,
 * section and table minimums, ticket settings, and the venue snapshot and state. Every method
 * forwards to one of five Retrofit service interfaces and adds the API key that DataSource holds
 * when the method is called. The services are built lazily, so none is created until a method that
 * needs it runs. Minimum and ticket updates are moved to a new thread, while the other calls come
 * back with no scheduler set, so the subscriber chooses the thread.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import tech.lanbelix.mrblack.api.services.rx.RxEventsService
import tech.lanbelix.mrblack.api.services.rx.RxSectionsService
import tech.lanbelix.mrblack.api.services.rx.RxTablesService
import tech.lanbelix.mrblack.api.services.rx.RxTicketService
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.EventsList
import tech.lanbelix.mrblack.domain.NextDate
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.SectionMinimumsTO
import tech.lanbelix.mrblack.domain.Snapshot
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.TablesMinimumsTO
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.MinimumsTO
import tech.lanbelix.mrblack.domain.models.State
import tech.lanbelix.mrblack.source.DataSource

/**
 * Keeps context and dataSource as properties because the lazy service initializers and every
 * request read them after construction; both are also handed to Repository.
 */
class EventInfoRepository(private val context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {
    /**
     * Built only on first access, and Kotlin's default lazy is synchronized, so concurrent first
     * calls still create one instance; the four services below follow the same pattern.
     */
    private val eventService: RxEventsService by lazy {
        Retrofit.getRetrofit(context, false).create(RxEventsService::class.java)
    }
    private val sectionService: RxSectionsService by lazy {
        Retrofit.getRetrofit(context, false).create(RxSectionsService::class.java)
    }
    private val tableService: RxTablesService by lazy {
        Retrofit.getRetrofit(context, false).create(RxTablesService::class.java)
    }
    private val ticketService: RxTicketService by lazy {
        Retrofit.getRetrofit(context, false).create(RxTicketService::class.java)
    }
    private val venueService: RxVenueService by lazy {
        Retrofit.getRetrofit(context, false).create(RxVenueService::class.java)
    }
    /**
     * Read from dataSource once and then cached, so a later change to dataSource.square is not
     * seen here. The JvmName keeps this property's getter from clashing with the getSquareLink
     * function, which has the same JVM signature.
     */
    @get:JvmName("squareLinkLazy") private val squareLink: String? by lazy {
        dataSource.square
    }

    fun getSquareLink(): String? = squareLink

    /**
     * The key is read when this method is called, not when the Single is subscribed; the service
     * takes the date before venueId.
     */
    fun getEvents(venueId: Long, eventDate: String): Single<EventsList> {
        return eventService.getEvents(dataSource.apiKey, eventDate, venueId)
    }

    fun createEvent(eventInfo: EventInfo): Single<EventInfo> {
        return eventService.createEvent(dataSource.apiKey, eventInfo)
    }

    fun updateEvent(eventInfo: EventInfo): Single<ResponseMessage> {
        return eventService.updateEvent(dataSource.apiKey, eventInfo)
    }

    fun updateEventInstant(date: String, eventInfo: EventInfo): Single<ResponseMessage> {
        return eventService.updateEventInstant(dataSource.apiKey, date, eventInfo)
    }

    /**
     * Argument order differs between service methods (here eventId comes before the key), so keep
     * each call matched to its service signature when editing.
     */
    fun getReservations(eventId: Long): Single<ResponseMessage> {
        return eventService.getReservations(eventId, dataSource.apiKey)
    }

    fun deleteEvent(eventId: Long): Single<ResponseMessage> {
        return eventService.deleteEvent(eventId, dataSource.apiKey)
    }

    fun getNextEventDate(venueId: Long, fromDate: String): Single<NextDate> {
        return eventService.getNextEventDate(venueId, dataSource.apiKey, fromDate)
    }

    fun getPrevEventDate(venueId: Long, fromDate: String): Single<NextDate> {
        return eventService.getPrevEventDate(venueId, dataSource.apiKey, fromDate)
    }

    fun updateEventMinimums(eventId: Long, minimums: MinimumsTO): Single<ResponseMessage> {
        // subscribeOn(Schedulers.newThread()) starts a fresh thread for each subscription, and
        // results arrive on that thread unless the caller adds observeOn.
        return eventService.updateEventMinimums(eventId, dataSource.apiKey, minimums).subscribeOn(Schedulers.newThread())
    }

    /**
     * Returns an Observable rather than a Single, and sets no scheduler, unlike the section
     * updates below.
     */
    fun getSectionMinimums(venueId: Long, eventId: Long, eventDate: String): Observable<List<TableSectionTO>> {
        return sectionService.getSectionMinimums(dataSource.apiKey, venueId, eventId, eventDate)
    }

    fun updateSectionMinimums(venueId: Long, eventId: Long, eventDate: String, sectionMinimumsList: List<SectionMinimumsTO>): Single<ResponseMessage> {
        return sectionService.updateSectionMinimums(dataSource.apiKey, venueId, eventId, eventDate, sectionMinimumsList).subscribeOn(Schedulers.newThread())
    }

    /**
     * Differs from updateSectionMinimums only by leaving out eventDate.
     */
    fun updateEventSectionMinimums(venueId: Long, eventId: Long, sectionMinimumsList: List<SectionMinimumsTO>): Single<ResponseMessage> {
        return sectionService.updateEventSectionMinimums(dataSource.apiKey, venueId, eventId, sectionMinimumsList).subscribeOn(Schedulers.newThread())
    }

    fun setTableMinimums(venueId: Long, eventId: Long, eventDate: String, tablesMinimumsList: List<TablesMinimumsTO>): Single<ResponseMessage> {
        return tableService.setTableMinimums(dataSource.apiKey, venueId, eventId, eventDate, tablesMinimumsList).subscribeOn(Schedulers.newThread())
    }

    fun setEventTableMinimums(venueId: Long, eventId: Long, tablesMinimums: List<TablesMinimumsTO>): Single<ResponseMessage> {
        return tableService.setEventTableMinimums(dataSource.apiKey, venueId, eventId, tablesMinimums).subscribeOn(Schedulers.newThread())
    }

    /**
     * A Completable carries no response body, so callers only learn whether the call succeeded.
     */
    fun updateTicketState(eventId: Long, eventDate: String, isTicketing: Boolean): Completable {
        return ticketService.updateTicketState(dataSource.apiKey, eventId, eventDate, isTicketing).subscribeOn(Schedulers.newThread())
    }

    fun updateVenueTickets(venueId: Long, tax: Double, isVenuePayer: Boolean): Single<ResponseMessage> {
        return ticketService.updateVenueTickets(venueId, dataSource.apiKey, tax, isVenuePayer).subscribeOn(Schedulers.newThread())
    }

    /**
     * eventId is passed last here, after eventDate, to match the venue service's order.
     */
    fun getSnapshot(venueId: Long, eventId: Long, eventDate: String): Observable<Snapshot> {
        return venueService.getVenueSnapshot(venueId, dataSource.apiKey, eventDate, eventId)
    }

    fun updateVenueState(venueId: Long, date: String, eventId: Long, state: State): Single<ResponseMessage> {
        return venueService.updateVenueState(venueId, dataSource.apiKey, date, eventId, state)
    }
}
