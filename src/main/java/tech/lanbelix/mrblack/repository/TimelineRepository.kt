/*
 * Loads timeline pages for a venue or for a single reservation, and the events list for a venue
 * and date; each request carries the stored API key. getVenueTimeline takes its paging and filters
 * from a WrapperTimeline and returns the service's Single directly. In that call dateTo is passed
 * before dateFrom, so any change to the service signature must keep the positions in step.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.ReservationsService
import tech.lanbelix.mrblack.api.services.rx.RxEventsService
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.EventsList
import tech.lanbelix.mrblack.domain.models.TimelineItemTO
import tech.lanbelix.mrblack.domain.models.wrappers.fragments.WrapperTimeline
import tech.lanbelix.mrblack.source.DataSource

/**
 * The activity timeline of the venue or of one reservation.
 */
class TimelineRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    /**
     * All three services are created on first use from the same Retrofit setup.
     */
    private val venueService: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }
    private val reservationsService: ReservationsService by lazy {
        ApiService.getRetrofit(context, false).create(ReservationsService::class.java)
    }
    private val eventsService: RxEventsService by lazy {
        ApiService.getRetrofit(context, false).create(RxEventsService::class.java)
    }

    /** One page of the wrapper's query; an empty filter or date bound is left out. */
    fun getVenueTimeline(wrapper: WrapperTimeline): Single<List<TimelineItemTO>> =
        venueService.getVenueTimeline(wrapper.venueId, dataSource.apiKey, wrapper.index, wrapper.pageSize,
            wrapper.filter.ifEmpty { null }, wrapper.dateTo.ifEmpty { null }, wrapper.dateFrom.ifEmpty { null })

    /**
     * Only the reservation id and the key are sent. The result goes through the Repository single
     * helper, unlike the venue timeline.
     */
    fun getReservationTimeline(resoId: Long?): Single<List<TimelineItemTO>> =
        single(reservationsService.getReservationTimeline(resoId, dataSource.apiKey))

    /**
     * venueId is non-null here, unlike SnapshotRepository.getEvents, which accepts a null id.
     */
    fun getEvents(venueId: Long, date: String): Single<EventsList> = eventsService.getEvents(dataSource.apiKey, date, venueId)
}
