/*
 * Maps the reservation endpoints to Retrofit calls: reading lists and single reservations,
 * creating and updating them, and changing staff, tables, tickets, lead, state, pictures, live
 * spend, signature and prepayment requests. Most mutations target one reservation through the {id}
 * path segment and answer with a ResponseMessage, while reads and creates parse the body into
 * domain models. Every call sends the api_key query parameter. Some paths start with a slash and
 * some do not; Retrofit resolves a leading-slash path against the host root and a relative one
 * against the base URL's path, so both kinds reach the same prefix only when the base URL has no
 * path.
 */
package tech.lanbelix.mrblack.api.services;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.ReservationsLists;
import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.models.ClickerUpdate;
import tech.lanbelix.mrblack.domain.models.LiveSpendTO;
import tech.lanbelix.mrblack.domain.models.PrepaymentChargeInfo;
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO;
import tech.lanbelix.mrblack.domain.models.RefundInfo;
import tech.lanbelix.mrblack.domain.models.SignatureTO;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.domain.models.TimelineItemTO;

public interface ReservationsService {

    /**
     * With no leading slash, this path is appended to the base URL's path. eventId may be null,
     * and Retrofit then drops it from the query.
     */
    @GET("api/v1/reservations")
    Call<ReservationsLists> getReservations(@Query("api_key") String api_key,
                                            @Query("venueId") Long venueId,
                                            @Query("date") String date,
                                            @Query("eventId") Long eventId);

    /**
     * venueId is a String here, unlike the Long used by getReservations, and the body is parsed
     * straight into a list of ReservationInfo instead of a ReservationsLists wrapper.
     */
    @GET("/api/v1/reservations/bs")
    Call<List<ReservationInfo>> getReservationsBs(@Query("api_key") String api_key,
                                                  @Query("venueId") String venueId,
                                                  @Query("date") String date,
                                                  @Query("bsType") String bsType,
                                                  @Query("eventId") Long eventId);

    /**
     * The ClickerUpdate is serialized as the PUT body by the configured converter. When the call
     * runs, Retrofit throws IllegalArgumentException for a null body or a null path id.
     */
    @PUT("api/v1/reservation/{id}/guestsBatch")
    Call<ResponseMessage> batchSeatedGuest(
            @Path("id") Long reservationId,
            @Query("api_key") String api_key,
            @Body ClickerUpdate clickerUpdate);


    @GET("api/v1/reservation/{id}")
    Call<ReservationInfo> getReservation(@Path("id") Long reservationId,
                                         @Query("api_key") String api_key);


    /**
     * Deletion is a POST to a /delete sub-path, not an HTTP DELETE.
     */
    @POST("api/v1/reservation/{id}/delete")
    Call<ResponseMessage> deleteReservation(@Path("id") Long reservationId,
                                            @Query("api_key") String api_key);

    /**
     * role is sent as a query parameter alongside the SearchUserInfo body, and unassignStaff uses
     * the same shape on /unassignStaff.
     */
    @PUT("api/v1/reservation/{id}/assignStaff")
    Call<ResponseMessage> assignStaff(@Path("id") Long reservationId,
                                      @Query("api_key") String api_key,
                                      @Query("role") String role,
                                      @Body SearchUserInfo staffUserInfo);

    /**
     * action is a free String query parameter sent with the TableInfo body, and this interface
     * does not define its accepted values.
     */
    @PUT("api/v1/reservation/{id}/assignTable")
    Call<ResponseMessage> assignTable(@Path("id") Long reservationId,
                                      @Query("api_key") String api_key,
                                      @Query("action") String action,
                                      @Body TableInfo tables);


    @PUT("/api/v1/reservation/{id}/unassignStaff")
    Call<ResponseMessage> unassignStaff(@Path("id") Long reservationId,
                                        @Query("api_key") String api_key,
                                        @Query("role") String role,
                                        @Body SearchUserInfo staffUserInfo);
    @PUT("api/v1/reservation/{id}/assignStaffBatch")
    @Deprecated
    Call<ResponseMessage> assignStaffBatch(
            @Path("id") Long reservationId,
            @Query("api_key") String api_key,
            @Body ArrayList<StaffAssignment> staffAssignments);

