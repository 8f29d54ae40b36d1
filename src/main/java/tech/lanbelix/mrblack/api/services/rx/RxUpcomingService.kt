/*
 * Retrofit calls for upcoming items: a venue's upcoming events with bottle service data, and one
 * event's reservations, one page at a time. Both take isPending and searchText as query filters
 * and return an RxJava Observable that emits the parsed result.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import tech.lanbelix.mrblack.domain.UpcomingReservations
import tech.lanbelix.mrblack.domain.models.upcoming.EventInfoWithBottleService

/**
 * Rx forms of the upcoming calls of VenueService and EventsService, on the same paths.
 */
interface RxUpcomingService {

    /**
     * searchText is non-null here, so the parameter is always present. In
     * getUpcomingEventReservations it is nullable and is left out of the query when null.
     */
    @GET("/api/v1/venue/{id}/upcoming/events")
    fun getUpcomingEvents(
        @Path("id") venueId: Long?,
        @Query("api_key") apiKey: String?,
        @Query("isPending") isPending: Boolean,
        @Query("searchText") searchText: String,
    ): Observable<List<EventInfoWithBottleService>>

    /**
     * type is the UpcomingEnum name of the filter, "" for all.
     */
    @GET("/api/v1/events/{id}/upcoming/reservations")
    fun getUpcomingEventReservations(
        @Path("id") eventId: Long?,
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
        @Query("eventDate") eventDate: String?,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("isPending") isPending: Boolean,
        @Query("searchText") searchText: String?,
        @Query("type") type: String,
    ): Observable<UpcomingReservations>
}
