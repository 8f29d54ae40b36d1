package tech.lanbelix.mrblack.api.services;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.models.customMessages.CustomMessageTO;
import tech.lanbelix.mrblack.domain.models.customMessages.CustomNotification;
import tech.lanbelix.mrblack.domain.models.customMessages.StaffMessage;

/**
 * Message templates of a venue and sending them to staff.
 */
public interface CustomMessageService {

    /**
     * Create answers with the CustomMessageTO, while update returns only a ResponseMessage.
     */
    @POST("/api/v1/customMessages")
    Call<CustomMessageTO> createCustomMessage(@Query("api_key") String apiKey,
                                              @Body CustomMessageTO customMessageTO);

    @PUT("/api/v1/customMessages")
    Call<ResponseMessage> updateCustomMessage(@Query("api_key") String apiKey,
                                              @Body CustomMessageTO customMessageTO);

    /**
     * Answers with one StaffMessage object, not a list.
     */
    @GET("/api/v1/customMessages")
    Call<StaffMessage> getCustomMessages(@Query("api_key") String apiKey,
                                         @Query("venueId") Long venueId);

    /**
     * Deletion is a POST on ".../delete". Only the id in the path is sent, with no venueId.
     */
    @POST("/api/v1/customMessages/{id}/delete")
    Call<ResponseMessage> deleteCustomMessage(@Path("id") Long customMessageId,
                                              @Query("api_key") String apiKey);

    @PUT("/api/v1/customMessages/send")
    Call<ResponseMessage> sendCustomMessage(@Query("api_key") String apiKey,
                                            @Body CustomNotification customNotification);
}
