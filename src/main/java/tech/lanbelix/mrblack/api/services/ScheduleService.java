/*
 * Declares one Retrofit call, getUserSchedule, which fetches a user's ScheduleInfo with the API
 * key and venue id as query parameters.
 */
package tech.lanbelix.mrblack.api.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import tech.lanbelix.mrblack.domain.ScheduleInfo;

public interface ScheduleService {

    @GET("/api/v1/user/schedule")
    Call<ScheduleInfo> getUserSchedule(@Query("api_key") String apiKey,
                                       @Query("venueId") Long venueId);
}
