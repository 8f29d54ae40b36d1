/*
 * Gives the end-of-day screens their network calls and builds the local model they display. Each
 * service interface gets its own Retrofit proxy, created the first time a call needs it. Every
 * forwarding method reads the API key from the shared DataSource when it is called and passes it
 * on with the caller's arguments. The callers subscribe to the returned Single or Observable. Only
 * getEodData works without the network: it builds its result from objects the caller already
 * holds.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import tech.lanbelix.mrblack.api.services.rx.RxEventsService
import tech.lanbelix.mrblack.api.services.rx.RxInternalNoteService
import tech.lanbelix.mrblack.api.services.rx.RxMiscService
import tech.lanbelix.mrblack.api.services.rx.RxReservationsService
import tech.lanbelix.mrblack.api.services.rx.RxTablesService
import tech.lanbelix.mrblack.api.services.rx.RxUsersService
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.TablesMinimumsTO
import tech.lanbelix.mrblack.domain.models.CustomerInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.MiscSaleTO
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.eod.EndOfDayTO
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperModelEod
import tech.lanbelix.mrblack.source.DataSource

class EodRepository(context: Context, private val dataSource: DataSource) :  Repository(context, dataSource){

    /**
     * Each lazy delegate calls Retrofit.getRetrofit(context, false) once, on first access, and
     * keeps the created proxy for later calls. Building the repository therefore creates no
     * proxies, and unused services are never created. All seven delegates pass the same false
     * argument.
     */
    private val customerService: RxUsersService.CustomerService by lazy { Retrofit.getRetrofit(context, false).create(RxUsersService.CustomerService::class.java) }
    private val eventsService: RxEventsService by lazy { Retrofit.getRetrofit(context, false).create(RxEventsService::class.java) }
    private val noteService: RxInternalNoteService by lazy { Retrofit.getRetrofit(context, false).create(RxInternalNoteService::class.java) }
    private val reservationService: RxReservationsService by lazy { Retrofit.getRetrofit(context, false).create(RxReservationsService::class.java) }
    private val tableService: RxTablesService by lazy { Retrofit.getRetrofit(context, false).create(RxTablesService::class.java) }
    private val venueService: RxVenueService by lazy {Retrofit.getRetrofit(context, false).create(RxVenueService::class.java)}
    private val miscService: RxMiscService by lazy{Retrofit.getRetrofit(context, false).create(RxMiscService::class.java)}

    /**
     * The API key's position differs per service (second here, first for tables), so each
     * forwarder must match its interface's parameter order. The key is read when this method runs,
     * not when the Single is subscribed.
     */
    fun getEndOfDay(venueId: Long?,eventId: Long?, eventDate: String?): Single<EndOfDayTO> = venueService.getEndOfDay(venueId, dataSource.apiKey,eventId,eventDate)
    fun updateTableMinimum(venueId: Long?,eventId: Long?, eventDate: String?,tablesMinimumsTO:List<TablesMinimumsTO>): Single<ResponseMessage> = tableService.setTableMinimums(dataSource.apiKey, venueId,eventId, eventDate,tablesMinimumsTO)
    /**
     * Returns an Observable rather than a Single, matching what the reservations service declares.
     */
    fun updateReservation(reservationInfo: ReservationInfo): Observable<ResponseMessage> = reservationService.updateReservation(dataSource.apiKey, reservationInfo)
    fun updateNote(internalNoteTO: InternalNoteTO): Observable<ResponseMessage> = noteService.updateInternalNote(dataSource.apiKey,internalNoteTO)
    /**
     * Unlike updateNote, the note id comes before the API key.
     */
    fun deleteNote(internalNoteId: Long):Observable<ResponseMessage> = noteService.deleteInternalNote(internalNoteId, dataSource.apiKey)
    fun getGuestInfo(guestInfoId: Long?, venueId: Long?): Observable<CustomerInfo> = customerService.getCustomerInfo(guestInfoId, dataSource.apiKey,venueId)
    fun syncPos(eventId: Long?,eventDate: String?): Single<ResponseMessage> = eventsService.syncPos(eventId,dataSource.apiKey,eventDate)
    fun putMiscSales(venueId: Long?, eventId: Long?,eventDate: String?,miscSales: List<MiscSaleTO>): Observable<ResponseMessage> = miscService.putMiscSales(dataSource.apiKey,venueId,eventId, eventDate,miscSales)
    fun detachCheck(reservationId:Long?, checkId:String?): Observable<ResponseMessage> = reservationService.detachCheck(reservationId, dataSource.apiKey, checkId)

    /**
     * Builds the wrapper in memory. A venue whose venueRoles is null yields an empty roles list,
     * so WrapperModelEod never receives null roles. The currency symbol, POS flag and hasBS are
     * copied straight from the venue.
     */
    fun getEodData(venue: Venue, event: EventInfo): WrapperModelEod{
        val venueRoles = venue.venueRoles ?: listOf()
        return WrapperModelEod(venueRoles,venue.currencySymbol, event,venue.posConfigured, venue.hasBS)
    }
}
