/*
 * Supplies the upcoming-reservations screens with their network calls and with the section maps
 * they display. Each call goes through one of three Retrofit services built lazily on first use
 * and always sends the API key from the shared DataSource. Results come back as Rx Observables
 * that the caller subscribes to. Reservations from getUpcomingResos, together with the events from
 * getUpcomingEvents, are then passed to one of the three map builders, which group them into
 * ordered sections of UI items.
 */
package tech.lanbelix.mrblack.repository

import android.annotation.SuppressLint
import android.content.Context
import io.reactivex.rxjava3.core.Observable
import tech.lanbelix.mrblack.api.services.rx.RxReservationsService
import tech.lanbelix.mrblack.api.services.rx.RxUpcomingService
import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.UpcomingReservations
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions
import tech.lanbelix.mrblack.domain.models.upcoming.EventInfoWithBottleService
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperUpcomingResos
import tech.lanbelix.mrblack.enums.UpcomingEnum
import tech.lanbelix.mrblack.extension.currency
import tech.lanbelix.mrblack.extension.haveCommunications
import tech.lanbelix.mrblack.source.DataSource

/**
 * Silences the lint warning about unused Rx results; methods here only build and return streams
 * and never subscribe themselves.
 */
@SuppressLint("CheckResult")
class UpcomingRepository(context: Context,
                         private val className: String,
                         private val dataSource: DataSource) : Repository(context, dataSource) {

    /**
     * Created on first access from the constructor's context; each of the three lazy blocks calls
     * getRetrofit(context, false) on its own.
     */
    private val reservationService: RxReservationsService by lazy {
        ApiService.getRetrofit(context, false).create(RxReservationsService::class.java)
    }

    private val upcomingService: RxUpcomingService by lazy {
        ApiService.getRetrofit(context, false).create(RxUpcomingService::class.java)
    }

    private val prepaymentService: RxReservationsService.RxPrepaymentService by lazy {
        ApiService.getRetrofit(context, false).create(RxReservationsService.RxPrepaymentService::class.java)
    }

    fun updatePrepaymentRequest(resoId: Long?, requestTO: PrepaymentRequestTO?): Observable<ResponseMessage> {
        return prepaymentService.updatePrepaymentRequest(resoId, dataSource.apiKey, requestTO)
    }

    fun getUpcomingEvents(venueId: Long?, query: String): Observable<List<EventInfoWithBottleService>> {
        return upcomingService.getUpcomingEvents(venueId, dataSource.apiKey, false, query)
    }

    /**
     * The message defaults to an empty string, so a state change with no note still sends the
     * field.
     */
    fun updateReservationState(resoId: Long, newState: String, message: String = ""): Observable<ResponseMessage> {
        return reservationService
            .updateReservationState(id = resoId,
                apiKey = dataSource.apiKey,
                status = newState,
                message = message)
    }

    fun updateReservation(reservationInfo: ReservationInfo): Observable<ResponseMessage> {
        return reservationService
            .updateReservation(dataSource.apiKey, reservationInfo)
    }

    /**
     * The page argument becomes the page index; the page size is whatever WrapperUpcomingResos
     * supplies, since none is given here.
     */
    fun getUpcomingResos(
        venueId: Long?,
        event: EventInfoWithBottleService,
        page: Int,
        type: UpcomingEnum,
        searchText: String = ""
    ): Observable<UpcomingReservations> {
        val upcomingResosWr: WrapperUpcomingResos =
            WrapperUpcomingResos(venueId, event.id, event.date, page, type = type, searchText = searchText)
        // Two filters come from type: the pending flag is true only for PENDING, and the type text
        // is empty for ALL and otherwise the enum's toString(). PENDING sends true plus its
        // toString() text, while ALL sends false and "".
        return upcomingService.getUpcomingEventReservations(
            upcomingResosWr.eventId,
            dataSource.apiKey,
            upcomingResosWr.venueId,
            upcomingResosWr.eventDate,
            upcomingResosWr.pageIndex,
            upcomingResosWr.pageSize,
            upcomingResosWr.type == UpcomingEnum.PENDING,
            upcomingResosWr.searchText,
            if (upcomingResosWr.type != UpcomingEnum.ALL) upcomingResosWr.type.toString() else ""
        )
    }

    /**
     * Currency comes from the venue's currency() extension, as in getUpcomingUiMap but not
     * getApprovedUiMap.
     */
    fun getPendingMap(venue: Venue,
                      rolesHelper: RolesHelper,
                      upcomingResos: UpcomingReservations,
                      upcomingEvents: List<EventInfoWithBottleService>): LinkedHashMap<ReservationUi.SectionUi,
            List<ReservationUi.PendingUi>> {
        return ReservationsUiExtensions.toPendingMap(
            data = upcomingResos,
            rolesHelper = rolesHelper,
            venueRoles = venue.venueRoles,
            currency = venue.currency(),
            events = upcomingEvents,
            haveCommunications = venue.haveCommunications(),
            className = this.className
        )
    }

    /**
     * Unlike the pending map, this needs the user id and the POS flag but not the venue roles.
     */
    fun getApprovedUiMap(userId: Long,
                         venue: Venue,
                         rolesHelper: RolesHelper,
                         upcomingResos: UpcomingReservations,
                         upcomingEvents: List<EventInfoWithBottleService>): LinkedHashMap<ReservationUi.SectionUi,
            List<ReservationUi.ApprovedUi>> {
        return ReservationsUiExtensions.toApprovedMap(
            data = upcomingResos,
            rolesHelper = rolesHelper,
            userId = userId,
            currency = venue.currencySymbol.let {
                // Falls back from currencySymbol to currency to an empty string; a null symbol
                // with currency "USD" gives "USD", and both null give "".
                it ?: venue.currency.let { curr -> curr ?: "" }
            },
            isPos = venue.posConfigured,
            events = upcomingEvents,
            haveCommunications = venue.haveCommunications(),
            className = this.className
        )
    }

    fun getUpcomingUiMap(userId: Long,
                         venue: Venue,
                         rolesHelper: RolesHelper,
                         upcomingResos: UpcomingReservations,
                         upcomingEvents: List<EventInfoWithBottleService>): LinkedHashMap<ReservationUi.SectionUi,
            List<ReservationUi>> {
        // The combined map takes both venueRoles and the POS flag, which the pending and approved
        // builders each take only one of.
        return ReservationsUiExtensions.toUpcomingAllMap(
            data = upcomingResos,
            rolesHelper = rolesHelper,
            venueRoles = venue.venueRoles,
            currency = venue.currency(),
            userId = userId,
            posConfigured = venue.posConfigured,
            haveCommunications = venue.haveCommunications(),
            events = upcomingEvents,
            className = this.className
        )
    }
}
