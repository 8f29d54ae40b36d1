/*
 * Declares Retrofit calls that read and write spending minimums per table section of a venue,
 * returned as RxJava types. Each call sends the api key, venue id and event id as query
 * parameters, and Retrofit leaves out any query parameter whose value is null.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.SectionMinimumsTO
import tech.lanbelix.mrblack.domain.TableSectionTO

/**
 * Rx forms of the section minimum calls of SectionsService, on the same paths.
 */
interface RxSectionsService {

    /**
     * Reads the sections with their minimums for the given venue, event or date.
     */
    @GET("/api/v1/sections/minimums")
    fun getSectionMinimums(
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
        @Query("eventId") eventId: Long?,
        @Query("date") date: String?,
    ): Observable<List<TableSectionTO>>

    @POST("/api/v1/sections/minimums")
    fun updateSectionMinimums(
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
        @Query("eventId") eventId: Long?,
        @Query("date") date: String?,
        @Body minimums: List<@JvmSuppressWildcards SectionMinimumsTO>,
    ): Single<ResponseMessage>

    /**
     * This is the event-wide form of updateSectionMinimums: it sends the same body to the /event
     * path, with no date parameter.
     */
    @POST("/api/v1/sections/minimums/event")
    fun updateEventSectionMinimums(
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
        @Query("eventId") eventId: Long?,
        @Body minimums: List<@JvmSuppressWildcards SectionMinimumsTO>,
    ): Single<ResponseMessage>
}
