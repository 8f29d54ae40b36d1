/*
 * Loads and edits one reservation through the Call-based ReservationsService and
 * ColoredTagsService. Each call is wrapped by the base observable(), so every request runs
 * blocking on the subscribing thread and again on each subscription. The snapshot and event list
 * come straight from the Rx venue and events services. preferredTable and driverRequest read the
 * stored additional settings each time they are read, so they follow the last
 * setAdditionalSettings and are false when none are stored.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.ColoredTagsService
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.api.services.rx.RxEventsService
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.EventsList
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.Snapshot
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEvent
import tech.lanbelix.mrblack.enums.AssignReservationTypeEnum
import tech.lanbelix.mrblack.source.DataSource

/**
 * One reservation: its details, the changes made on the details screen, and the event night it
 * belongs to.
 */
class ResoDetailsRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val reservationsService: ReservationsService by lazy {
        ApiService.getRetrofit(context, false).create(ReservationsService::class.java)
    }
    private val tagsService: ColoredTagsService by lazy {
        ApiService.getRetrofit(context, false).create(ColoredTagsService::class.java)
    }
    private val venueService: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }
    private val eventsService: RxEventsService by lazy {
        ApiService.getRetrofit(context, false).create(RxEventsService::class.java)
    }

    /** The venue asks for a preferred table (true) rather than a preferred section. */
    val preferredTable: Boolean
        get() = dataSource.additionalSettings?.preferredTable ?: false

    /** The venue offers the driver request on reservations. */
    val driverRequest: Boolean
        get() = dataSource.additionalSettings?.driverRequest ?: false

    /**
     * A null body ends the stream in an error, because observable() emits whatever the body holds.
     */
    fun getReservationInfo(resoId: Long?): Observable<ReservationInfo> =
        observable(reservationsService.getReservation(resoId, dataSource.apiKey))

    /** approved: the reservation comes with its table already chosen. */
    fun createReservation(reservation: ReservationInfo, approved: Boolean): Observable<ReservationInfo> =
        observable(reservationsService.createReservation(dataSource.apiKey, approved, reservation))

    /**
     * Sends the whole ReservationInfo. The answer is a message, not the updated reservation,
     * unlike createReservation.
     */
    fun updateReservation(reservation: ReservationInfo): Observable<ResponseMessage> =
        observable(reservationsService.updateReservation(dataSource.apiKey, reservation))

    /**
     * Emits one message on success. A non-2xx answer fails the stream with HttpException.
     */
    fun deleteReservation(resoId: Long?): Observable<ResponseMessage> =
        observable(reservationsService.deleteReservation(resoId, dataSource.apiKey))

    /**
     * newDate must not be null here, though the reservation and event ids may be.
     */
    fun moveReservation(resoId: Long?, eventId: Long?, newDate: String): Observable<ResponseMessage> =
        observable(reservationsService.moveReservation(resoId, dataSource.apiKey, eventId, newDate))

    /**
     * Always sends ADD_RESERVATION, as its toString() text, as the assign type, with the table as
     * the body.
     */
    fun assignTable(resoId: Long?, table: TableInfo): Observable<ResponseMessage> =
        observable(reservationsService.assignTable(resoId, dataSource.apiKey, AssignReservationTypeEnum.ADD_RESERVATION.toString(), table))

    /**
     * ticketId may be null and is passed on as is.
     */
    fun assignTicket(resoId: Long?, ticketId: String?): Observable<ResponseMessage> =
        observable(reservationsService.assignTicket(resoId, dataSource.apiKey, ticketId))

    /**
     * Sends the full tag list for the reservation and venue. The answer is a list of TagTO, not a
     * message.
     */
    fun updateTags(resoId: Long?, venueId: Long?, tags: List<TagTO>): Observable<List<TagTO>> =
        observable(tagsService.updateReservationTags(resoId, dataSource.apiKey, venueId, tags))

    /**
     * Each subscription sends the request again, so resubscribing resends the confirmation. The
     * same holds for resendEmail.
     */
    fun resendSms(resoId: Long?): Observable<ResponseMessage> =
        observable(reservationsService.resendConfirmationSms(resoId, dataSource.apiKey))

    fun resendEmail(resoId: Long?): Observable<ResponseMessage> =
        observable(reservationsService.resendConfirmationEmail(resoId, dataSource.apiKey))

    /**
     * Unpacks the wrapper and passes its id as the event id, together with its venue id and date.
     */
    fun getSnapshot(wrapper: WrapperEvent): Observable<Snapshot> =
        venueService.getVenueSnapshot(wrapper.venueId, dataSource.apiKey, wrapper.date, wrapper.id)

    /**
     * The same events call as ReservationsRepository.getEvents: key first, then date, then venue.
     */
    fun getEvents(venueId: Long?, date: String?): Single<EventsList> = eventsService.getEvents(dataSource.apiKey, date, venueId)
}
