/*
 * Declares Retrofit endpoints that read and update a guest's customer info, both addressed by the
 * guest id in the URL path.
 */
package tech.lanbelix.mrblack.api.services;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.models.CustomerInfo;

public interface GuestService {

    /**
     * The read passes venueId but the update below does not, so only the api_key and path id scope
     * the write.
     */
    @GET("/api/v1/guestinfo/{id}/customerInfo")
    Call<CustomerInfo> getCustomerInfo(@Path("id") Long id,
                                       @Query("api_key") String apiKey,
                                       @Query("venueId") Long venueId);

    @PUT("/api/v1/guestinfo/{id}/customerInfo")
    Call<ResponseMessage> updateCustomerInfo(@Path("id") Long id,
                                             @Query("api_key") String apiKey,
                                             @Body CustomerInfo customerInfo);
}