    @PUT("/api/v1/reservation/{id}/unassignStaffBatch")
    @Deprecated
    Call<ResponseMessage> unassignStaffBatch(
            @Path("id") Long reservationId,
            @Query("api_key") String api_key,
            @Body ArrayList<StaffAssignment> staffAssignments);

    /**
     * Sends only the reservation id and key with no body, unlike assignTable, which sends a
     * TableInfo.
     */
    @PUT("/api/v1/reservation/{id}/unassign")
    Call<ResponseMessage> unassignTable(@Path("id") Long reservationId,
                                        @Query("api_key") String api_key);

    /**
     * approved is a nullable Boolean that is left off the query when null, and the created
     * reservation comes back parsed as ReservationInfo.
     */
    @POST("api/v1/reservation")
    Call<ReservationInfo> createReservation(@Query("api_key") String api_key,
                                            @Query("approved") Boolean approved,
                                            @Body ReservationInfo reservationInfo);

    /**
     * This path has no {id} segment, so the reservation to change is identified only by the body.
     */
    @PUT("api/v1/reservation")
    Call<ResponseMessage> updateReservation(@Query("api_key") String api_key,
                                            @Body ReservationInfo reservationInfo);

    @PUT("/api/v1/reservation/{id}/tags")
    Call<ResponseMessage> setTagReservation(@Path("id") Long reservationId,
                                            @Query("api_key") String api_key,
                                            @Body List<String> tagRequestTo);

    /**
     * Here the path id is a guest id rather than a reservation id, and the body is an ArrayList of
     * Long ids.
     */
    @PUT("/api/v1/reservations/guest/{id}")
    Call<ResponseMessage> updateGuestInReservations(@Path("id") Long guestId,
                                                    @Query("api_key") String api_key,
                                                    @Body ArrayList<Long> ids);
    @PUT("/api/v1/reservation/{id}/unassignTicket")
    Call<ResponseMessage> unassignTicket(
            @Path("id") Long reservationId,
            @Query("api_key") String api_key,
            @Query("ticketId") String ticketId);

    @PUT("/api/v1/reservation/{id}/assignTicket")
    Call<ResponseMessage> assignTicket(
            @Path("id") Long reservationId,
            @Query("api_key") String api_key,
            @Query("ticketId") String ticketId);

    @PUT("/api/v1/reservation/{id}/assignLead")
    Call<ResponseMessage> assignLead(@Path("id") Long reservationId,
                                     @Query("api_key") String api_key,
                                     @Query("userId") Long userId);

    @PUT("/api/v1/reservation/{id}/unassignLead")
    Call<ResponseMessage> removeLead(@Path("id") Long reservationId,
                                     @Query("api_key") String api_key);

    /**
     * newState and message are free Strings, and a null message is omitted from the query.
     */
    @PUT("/api/v1/reservation/{id}/state")
    Call<ResponseMessage> changeReservationState(@Path("id") Long id,
                                                 @Query("api_key") String api_key,
                                                 @Query("newState") String newState,
                                                 @Query("message") String message);
    /**
     * Either eventId or newDate may be null, and Retrofit then does not send it.
     */
    @PUT("/api/v1/reservation/{id}/move")
    Call<ResponseMessage> moveReservation(@Path("id") Long id,
                                          @Query("api_key") String api_key,
                                          @Query("eventId") Long eventId,
                                          @Query("newDate") String newDate);

    /**
     * Both ids travel in the request: this reservation in the path and the other as
     * swapReservationId.
     */
    @PUT("/api/v1/reservation/{id}/swap")
    Call<ResponseMessage> swapReservations(@Path("id") Long id,
                                           @Query("api_key") String api_key,
                                           @Query("swapReservationId") Long swapReservationId);

