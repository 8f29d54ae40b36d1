/*
 * Retrofit calls for billing: subscribing a venue to a plan, cancelling the premium plan and
 * changing a saved card's holder details. The first two send a transfer object as the JSON body,
 * while the card update sends form fields. Each result comes back as an RxJava Observable that
 * emits the parsed response.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.billing.CancelPremium
import tech.lanbelix.mrblack.domain.models.billing.CreditCardTO
import tech.lanbelix.mrblack.domain.models.billing.SubscriptionVenueTO

/**
 * The venue's plan subscription and the saved cards behind it.
 */
interface RxSubscriptionService {

    /**
     * Sends the SubscriptionVenueTO as the JSON body, and the server's outcome comes back as a
     * ResponseMessage.
     */
    @POST("/api/v1/billing/subscription")
    fun subscribeVenue(
        @Query("api_key") apiKey: String?,
        @Body subscription: SubscriptionVenueTO,
    ): Observable<ResponseMessage>

    /**
     * Cancels through its own /cancel path with a CancelPremium body. Like subscribeVenue, it
     * takes only the api key as a query parameter.
     */
    @POST("/api/v1/billing/subscription/cancel")
    fun cancelPremium(
        @Query("api_key") apiKey: String?,
        @Body cancelPremium: CancelPremium,
    ): Observable<ResponseMessage>

    /**
     * Card holder name and address fields, form-encoded under the card API's names
     * (name, address_city, address_line1, ...).
     */
    @FormUrlEncoded
    @POST("/api/v1/billing/customer/{customerId}/source/{cardId}")
    fun updateCreditCard(
        @Path("customerId") customerId: String,
        @Path("cardId") cardId: String?,
        @Query("api_key") apiKey: String?,
        @FieldMap fields: Map<String, String>,
    ): Observable<CreditCardTO>
}
