/*
 * PUTs a batch of MiscSaleTO as a JSON array, with venue, event and date as query parameters.
 * @JvmSuppressWildcards keeps the list's Java signature free of a wildcard.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Query

import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.MiscSaleTO

interface RxMiscService {

    @PUT("/api/v1/misc/batch")
    fun putMiscSales(
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
        @Query("eventId") eventId: Long?,
        @Query("date") date: String?,
        @Body misc: List<@JvmSuppressWildcards MiscSaleTO>,
    ): Observable<ResponseMessage>
}
