/*
 * Billing calls for a venue. getAdanceInfo and getSquareLink read an AdvancedInfoTO and a
 * SquareTO. updateContactEmail PUTs an UpdateEmailTO. Each Observable emits the decoded body once,
 * or errors on a non-2xx answer.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

import tech.lanbelix.mrblack.domain.models.venue.settings.data.AdvancedInfoTO
import tech.lanbelix.mrblack.domain.models.venue.settings.data.SquareTO
import tech.lanbelix.mrblack.domain.models.venue.settings.data.UpdateEmailTO

interface RxBillingService {

    @GET("/api/v1/billing/advanced")
    fun getAdanceInfo(
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
    ): Observable<AdvancedInfoTO>

    /**
     * Unit as the body type means no response body is decoded.
     */
    @PUT("/api/v1/billing/invoice/email")
    fun updateContactEmail(
        @Query("api_key") apiKey: String?,
        @Body updateEmailTO: UpdateEmailTO,
    ): Observable<Unit>

    @GET("/api/v1/billing/square")
    fun getSquareLink(
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
    ): Observable<SquareTO>
}
