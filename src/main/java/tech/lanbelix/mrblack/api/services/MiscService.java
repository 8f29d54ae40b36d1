/*
 * Declares Retrofit endpoints for miscellaneous sales: listing them for an event date, replacing
 * them in one batch, and confirming or unconfirming them per reservation.
 */
package tech.lanbelix.mrblack.api.services;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.models.MiscSaleTO;

public interface MiscService {

    @GET("/api/v1/misc")
    Call<List<MiscSaleTO>> getMiscSales(@Query("api_key") String apiKey,
                                        @Query("venueId") Long venueId,
                                        @Query("eventId") Long eventId,
                                        @Query("date") String date);

    /**
     * The whole list goes in one PUT body to the batch path, scoped by venue, event and date query
     * values.
     */
    @PUT("/api/v1/misc/batch")
    Call<ResponseMessage> putMiscSales(@Query("api_key") String apiKey,
                                       @Query("venueId") Long venueId,
                                       @Query("eventId") Long eventId,
                                       @Query("date") String date,
                                       @Body List<MiscSaleTO> misc);

    /**
     * The id in both confirm routes is a reservation id passed as a String; undoing a confirmation
     * is a POST to a delete sub-path.
     */
    @PUT("/api/v1/misc/{id}/confirm")
    Call<ResponseMessage> confirmMiscSales(@Path("id") String reservationId,
                                           @Query("api_key") String apiKey);

    @POST("/api/v1/misc/{id}/confirm/delete")
    Call<ResponseMessage> unconfirmMiscSales(@Path("id") String reservationId,
                                             @Query("api_key") String apiKey);
}
