/*
 * Declares the Retrofit endpoints for a venue's billing data: reading billing info and the Stripe
 * customer, updating the billing email, subscribing to a plan, looking up coupons, and attaching
 * or defaulting payment sources. Each method only builds a lazy Call, and nothing is sent until
 * the caller executes or enqueues it. Every request carries the api_key query parameter.
 */
package tech.lanbelix.mrblack.api.services;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.models.billing.BillingInfo;
import tech.lanbelix.mrblack.domain.models.billing.CouponTO;
import tech.lanbelix.mrblack.domain.models.billing.CustomerTO;
import tech.lanbelix.mrblack.domain.models.billing.SubscribeVenueAction;

public interface BillingService {

    /**
     * Retrofit drops a query parameter whose argument is null, so a null id sends this request
     * with no venueId at all.
     */
    @GET("/api/v1/billing/info")
    Call<BillingInfo> getVenueBillingInfo(@Query("api_key") String apiKey,
                                          @Query("venueId") Long id);

    @PUT("/api/v1/billing/email")
    Call<ResponseMessage> updateEmail(@Query("api_key") String apiKey,
                                      @Query("venueId") Long id,
                                      @Body BillingInfo billingInfo);

    @POST("/api/v1/billing/subscription")
    Call<ResponseMessage> subscribeCustomerToPlan(@Query("api_key") String apiKey,
                                                  @Body SubscribeVenueAction subscribeVenueAction);

    /**
     * The coupon code fills the path and is URL-encoded there; a null code makes Retrofit throw
     * instead of building the request.
     */
    @GET("/api/v1/billing/coupon/{id}")
    Call<CouponTO> getCouponInfo(@Path("id") String couponCode,
                                 @Query("api_key") String apiKey);

    @GET("/api/v1/billing/customer")
    Call<CustomerTO> getStripeCustomer(@Query("api_key") String apiKey,
                                       @Query("venueId") Long id);

    /**
     * Unlike the other writes, the source id travels as a query value and the request has no body.
     */
    @POST("/api/v1/billing/source")
    Call<CustomerTO> setStripeSourceToVenue(@Query("api_key") String apiKey,
                                            @Query("venueId") Long id,
                                            @Query("sourceId") String sourceId);

    @PUT("/api/v1/billing/source/{id}/default")
    Call<ResponseMessage> updateStripeSource(@Path("id") String sourceId,
                                             @Query("api_key") String apiKey,
                                             @Query("venueId") Long id);
}
