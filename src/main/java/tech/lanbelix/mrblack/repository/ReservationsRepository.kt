/*
 * Backs the reservations screen with Retrofit services built on first use: reservations, seating,
 * sections, events, snapshot, layouts, notes, tables, prepayments and ticketing. Two kinds of
 * service are mixed. The Call-based ReservationsService, TablesService and TicketingService go
 * through the base single(), which runs the request blocking on the subscribing thread once per
 * subscription. The Rx services return their own streams. Every request takes dataSource.apiKey as
 * read when its method is called. Loaded reservations can also be kept in DataSource and read back
 * for the same venue.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.api.services.TablesService
import tech.lanbelix.mrblack.api.services.TicketingService
import tech.lanbelix.mrblack.api.services.rx.RxEventsService
import tech.lanbelix.mrblack.api.services.rx.RxInternalNoteService
import tech.lanbelix.mrblack.api.services.rx.RxReservationsService
import tech.lanbelix.mrblack.api.services.rx.RxSectionsService
import tech.lanbelix.mrblack.api.services.rx.RxTablesService
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.EventsList
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.ReservationsLists
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.SectionMinimumsTO
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.TableWithSeating
import tech.lanbelix.mrblack.domain.TablesMinimumsTO
import tech.lanbelix.mrblack.domain.models.LayoutTO
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO
import tech.lanbelix.mrblack.domain.models.State
import tech.lanbelix.mrblack.domain.models.ticketing.EventTicketItemTO
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResosAndTables
import tech.lanbelix.mrblack.source.DataSource

/**
 * The main reservations screen: tonight's reservation lists and the snapshot counters of the
 * current event, and the changes made from its rows.
 */
