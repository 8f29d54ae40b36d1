/*
 * Declares Retrofit endpoints for events: creating and updating them, editing one dated instance,
 * toggling ticketing, listing by date and as a calendar, deleting, and per-event minimums, owners,
 * notes, upcoming reservations and POS sync. Per-event routes put the event id into the URL path,
 * so a null id makes Retrofit throw when the call is built, while a null query value simply drops
 * that parameter. All dates travel as caller-formatted strings with no conversion here.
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

import tech.lanbelix.mrblack.domain.EventCalendar;
import tech.lanbelix.mrblack.domain.EventsList;
import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.domain.UpcomingReservations;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.EventNotesTO;
import tech.lanbelix.mrblack.domain.models.MinimumsTO;

public interface EventsService {

    @POST("/api/v1/events")
    Call<EventInfo> createEvent(@Query("api_key") String apiKey,
                                @Body EventInfo eventInfo);

    @PUT("/api/v1/events")
    Call<ResponseMessage> updateEvent(@Query("api_key") String apiKey,
                                      @Body EventInfo eventInfo);

    /**
     * The date query selects which occurrence the body applies to; updateEvent above sends no
     * date.
     */
    @PUT("/api/v1/events/instant")
    Call<ResponseMessage> updateEventInstant(@Query("api_key") String apiKey,
                                             @Query("date") String date,
                                             @Body EventInfo eventInfo);

    /**
     * Returns Call<Void>, so Retrofit discards any response body and the caller can only check the
     * status. The Boolean is sent as the text true or false, and null omits isTicketing entirely.
     */
    @PUT("/api/v1/events/instant/ticketing")
    Call<Void> updateTicketingState(@Query("api_key") String apiKey,
                                    @Query("id") Long eventId,
                                    @Query("date") String date,
                                    @Query("isTicketing") Boolean isTicketing);

    /**
     * Takes the same date and venueId as the calendar call below but yields one EventsList instead
     * of a list of EventCalendar entries.
     */
    @GET("/api/v1/events")
    Call<EventsList> getEvents(@Query("api_key") String apiKey,
                               @Query("date") String date,
                               @Query("venueId") Long venueId);

    @GET("/api/v1/events/calendar")
    Call<List<EventCalendar>> getEventsCalendar(@Query("api_key") String apiKey,
                                                @Query("date") String date,
                                                @Query("venueId") Long venueId);

    @POST("/api/v1/events/{id}/delete")
    Call<ResponseMessage> deleteEvent(@Path("id") Long id,
                                      @Query("api_key") String apiKey);

    @PUT("/api/v1/events/{id}/minimums")
    Call<ResponseMessage> updateEventMinimums(@Path("id") Long id,
                                              @Query("api_key") String apiKey,
                                              @Body MinimumsTO minimumsTO);

    /**
     * Paging and filtering are all query values; for example pageIndex 0, pageSize 20 and
     * isPending false send pageIndex=0&pageSize=20&isPending=false, and a null searchString is
     * left out. The Java parameter searchString maps to the searchText key.
     */
    @GET("/api/v1/events/{id}/upcoming/reservations")
    Call<UpcomingReservations> getUpcomingEventReservations(@Path("id") Long id,
                                                            @Query("api_key") String apiKey,
                                                            @Query("venueId") Long venueId,
                                                            @Query("eventDate") String eventDate,
                                                            @Query("pageIndex") Integer pageIndex,
                                                            @Query("pageSize") Integer pageSize,
                                                            @Query("isPending") Boolean isPending,
                                                            @Query("searchText") String searchString
    );

    /**
     * Despite the similar name, this hits the reservations path, not upcoming/reservations, and
     * returns a ResponseMessage.
     */
    @GET("/api/v1/events/{id}/reservations")
    Call<ResponseMessage> getUpcomingResNumber(@Path("id") Long id,
                                               @Query("api_key") String apiKey);

    @GET("/api/v1/events/{id}/owners")
    Call<List<SearchUserInfo>> getEventOwners(@Path("id") Long id,
                                              @Query("api_key") String apiKey,
                                              @Query("venueId") Long venueId,
                                              @Query("date") String date);

    /**
     * The body is the full list of editor ids; a GET on the same path returns the owners as
     * SearchUserInfo.
     */
    @POST("/api/v1/events/{id}/owners")
    Call<ResponseMessage> changeEventOwners(@Path("id") Long id,
                                            @Query("api_key") String apiKey,
                                            @Query("venueId") Long venueId,
                                            @Query("date") String date,
                                            @Body List<Long> listOfEditors);

    @PUT("/api/v1/events/{id}/notes")
    Call<ResponseMessage> updateEventNotes(@Path("id") Long id,
                                           @Query("api_key") String apiKey,
                                           @Query("venueId") Long venueId,
                                           @Query("date") String date,
                                           @Body EventNotesTO eventNotesTO);

    /**
     * A GET that sends only the path id and date; no venueId is passed.
     */
    @GET("/api/v1/events/{id}/possync")
    Call<ResponseMessage> posSync(@Path("id") Long id,
                                  @Query("api_key") String apiKey,
                                  @Query("date") String date);

}
