/*
 * Declares Retrofit endpoints for comps: loading nomenclatures, creating a compliment, listing
 * compliments by role or as an overview for an event date, and moving one compliment through
 * request, ready, serve, pickedUp, resend and cancel. Each of these state changes is a PUT that
 * names the compliment by a string complimentId query parameter, with eventId and usually venueId
 * beside it. Nothing is sent until the returned Call is executed or enqueued.
 */
package tech.lanbelix.mrblack.api.services;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.models.comps.ComplimentTO;
import tech.lanbelix.mrblack.domain.models.comps.CompsByRoleTO;
import tech.lanbelix.mrblack.domain.models.comps.DescriptionTO;
import tech.lanbelix.mrblack.domain.models.comps.NomenclatureTO;
import tech.lanbelix.mrblack.domain.models.comps.OverViewTO;

public interface CompsService {

    /**
     * The response is typed as a generic ResponseMessage rather than as a list of nomenclatures
     * like the call below.
     */
    @GET("/api/v1/nomenclatures/byCategory")
    Call<ResponseMessage> byCategory(@Query("api_key") String apiKey, @Query("venueId") Long venueId);

    /**
     * Cancel and request are the only transitions that also carry a DescriptionTO body; the others
     * send no body.
     */
    @PUT("/api/v1/compliments/compliment/cancel")
    Call<ResponseMessage> cancel(@Query("api_key") String apiKey,
                                 @Query("venueId") Long venueId,
                                 @Query("eventId") Long eventId,
                                 @Query("complimentId") String complimentId,
                                 @Body DescriptionTO request);

    @POST("/api/v1/compliments/compliment/create")
    Call<ResponseMessage> create(@Query("api_key") String apiKey,
                                 @Query("venueId") Long venueId,
                                 @Body ComplimentTO request);

    /**
     * The date is sent as a plain string, so its format is whatever the caller passes; no date
     * conversion happens here.
     */
    @GET("/api/v1/compliments/compliment/getByRole")
    Call<CompsByRoleTO> getByRole(@Query("api_key") String apiKey,
                                  @Query("venueId") Long venueId,
                                  @Query("eventId") Long eventId,
                                  @Query("date") String date);

    @GET("/api/v1/nomenclatures/nomenclatures")
    Call<List<NomenclatureTO>> nomenclatures(@Query("api_key") String apiKey, @Query("venueId") Long venueId);

    @GET("/api/v1/compliments/compliment/overView")
    Call<OverViewTO> overView(@Query("api_key") String apiKey,
                              @Query("venueId") Long venueId,
                              @Query("eventId") Long eventId,
                              @Query("date") String date);

    /**
     * Unlike the other transitions, pickedUp takes no venueId, so only eventId and complimentId
     * scope the change.
     */
    @PUT("/api/v1/compliments/compliment/pickedUp")
    Call<ResponseMessage> pickedUp(@Query("api_key") String apiKey,
                                   @Query("eventId") Long eventId,
                                   @Query("complimentId") String complimentId);

    @PUT("/api/v1/compliments/compliment/ready")
    Call<ResponseMessage> ready(@Query("api_key") String apiKey,
                                @Query("venueId") Long venueId,
                                @Query("eventId") Long eventId,
                                @Query("complimentId") String complimentId);

    @PUT("/api/v1/compliments/compliment/request")
    Call<ResponseMessage> request(@Query("api_key") String apiKey,
                                  @Query("venueId") Long venueId,
                                  @Query("eventId") Long eventId,
                                  @Query("complimentId") String complimentId,
                                  @Body DescriptionTO descriptionTO);

    /**
     * A null complimentId leaves that parameter out of the query string instead of failing on the
     * client.
     */
    @PUT("/api/v1/compliments/compliment/resend")
    Call<ResponseMessage> resend(@Query("api_key") String apiKey,
                                 @Query("venueId") Long venueId,
                                 @Query("eventId") Long eventId,
                                 @Query("complimentId") String complimentId);

    @PUT("/api/v1/compliments/compliment/serve")
    Call<ResponseMessage> serve(@Query("api_key") String apiKey,
                                @Query("venueId") Long venueId,
                                @Query("eventId") Long eventId,
                                @Query("complimentId") String complimentId);
}
