/*
 * Declares Retrofit endpoints for the clicker: posting an alert, reading current stats for a venue
 * and event, and writing updated human stats back. Every method returns an unexecuted Call that
 * carries the api_key query parameter.
 */
package tech.lanbelix.mrblack.api.services;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import tech.lanbelix.mrblack.domain.CurrentClickerHumanStats;
import tech.lanbelix.mrblack.domain.CurrentClickerStats;
import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.models.AlertClicker;

public interface ClickerService {

    @POST("/api/v1/clicker/alert")
    Call<ResponseMessage> sendAlert(@Query("api_key") String apiKey,
                                    @Body AlertClicker alertClicker);

    /**
     * A null venueId or eventId leaves that parameter out of the query string rather than sending
     * an empty value.
     */
    @GET("/api/v1/clicker/state")
    Call<CurrentClickerStats> getCurrentClickerStats(@Query("api_key") String apiKey,
                                                     @Query("venueId") Long venueId,
                                                     @Query("eventId") Long eventId);

    /**
     * Writes go to the state2 path while reads come from state, so the two URLs are not symmetric.
     */
    @PUT("/api/v1/clicker/state2")
    Call<ResponseMessage> updateStats(@Query("api_key") String apiKey,
                                      @Query("venueId") Long venueId,
                                      @Query("eventId") Long eventId,
                                      @Body CurrentClickerHumanStats currentClickerHumanStats);
}
