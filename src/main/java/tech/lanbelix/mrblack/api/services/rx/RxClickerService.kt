/*
 * getClickerStats reads CurrentClickerStats by venue and event, and a null eventId drops that
 * parameter from the URL. sendAlert posts an AlertClicker and gets a ResponseMessage back.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import tech.lanbelix.mrblack.domain.CurrentClickerStats
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.AlertClicker

interface RxClickerService {

    @GET("/api/v1/clicker/state")
    fun getClickerStats(
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
        @Query("eventId") eventId: Long?,
    ): Observable<CurrentClickerStats>

    @POST("/api/v1/clicker/alert")
    fun sendAlert(
        @Query("api_key") apiKey: String?,
        @Body alertClicker: AlertClicker,
    ): Observable<ResponseMessage>
}