    @PUT("/api/v1/reservation/{id}/replace")
    Call<ResponseMessage> replaceReservationByAnother(@Path("id") Long id,
                                                      @Query("api_key") String api_key,
                                                      @Query("removeReservationId") Long removeReservationId);
    @PUT("/api/v1/reservation/{id}/confirmation/sms")
    Call<ResponseMessage> resendConfirmationSms(@Path("id") Long id,
                                                @Query("api_key") String api_key);

    @PUT("/api/v1/reservation/{id}/confirmation/email")
    Call<ResponseMessage> resendConfirmationEmail(@Path("id") Long id,
                                                  @Query("api_key") String api_key);

    @PUT("/api/v1/reservation/{id}/image")
    Call<ResponseMessage> attachReservationPicture(@Path("id") Long id,
                                                   @Query("api_key") String api_key,
                                                   @Query("url") String url);

    @POST("/api/v1/reservation/{id}/image/delete")
    Call<ResponseMessage> deleteReservationPicture(@Path("id") Long id,
                                                   @Query("api_key") String api_key,
                                                   @Query("url") String url);

    /**
     * value is an Integer query parameter, so a null value leaves it out of the request entirely.
     */
    @PUT("/api/v1/reservation/{id}/liveSpend")
    Call<ResponseMessage> updateLiveSpendValue(@Path("id") Long id,
                                               @Query("api_key") String api_key,
                                               @Query("value") Integer value);

    @GET("/api/v1/reservation/{id}/liveSpends")
    Call<List<LiveSpendTO>> getLiveSpendList(@Path("id") Long id,
                                             @Query("api_key") String api_key);

    @PUT("/api/v1/reservation/{id}/sign")
    Call<ResponseMessage> signMinimumsOfReservation(@Path("id") Long id,
                                                    @Query("api_key") String api_key,
                                                    @Body SignatureTO signatureTO);

    @GET("/api/v1/reservation/{id}/timeline")
    Call<List<TimelineItemTO>> getReservationTimeline(@Path("id") Long id,
                                                      @Query("api_key") String apiKey);

    /**
     * This POST sends a PrepaymentRequestTO and returns one parsed from the response, while the
     * PUT below on the same path returns only a ResponseMessage.
     */
    @POST("/api/v1/reservation/{id}/prepayment")
    Call<PrepaymentRequestTO> createReservationPrepaymentRequest(@Path("id") Long id,
                                                                 @Query("api_key") String apiKey,
                                                                 @Body PrepaymentRequestTO prepaymentRequestTO);

    @PUT("/api/v1/reservation/{id}/prepayment")
    Call<ResponseMessage> updateReservationPrepaymentRequest(@Path("id") Long id,
                                                             @Query("api_key") String apiKey,
                                                             @Body PrepaymentRequestTO prepaymentRequestTO);

    /**
     * requestId is declared before apiKey here, so positional callers must pass it second; the
     * RefundInfo is sent as the body.
     */
    @PUT("/api/v1/reservation/{id}/prepayment/refund")
    Call<ResponseMessage> refundReservationPrepayment(@Path("id") Long id,@Query("requestId") Long requestId,
                                                      @Query("api_key") String apiKey,
                                                      @Body RefundInfo refundInfo);

    /**
     * The charge-info, SMS and email calls each select the prepayment request by requestId on top
     * of the reservation id, and a null requestId is dropped from the query.
     */
    @GET("/api/v1/reservation/{id}/prepayment/charge")
    Call<PrepaymentChargeInfo> getPrepaymentChargeInfo(@Path("id") Long id,
                                                        @Query("api_key") String apiKey,
                                                       @Query("requestId") Long requestId);

    @PUT("/api/v1/reservation/{id}/prepayment/sms")
    Call<ResponseMessage> sendPrepaymentChargeSms(@Path("id") Long id,
                                                   @Query("api_key") String apiKey,
                                                   @Query("requestId") Long requestId);

    @PUT("/api/v1/reservation/{id}/prepayment/email")
    Call<ResponseMessage> sendPrepaymentChargeEmail(@Path("id") Long id,
                                                    @Query("api_key") String apiKey,
                                                    @Query("requestId") Long requestId);
}
