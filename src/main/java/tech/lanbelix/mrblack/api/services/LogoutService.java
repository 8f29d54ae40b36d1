/*
 * Declares Retrofit logout calls for the current session or all devices; both return Call<Void>,
 * so response bodies are discarded.
 */
package tech.lanbelix.mrblack.api.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LogoutService {
    @GET("/logout")
    Call<Void> logout(@Query("api_key") String apiKey);

    @GET("/logout/all")
    Call<Void> logoutFromAllDevices(@Query("api_key") String apiKey);
}
