/*
 * Declares Retrofit endpoints for feedback: reading it for a reservation, optionally narrowed to
 * one user, and creating, updating and deleting entries.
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
import tech.lanbelix.mrblack.domain.models.FeedbackInfo;
import tech.lanbelix.mrblack.domain.models.FeedbackList;

public interface FeedbackService {
    /**
     * Both getters hit the same GET path and differ only by the userId query parameter; since
     * Retrofit drops null query values, calling the second with a null userId produces the same
     * request as the first.
     */
    @GET("/api/v1/feedbacks")
    Call<FeedbackList> getFeedback(@Query("api_key") String apiKey,
                                   @Query("reservationId") String reservationId);

    @GET("/api/v1/feedbacks")
    Call<FeedbackList> getFeedbackByUserId(@Query("api_key") String apiKey,
                                           @Query("reservationId") String reservationId,
                                           @Query("userId") String userId);

    @POST("/api/v1/feedbacks")
    Call<ResponseMessage> createFeedback(@Query("api_key") String apiKey,
                                         @Body FeedbackInfo feedbackInfo);

    @PUT("/api/v1/feedbacks")
    Call<ResponseMessage> updateFeedback(@Query("api_key") String apiKey,
                                         @Body FeedbackInfo feedbackInfo);

    /**
     * Deletion is a POST to a delete sub-path keyed by a numeric id.
     */
    @POST("/api/v1/feedbacks/{id}/delete")
    Call<ResponseMessage> deleteFeedback(@Path("id") Long id,
                                         @Query("api_key") String apiKey);
}
