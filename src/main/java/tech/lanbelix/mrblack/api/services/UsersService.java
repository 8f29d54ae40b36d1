/*
 * Declares the user-account HTTP endpoints for Retrofit: requesting a security code and an API
 * key, reading and updating the current user and their settings, per-venue customer info, and
 * registering tokens. Most calls authenticate with the api_key query; getApiKey, getSecurityCode,
 * getSecurityCodeByFacebook and createUser send none. Every path here starts with a slash, so each
 * resolves from the host root whatever path the base URL carries.
 */
package tech.lanbelix.mrblack.api.services;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tech.lanbelix.mrblack.domain.ApiKey;
import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.UserUpdateRequestTO;
import tech.lanbelix.mrblack.domain.models.CustomerInfo;
import tech.lanbelix.mrblack.domain.models.UserSettings;

public interface UsersService {
    /**
     * Phone number and security code are both sent as query parameters, so they appear in the
     * request URL.
     */
    @GET(value = "/api/v1/user/api_key")
    Call<ApiKey> getApiKey(@Query("phoneNumber") String phone,
                           @Query("securityCode") String securityCode);
    @GET(value = "/api/v1/user/secure/code")
    Call<ResponseMessage> getSecurityCode(@Query("phoneNumber") String phone);

    /**
     * The Facebook id fills a path segment, which Retrofit URL-encodes, and it must not be null.
     */
    @GET(value = "/api/v1/user/fb/{id}/code")
    Call<SearchUserInfo> getSecurityCodeByFacebook(@Path("id") String facebookId);

    @GET(value = "/api/v1/user")
    Call<UserInfo> getCurrentUser(@Query("api_key") String API_KEY);

    @POST(value = "/api/v1/user")
    Call<ResponseMessage> createUser(@Body UserInfo user);

    /**
     * Same path as createUser; PUT plus the api_key query distinguish the update from the keyless
     * POST.
     */
    @PUT(value = "/api/v1/user")
    Call<ResponseMessage> updateUser(@Query("api_key") String API_KEY, @Body UserInfo user);

    @PUT(value = "/api/v1/user/updatePhone/request")
    Call<ResponseMessage> sendEmailNewPhone(@Query("api_key") String API_KEY,
                                            @Body UserUpdateRequestTO user);

    @GET("/api/v1/user/settings")
    Call<UserSettings> getUserSettings(@Query("api_key") String api_key);

    /**
     * Deletion is a POST to a /delete path, and no user id is passed: the api_key is the only
     * value sent.
     */
    @POST("/api/v1/user/delete")
    Call<ResponseMessage> deleteUser(@Query("api_key") String api_key);

    @PUT("/api/v1/user/settings")
    Call<UserSettings> updateUserSettings(@Query("api_key") String api_key,
                                          @Body UserSettings settings);

    /**
     * Reads by user id in the path, scoped by the venueId query. updateCustomerInfo sends no user
     * id and carries the data in its CustomerInfo body.
     */
    @GET("/api/v1/user/{id}/customerInfo")
    Call<CustomerInfo> getCustomerInfo(@Path("id") Long id,
                                       @Query("api_key") String api_key,
                                       @Query("venueId") Long venueId);

    @PUT("/api/v1/user/customerInfo")
    Call<ResponseMessage> updateCustomerInfo(@Query("api_key") String api_key,
                                             @Query("venueId") Long venueId,
                                             @Body CustomerInfo customerInfo);

    /**
     * Marked deprecated. addTokenToUserNoId sends the same token, token_type and test queries
     * without the user id path segment.
     */
    @Deprecated
    @PUT("/api/v1/user/{id}/token")
    Call<ResponseMessage> addTokenToUser(@Path("id") Long id,
                                         @Query("api_key") String api_key,
                                         @Query("token") String token,
                                         @Query("token_type") String token_type,
                                         @Query("test") Boolean test);

    /**
     * test is a boxed Boolean, so a null value leaves it out of the query instead of sending
     * false.
     */
    @PUT("/api/v1/user/token")
    Call<ResponseMessage> addTokenToUserNoId(@Query("api_key") String api_key,
                                             @Query("token") String token,
                                             @Query("token_type") String token_type,
                                             @Query("test") Boolean test);
}
