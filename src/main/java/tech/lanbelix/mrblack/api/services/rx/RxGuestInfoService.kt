/*
 * Posts a JSON list of AdditionalGuestModel to one reservation. resoId is a non-null Long, so
 * Kotlin callers must have the id first. The Observable emits the server's ResponseMessage once.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.reso.AdditionalGuestModel

/**
 * Adds named guests to a reservation (the list RxAdditionalGuestService reads).
 */
interface RxGuestInfoService {

    @POST("/api/v1/reservation/{id}/guests")
    fun addAdditionalGuests(
        @Path("id") resoId: Long,
        @Query("api_key") apiKey: String?,
        @Body guests: List<AdditionalGuestModel>,
    ): Observable<ResponseMessage>
}