class ReservationsRepository(context: Context, private val dataSource: DataSource) :
    Repository(context, dataSource) {

    /**
     * Call-based, so its calls go through single(). Not to be confused with reservationService
     * below, which is the Rx interface.
     */
    private val reservationsService: ReservationsService by lazy {
        ApiService.getRetrofit(context, false).create(ReservationsService::class.java)
    }
    /**
     * The Rx reservations interface, used for state changes and full updates.
     */
    private val reservationService: RxReservationsService by lazy {
        ApiService.getRetrofit(context, false).create(RxReservationsService::class.java)
    }
    /**
     * A nested Rx interface, used in this class only by updatePrepaymentRequest.
     */
    private val prepaymentService: RxReservationsService.RxPrepaymentService by lazy {
        ApiService.getRetrofit(context, false).create(RxReservationsService.RxPrepaymentService::class.java)
    }
    private val eventsService: RxEventsService by lazy {
        ApiService.getRetrofit(context, false).create(RxEventsService::class.java)
    }
    private val venueService: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }
    private val noteService: RxInternalNoteService by lazy {
        ApiService.getRetrofit(context, false).create(RxInternalNoteService::class.java)
    }
    /**
     * The Call-based seating service. tableService below is the Rx one, used for minimums and the
     * seated flag.
     */
    private val tablesService: TablesService by lazy {
        ApiService.getRetrofit(context, false).create(TablesService::class.java)
    }
    private val tableService: RxTablesService by lazy {
        ApiService.getRetrofit(context, false).create(RxTablesService::class.java)
    }
    /**
     * Call-based. Both ticket methods wrap it in single().
     */
    private val ticketingService: TicketingService by lazy {
        ApiService.getRetrofit(context, false).create(TicketingService::class.java)
    }
    private val sectionsService: RxSectionsService by lazy {
        ApiService.getRetrofit(context, false).create(RxSectionsService::class.java)
    }

    /** The event's ticket items on the date, for the guest list's Tickets tab. */
    fun getEventTickets(eventId: Long?, date: String?): Single<List<EventTicketItemTO>> =
        single(ticketingService.getEventTickets(eventId, dataSource.apiKey, date))

    /** Checks a ticket item in at the door. */
    fun redeemTicket(ticketItemId: String?): Single<ResponseMessage> =
        single(ticketingService.redeemTicket(dataSource.apiKey, ticketItemId, true))

    /**
     * Call-based and wrapped by single(). The key goes first here, followed by the venue, date and
     * event.
     */
    fun getReservations(venueId: Long?, date: String?, eventId: Long?): Single<ReservationsLists> =
        single(reservationsService.getReservations(dataSource.apiKey, venueId, date, eventId))

    /** Kept for offline use while the profile's "Offline reservations" switch is on. */
    fun storeReservations(stored: WrapperResosAndTables) {
        // With the switch off nothing is written, and any copy stored earlier stays as it was.
        if (offlineEnabled()) dataSource.storeObject(EmployersRepository.STORED_RESERVATIONS, stored)
    }

    /**
     * Reads synchronously on the caller's thread. Returns null when nothing is stored or the copy
     * belongs to another venue. For example, a copy saved for venue 12 and asked for with 15 gives
     * null.
     */
    fun getStoredReservations(venueId: Long?): WrapperResosAndTables? =
        dataSource.getStoredObject(EmployersRepository.STORED_RESERVATIONS, WrapperResosAndTables::class.java)?.takeIf { it.venueId == venueId }

    /** Tonight's tables with the reservations that hold them. */
    fun getSeating(venueId: Long?, date: String?, eventId: Long?): Single<List<TableWithSeating>> =
        single(tablesService.getTablesWithSeating(venueId, date, eventId, dataSource.apiKey))

    /** The venue's sections on the date, with their closed flag, minimum and staff. */
    fun getSections(venueId: Long?, eventId: Long?, date: String?): Observable<List<TableSectionTO>> =
        sectionsService.getSectionMinimums(dataSource.apiKey, venueId, eventId, date)

    /**
     * Sends the whole minimums list in one request for that venue, event and date.
     */
    fun updateSectionMinimums(venueId: Long?, eventId: Long?, date: String?, minimums: List<SectionMinimumsTO>): Single<ResponseMessage> =
        sectionsService.updateSectionMinimums(dataSource.apiKey, venueId, eventId, date, minimums)

    fun getEvents(venueId: Long?, date: String?): Single<EventsList> =
        eventsService.getEvents(dataSource.apiKey, date, venueId)

    /**
     * The return type is left to the venue service: the same snapshot stream that
     * MainRepository.getSnapshot declares. Here the date may be null.
     */
    fun getSnapshot(venueId: Long?, eventId: Long?, date: String?) =
        venueService.getVenueSnapshot(venueId, dataSource.apiKey, date, eventId)

    /** The venue's floor layouts, for the map. */
    fun getLayouts(venueId: Long?): Observable<List<LayoutTO>> =
        venueService.getVenueLayouts(venueId, dataSource.apiKey, null)

    /**
     * state is sent for the given venue, event and date. The key is placed after the venue id.
     */
    fun updateVenueState(venueId: Long?, eventId: Long?, date: String?, state: State): Single<ResponseMessage> =
        venueService.updateVenueState(venueId, dataSource.apiKey, date, eventId, state)

    /**
     * message defaults to an empty string, so a state change can be sent without text.
     */
    fun updateReservationState(resoId: Long?, newState: String, message: String = ""): Observable<ResponseMessage> =
        reservationService.updateReservationState(resoId, dataSource.apiKey, newState, message)

    fun updateReservation(reservationInfo: ReservationInfo): Observable<ResponseMessage> =
        reservationService.updateReservation(dataSource.apiKey, reservationInfo)

    fun updatePrepaymentRequest(resoId: Long?, requestTO: PrepaymentRequestTO): Observable<ResponseMessage> =
        prepaymentService.updatePrepaymentRequest(resoId, dataSource.apiKey, requestTO)

    /**
     * One request carries all the table minimums for the event and date.
     */
    fun updateTableMinimum(venueId: Long?, eventId: Long?, eventDate: String?, tablesMinimums: List<TablesMinimumsTO>): Single<ResponseMessage> =
        tableService.setTableMinimums(dataSource.apiKey, venueId, eventId, eventDate, tablesMinimums)

    /** Marks a table seated for the date, or (seated false) free again. */
    fun markSeated(tableId: Long?, date: String?, seated: Boolean): Single<ResponseMessage> =
        tableService.markSeated(tableId, dataSource.apiKey, date, seated)

    /**
     * add and update send the whole InternalNoteTO, while deleteNote needs only the note's id.
     */
    fun addNote(internalNoteTO: InternalNoteTO): Observable<ResponseMessage> =
        noteService.addInternalNote(dataSource.apiKey, internalNoteTO)

    fun updateNote(internalNoteTO: InternalNoteTO): Observable<ResponseMessage> =
        noteService.updateInternalNote(dataSource.apiKey, internalNoteTO)

    fun deleteNote(internalNoteId: Long?): Observable<ResponseMessage> =
        noteService.deleteInternalNote(internalNoteId, dataSource.apiKey)
}
