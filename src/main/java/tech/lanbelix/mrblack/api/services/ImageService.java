/*
 * Declares Retrofit endpoints for venue images with titles, plus raw image uploads sent as
 * multipart form data.
 */
package tech.lanbelix.mrblack.api.services;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.models.ImageWithTitle;

public interface ImageService {

    /**
     * imageType is a free string query value, and the created ImageWithTitle comes back in the
     * response.
     */
    @POST("/api/v1/images/withTitle")
    Call<ImageWithTitle> createVenueImage(@Query("api_key") String apiKey,
                                          @Query("venueId") Long id,
                                          @Query("imageType") String imageType,
                                          @Body ImageWithTitle imageWithTitle);

    /**
     * The image id here is a String path value; a null id makes Retrofit throw when building the
     * call.
     */
    @POST("/api/v1/images/withTitle/{id}/delete")
    Call<ResponseMessage> deleteVenueImage(@Path("id") String id,
                                           @Query("api_key") String apiKey);

    @PUT("/api/v1/images/withTitle")
    Call<ResponseMessage> updateVenueImage(@Query("api_key") String apiKey,
                                           @Body ImageWithTitle imageWithTitle);

    @Multipart
    @POST("/images/userpic")
    Call<ResponseMessage> uploadAndAttachImage(@Query("api_key") String apiKey,
                                               @Part okhttp3.MultipartBody.Part image);

    @Multipart
    @POST("/images")
    Call<ResponseMessage> uploadImage(@Query("api_key") String apiKey,
                                      @Part okhttp3.MultipartBody.Part image);
}
