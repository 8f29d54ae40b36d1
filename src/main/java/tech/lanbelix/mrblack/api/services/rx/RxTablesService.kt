/*
 * Retrofit calls for a venue's tables: reading tables with their seating for a date or event,
 * marking a table seated, and setting table minimums for one date or for a whole event. Nullable
 * query parameters that are null are dropped from the URL. Every call except getSeatingTables
 * sends the api key. The minimums calls send their list as the JSON body and report the result as
 * a ResponseMessage.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.TableWithSeating
import tech.lanbelix.mrblack.domain.TablesMinimumsTO

/**
 * Rx forms of the table calls of TablesService, on the same paths.
 */
interface RxTablesService {

    /**
     * Takes date before eventId, the reverse of getSeatingTables. Retrofit names each query
     * parameter by its annotation, so the order matters only to Kotlin callers passing arguments
     * by position.
     */
    @GET("/api/v1/tables/seating")
    fun getTablesWithSeating(
        @Query("venueId") venueId: Long?,
        @Query("date") date: String?,
        @Query("eventId") eventId: Long?,
        @Query("api_key") apiKey: String?,
    ): Observable<List<TableWithSeating>>

    /**
     * The tables seated for one user; identified by the user id, with no api key.
     */
    @GET("/api/v1/tables/seating/user")
    fun getSeatingTables(
        @Query("venueId") venueId: Long?,
        @Query("eventId") eventId: Long?,
        @Query("date") date: String?,
        @Query("userId") userId: Int?,
    ): Observable<List<TableWithSeating>>

    /**
     * seated is a non-null Boolean, so it is always sent, as seated=true or seated=false. The
     * table id goes in the path and the date goes as a query parameter.
     */
    @PUT("/api/v1/tables/{id}/markSeated")
    fun markSeated(
        @Path("id") tableId: Long?,
        @Query("api_key") apiKey: String?,
        @Query("date") date: String?,
        @Query("seated") seated: Boolean,
    ): Single<ResponseMessage>

    @POST("/api/v1/tables/minimums")
    fun setTableMinimums(
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
        @Query("eventId") eventId: Long?,
        @Query("date") date: String?,
        @Body minimums: List<@JvmSuppressWildcards TablesMinimumsTO>,
    ): Single<ResponseMessage>

    /**
     * This is the event-wide form of setTableMinimums: it sends the same body to the /event path,
     * with no date parameter.
     */
    @POST("/api/v1/tables/minimums/event")
    fun setEventTableMinimums(
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
        @Query("eventId") eventId: Long?,
        @Body minimums: List<@JvmSuppressWildcards TablesMinimumsTO>,
    ): Single<ResponseMessage>
}
