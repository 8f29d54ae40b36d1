/*
 * Retrofit calls that switch ticketing for an event on a date, and set a venue's ticket tax and
 * which side pays. Both use PUT and send every value as a query parameter.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import tech.lanbelix.mrblack.domain.ResponseMessage

/**
 * Turning ticketing on or off for an event, and the venue's ticket terms.
 */
interface RxTicketService {

    /**
     * The event id is sent under the query name id. The Completable carries no value, only success
     * or an error.
     */
    @PUT("/api/v1/events/instant/ticketing")
    fun updateTicketState(
        @Query("api_key") apiKey: String?,
        @Query("id") eventId: Long?,
        @Query("date") date: String?,
        @Query("isTicketing") isTicketing: Boolean,
    ): Completable

    /**
     * tax and isVenuePayer are non-null, so both are always sent. Retrofit writes the Double with
     * toString, so 8.5 goes as tax=8.5.
     */
    @PUT("/api/v1/venue/{id}/ticketing")
    fun updateVenueTickets(
        @Path("id") venueId: Long?,
        @Query("api_key") apiKey: String?,
        @Query("tax") tax: Double,
        @Query("isVenuePayer") isVenuePayer: Boolean,
    ): Single<ResponseMessage>
}
