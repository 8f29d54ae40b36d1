/*
 * Each method maps one endpoint to a Single that emits the decoded body once or fails on a non-2xx
 * answer. The API key always travels as a query parameter. Create and update send an EventInfo as
 * JSON. Calls keyed by id put it in the path, so Retrofit rejects a null id before anything is
 * sent. Dates are plain strings whose format the callers decide.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import tech.lanbelix.mrblack.domain.EventsList
import tech.lanbelix.mrblack.domain.NextDate
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.MinimumsTO

/**
 * Rx forms of the events calls of EventsService and VenueService, on the same paths.
 */
interface RxEventsService {

    @GET("/api/v1/events")
    fun getEvents(
        @Query("api_key") apiKey: String?,
        @Query("date") date: String?,
        @Query("venueId") venueId: Long?,
    ): Single<EventsList>

    @POST("/api/v1/events")
    fun createEvent(
        @Query("api_key") apiKey: String?,
        @Body eventInfo: EventInfo,
    ): Single<EventInfo>

    @PUT("/api/v1/events")
    fun updateEvent(
        @Query("api_key") apiKey: String?,
        @Body eventInfo: EventInfo,
    ): Single<ResponseMessage>

    /**
     * Takes the same body as updateEvent, on the instant sub-path, plus a date query parameter
     * that is left out when null.
     */
    @PUT("/api/v1/events/instant")
    fun updateEventInstant(
        @Query("api_key") apiKey: String?,
        @Query("date") date: String?,
        @Body eventInfo: EventInfo,
    ): Single<ResponseMessage>

    @GET("/api/v1/events/{id}/reservations")
    fun getReservations(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
    ): Single<ResponseMessage>

    /**
     * Deletion is a POST to a delete sub-path, not an HTTP DELETE.
     */
    @POST("/api/v1/events/{id}/delete")
    fun deleteEvent(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
    ): Single<ResponseMessage>

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's path, not the host
     * root. With the default API_URL, which ends at the root, both forms give the same URL. The
     * same holds for getPrevEventDate.
     */
    @GET("api/v1/venue/{id}/nextdate")
    fun getNextEventDate(
        @Path("id") venueId: Long?,
        @Query("api_key") apiKey: String?,
        @Query("from") from: String?,
    ): Single<NextDate>

    @GET("api/v1/venue/{id}/prevdate")
    fun getPrevEventDate(
        @Path("id") venueId: Long?,
        @Query("api_key") apiKey: String?,
        @Query("from") from: String?,
    ): Single<NextDate>

    @PUT("/api/v1/events/{id}/minimums")
    fun updateEventMinimums(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
        @Body minimums: MinimumsTO,
    ): Single<ResponseMessage>

    @GET("/api/v1/events/{id}/possync")
    fun syncPos(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
        @Query("date") date: String?,
    ): Single<ResponseMessage>
}
