/*
 * Declares Retrofit endpoints that send a PayInfoTO body with the api_key to create or update pay
 * info.
 */
package tech.lanbelix.mrblack.api.services;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.models.PayInfoTO;

public interface PayInfoService {

    @POST("/api/v1/payinfo")
    Call<ResponseMessage> createPayInfo(@Body PayInfoTO payInfoTO,
                                        @Query("api_key") String apiKey);

    @Deprecated
    @PUT("/api/v1/payinfo")
    Call<ResponseMessage> updatePayInfo(@Body PayInfoTO payInfoTO,
                                        @Query("api_key") String apiKey);
}
