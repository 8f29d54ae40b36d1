/*
 * Declares the venue HTTP endpoints for Retrofit. These cover venue creation, update and linking;
 * staff, promoter and join requests; customers and guests; notifications; event dates; reports and
 * snapshots; tags; seating layouts; QR login; invites; the timeline; and custom emails. Each
 * method returns an unexecuted Call. The venue is usually the {id} path segment, and the caller's
 * key is usually the api_key query. Deletion is a POST to a path ending in /delete, except
 * deleteInvite, which uses HTTP DELETE. Paths with and without a leading slash are mixed: the
 * first resolve from the host root, the second relative to the base URL's path.
 */
package tech.lanbelix.mrblack.api.services;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tech.lanbelix.mrblack.domain.LoginByWatchRequestTO;
import tech.lanbelix.mrblack.domain.NextDate;
import tech.lanbelix.mrblack.domain.NotificationsSettingsInfo;
import tech.lanbelix.mrblack.domain.PromoStaffInfo;
import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.domain.SeatingPlaceList;
import tech.lanbelix.mrblack.domain.Snapshot;
import tech.lanbelix.mrblack.domain.SortedItem;
import tech.lanbelix.mrblack.domain.StaffList;
import tech.lanbelix.mrblack.domain.UpcomingReservations;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.VenuePeopleList;
import tech.lanbelix.mrblack.domain.VenueReport;
import tech.lanbelix.mrblack.domain.VenueRequest;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.domain.models.CustomEmailTO;
import tech.lanbelix.mrblack.domain.models.DateStringValue;
import tech.lanbelix.mrblack.domain.models.EndOfDayStatement;
import tech.lanbelix.mrblack.domain.models.LayoutTO;
import tech.lanbelix.mrblack.domain.models.NotificationTO;
import tech.lanbelix.mrblack.domain.models.PromoterRequest;
import tech.lanbelix.mrblack.domain.models.State;
import tech.lanbelix.mrblack.domain.models.TimelineItemTO;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.VenueSignupTO;
import tech.lanbelix.mrblack.domain.models.tags.TagWithOrderTO;
import tech.lanbelix.mrblack.domain.models.upcoming.EventInfoWithBottleService;
import tech.lanbelix.mrblack.domain.models.venue.RetailClickerTO;
import tech.lanbelix.mrblack.domain.models.venue.UserInviteTO;

public interface VenueService {
    /**
     * The State body is sent with the venue id in the path plus date and eventId queries. A null
     * eventId or date is simply left out of the URL.
     */
    @PUT(value = "/api/v1/venue/{id}/state")
    Call<ResponseMessage> updateState(@Path("id") Long id, @Query("api_key") String API_KEY,
                                      @Query("date") String date,
                                      @Query("eventId") Long eventId,
                                      @Body State state);
    /**
     * Create, update and delete of a promoter request share the venue id path and the promoterId
     * query. Only the HTTP method and the /delete suffix tell the three apart.
     */
    @POST(value = "/api/v1/venue/{id}/promoter")
    Call<ResponseMessage> createVenueRequestForPromoter(@Path("id") Long id,
                                                        @Query("api_key") String API_KEY,
                                                        @Query("promoterId") Long promoterId);

    @PUT(value = "/api/v1/venue/{id}/promoter")
    Call<ResponseMessage> updateVenueRequestForPromoter(@Path("id") Long id,
                                                        @Query("api_key") String API_KEY,
                                                        @Query("promoterId") Long promoterId);

    @POST(value = "/api/v1/venue/{id}/promoter/delete")
    Call<ResponseMessage> deleteVenueRequestForPromoter(@Path("id") Long id,
                                                        @Query("api_key") String API_KEY,
                                                        @Query("promoterId") Long promoterId);

    /**
     * Unlike its create, update and delete siblings, this request sends no api_key, only the venue
     * path id and the promoterId query.
     */
    @GET(value = "/api/v1/venue/{id}/promoter")
    Call<ResponseMessage> getPromoterRequestStatus(@Path("id") Long id,
                                                   @Query("promoterId") Long promoterId);

    @GET("api/v1/venue/{id}/staff/promoters")
    Call<List<PromoStaffInfo>> getVenueStaffPromoters(@Path("id") Long venueId,
                                                     @Query("api_key") String apiKey);

    /**
     * venueId is a primitive long here, so it can never be null and is always placed in the path.
     */
    @GET("api/v1/venue/{id}/staffLists")
    Call<StaffList> getAvailableStaffForReservation(@Path("id") long venueId,
                                                    @Query("api_key") String API_KEY);

    /**
     * Takes the venue id as an int, not the Long used by most methods here, so a Long id must be
     * converted before the call.
     */
    @GET("api/v1/venue/{id}/seating")
    Call<SeatingPlaceList> getAvailableSeatingLists(@Path("id") int venueId,
                                                    @Query("api_key") String API_KEY);

    /**
     * namePart is optional: passing null leaves it out, so the query carries only api_key.
     */
    @GET(value = "/api/v1/venues")
    Call<List<Venue>> getAllVenues(@Query("api_key") String API_KEY, @Query("namePart") String namePart);

    /**
     * ownerId and venueType travel as queries next to the VenueSignupTO body. The response is
     * parsed as a PromoterRequest rather than a ResponseMessage.
     */
    @POST(value = "/api/v1/venue/signup")
    Call<PromoterRequest> venueSignUp(@Query("api_key") String API_KEY,
                                      @Query("ownerId") Long ownerId,
                                      @Query("venueType") String venueType,
                                      @Body VenueSignupTO venueSignUpTo);

    /**
     * Adding and removing a favorite use the same base path; removal posts to the same path with
     * /delete appended.
     */
    @POST("/api/v1/venue/{id}/favorite")
    Call<ResponseMessage> addVenueToFavorites(@Path("id") Long id, @Query("api_key") String API_KEY);

    @GET("/api/v1/venue/{id}/linked")
    Call<List<Venue>> getLinkedVenues(@Path("id") Long id, @Query("api_key") String API_KEY);

    /**
     * Both venue ids are path segments, so neither may be null. unlinkVenues uses this path with
     * /delete appended.
     */
    @POST("/api/v1/venue/{id}/linked/{withVenueId}")
    Call<ResponseMessage> linkVenues(@Path("id") Long id,
                                     @Path("withVenueId") Long withVenueId,
                                     @Query("api_key") String API_KEY);

    @POST("/api/v1/venue/{id}/linked/{withVenueId}/delete")
    Call<ResponseMessage> unlinkVenues(@Path("id") Long id,
                                       @Path("withVenueId") Long withVenueId,
                                       @Query("api_key") String API_KEY);

    @POST("/api/v1/venue/{id}/favorite/delete")
    Call<ResponseMessage> removeVenueFromFavorites(@Path("id") Long id, @Query("api_key") String API_KEY);

    /**
     * Paging uses boxed Integer values, so a null pageIndex or pageSize is omitted from the query.
     */
    @GET(value = "/api/v1/venue/{id}/feed")
    Call<List<NotificationTO>> getNotificationsMessages(@Path("id") Long id,
                                                        @Query("api_key") String API_KEY,
                                                        @Query("pageIndex") Integer pageIndex,
                                                        @Query("pageSize") Integer pageSize);

    /**
     * useGuestInfo=true is fixed in the path literal and always sent. Retrofit appends the
     * annotated query values after it and drops tags or namePart when null.
     */
    @GET(value = "/api/v1/venue/{id}/customers?useGuestInfo=true")
    Call<List<VisitorInfo>> getCustomersList(@Path("id") Long id,
                                             @Query("api_key") String API_KEY,
                                             @Query("pageIndex") Integer pageIndex,
                                             @Query("pageSize") Integer pageSize,
                                             @Query("tags") String tags,
                                             @Query("namePart") String namePart);

    /**
     * guestId is nested under the venue id in the path, and both must be non-null.
     */
    @GET(value = "/api/v1/venue/{id}/guest/{guestId}")
    Call<VisitorInfo> getGuestInfo(@Path("id") Long id,
                                                          @Path("guestId") Long guestId,
                                                          @Query("api_key") String API_KEY);

    /**
     * Carries the same fixed useGuestInfo=true flag as getCustomersList, but uses the /short path,
     * has no tags filter and returns SearchUserInfo entries.
     */
    @GET("/api/v1/venue/{id}/customers/short?useGuestInfo=true")
    Call<List<SearchUserInfo>> getSearchUserList(@Path("id") Long id,
                                                 @Query("api_key") String API_KEY,
                                                 @Query("pageIndex") Integer pageIndex,
                                                 @Query("pageSize") Integer pageSize,
                                                 @Query("namePart") String namePart);
    /**
     * isPending is a primitive boolean and is always sent, even as false, while a null searchText
     * is omitted.
     */
    @GET("/api/v1/venue/{id}/upcoming/events")
    Call<List<EventInfoWithBottleService>> getUpcomingEvents(@Path("id") Long id,
                                                @Query("api_key") String apiKey,
                                                @Query("isPending") boolean isPending,
                                                @Query("searchText") String searchText);

    /**
     * Takes paging values but returns a single UpcomingReservations object rather than a list.
     */
    @GET(value = "/api/v1/venue/{id}/upcoming")
    Call<UpcomingReservations> getUpcomingReservations(@Path("id") Long id,
                                                       @Query("api_key") String API_KEY,
                                                       @Query("pageIndex") Integer pageIndex,
                                                       @Query("pageSize") Integer pageSize);
    @GET(value = "/api/v1/venue/{id}/settings")
    Call<NotificationsSettingsInfo> getNotificationSettings(@Path("id") Long id,
                                                            @Query("api_key") String API_KEY);

    /**
     * Written without a leading slash, so it resolves against the base URL's path, unlike the
     * slash-prefixed venue paths above.
     */
    @GET(value = "api/v1/venue/{id}")
    Call<Venue> getVenue(@Path("id") Long id,
                         @Query("api_key") String API_KEY);

    @GET(value = "api/v1/venues/my")
    Call<List<Venue>> venuesListOfCurrentUser(@Query("api_key") String API_KEY);

    /**
     * Differs from venuesListOfCurrentUser only by the /my2 path instead of /my; both return plain
     * Venue lists.
     */
    @GET(value = "api/v1/venues/my2")
    Call<List<Venue>> venuesListOfAppReqForCurUser(@Query("api_key") String API_KEY);

    /**
     * Takes an int venue id, while the people endpoint below takes a primitive long and most
     * others a Long.
     */
    @GET(value = "api/v1/venue/{id}/requests")
    Call<List<UserInfo>> getVenueRequests(
            @Path("id") int id,
            @Query("api_key") String API_KEY
    );

    /**
     * withCurrent and withPrevious are primitive booleans, so both flags are always sent,
     * including when false.
     */
    @GET(value = "api/v1/venue/{id}/people")
    Call<VenuePeopleList> getVenueRequestsAndEmployees(
            @Path("id") long id,
            @Query("api_key") String API_KEY,
            @Query("withCurrent") boolean withCurrent,
            @Query("withPrevious") boolean withPrevious
    );

    @GET(value = "api/v1/venue/{id}/staff")
    Call<List<SearchUserInfo>> getVenueStaff(@Path("id") Long id, @Query("api_key") String API_KEY);

    /**
     * Sends the same VenueRequest body type to the same path as createVenueRequest; PUT here and
     * POST there are all that separate them.
     */
    @PUT(value = "api/v1/venue/{id}/request")
    Call<ResponseMessage> updateStateOfVenueRequest(@Path("id") Long id,
                                                    @Query("api_key") String API_KEY,
                                                    @Body VenueRequest venueRequest);
    /**
     * Returns the created Venue, while updateVenue, with the same path and body type, returns only
     * a ResponseMessage.
     */
    @POST(value = "api/v1/venue")
    Call<Venue> createVenue(
            @Query("api_key") String API_KEY,
            @Body Venue venue);

    @POST(value = "api/v1/venue/{id}/delete")
    Call<ResponseMessage> deleteVenue(
            @Path("id") Long id,
            @Query("api_key") String API_KEY);

    @POST(value = "api/v1/venue/{id}/request")
    Call<ResponseMessage> createVenueRequest(
            @Path("id") Long id,
            @Query("api_key") String API_KEY,
            @Body VenueRequest venueRequest);

    /**
     * First of two overloads with this name. This one sends only the venue id and key to
     * /request/own/delete.
     */
    @POST(value = "api/v1/venue/{id}/request/own/delete")
    Call<ResponseMessage> discardVenueRequest(
            @Path("id") Long id,
            @Query("api_key") String API_KEY);

    /**
     * The first parameter, named userId, fills the {id} path segment, and requesterId is what is
     * sent as the userId query. Java tells this overload from the previous one by the third Long
     * argument.
     */
    @POST(value = "api/v1/venue/{id}/request/delete")
    Call<ResponseMessage> discardVenueRequest(
            @Path("id") Long userId,
            @Query("api_key") String API_KEY,
            @Query("userId") Long requesterId);

    /**
     * The only HTTP DELETE in this interface; the user is named by the userId query, not by a path
     * segment.
     */
    @DELETE(value = "/api/v1/venue/{id}/invitation")
    Call<ResponseMessage> deleteInvite(@Path("id") Long id,
                                       @Query("api_key") String API_KEY,
                                       @Query("userId") Long userId);

    /**
     * Takes the same venue path id and userId query as deleteInvite, but posts to /people/resend.
     */
    @POST(value = "/api/v1/venue/{id}/people/resend")
    Call<ResponseMessage> resendInvite(
            @Path("id") Long id,
            @Query("api_key") String API_KEY,
            @Query("userId") Long userId);

    @PUT(value = "api/v1/venue")
    Call<ResponseMessage> updateVenue(
            @Query("api_key") String API_KEY,
            @Body Venue venue);

    /**
     * from is sent as the caller formats it. getPrevEventDate has the same shape on /prevdate, and
     * both return a NextDate.
     */
    @GET("api/v1/venue/{id}/nextdate")
    Call<NextDate> getNextEventDate(@Path("id") Long venueId,
                                    @Query("api_key") String API_KEY,
                                    @Query("from") String from);

    @GET("api/v1/venue/{id}/prevdate")
    Call<NextDate> getPrevEventDate(@Path("id") Long venueId,
                                    @Query("api_key") String API_KEY,
                                    @Query("from") String from);

    @PUT("/api/v1/venue/{id}/settings")
    Call<ResponseMessage> updateNotificationSettings(@Path("id") Long id,
                                                     @Query("api_key") String API_KEY,
                                                     @Body NotificationsSettingsInfo settings);

    /**
     * The result comes wrapped in a DateStringValue rather than as a bare string.
     */
    @GET("/api/v1/venue/{id}/today")
    Call<DateStringValue> getCurrentWorkingDay(@Path("id") Long venueId,
                                               @Query("api_key") String API_KEY);



    /**
     * tax and isVenuePayer are boxed, so either one left null is dropped from the query instead of
     * being sent.
     */
    @PUT("/api/v1/venue/{id}/ticketing")
    Call<ResponseMessage> updateVenueTicketing(@Path("id") Long id,
                                               @Query("api_key") String api_key,
                                               @Query("tax") Double tax,
                                               @Query("isVenuePayer") Boolean isVenuePayer);
    /**
     * eventId and date are both optional queries and are left out when null.
     */
    @GET("/api/v1/venue/{id}/eod")
    Call<EndOfDayStatement> getEndOfDay(@Path("id") Long id,
                                        @Query("api_key") String API_KEY,
                                        @Query("eventId") Long eventId,
                                        @Query("date") String date);

    @GET("/api/v1/venue/{id}/report")
    Call<VenueReport> getVenueReport(@Path("id") Long id,
                                     @Query("api_key") String API_KEY);

    /**
     * Update and create of a virtual staff user share this path and the SearchUserInfo body,
     * separated only by PUT versus POST. Deletion adds the user id and /delete to the path.
     */
    @PUT("/api/v1/venue/{id}/staff/virtual")
    Call<ResponseMessage> updateVirtualUser(@Path("id") Long id,
                                            @Query("api_key") String API_KEY,
                                            @Body SearchUserInfo venueVirtualUser);

    @POST("/api/v1/venue/{id}/staff/virtual")
    Call<ResponseMessage> createVirtualUser(@Path("id") Long id,
                                            @Query("api_key") String API_KEY,
                                            @Body SearchUserInfo venueVirtualUser);

    @POST("/api/v1/venue/{id}/staff/virtual/{userId}/delete")
    Call<ResponseMessage> deleteVirtualUser(@Path("id") Long id,
                                            @Path("userId") Long userId,
                                            @Query("api_key") String API_KEY);

    /**
     * Takes the same optional date and eventId pair as getEndOfDay, here returning a Snapshot.
     */
    @GET("/api/v1/venue/{id}/snapshot")
    Call<Snapshot> getVenueSnapshot(@Path("id") Long id,
                                    @Query("api_key") String API_KEY,
                                    @Query("date") String date,
                                    @Query("eventId") Long eventId);

    /**
     * Reads the same /staff/virtual path with GET, returning UserInfo entries rather than the
     * SearchUserInfo type used to write them.
     */
    @GET("/api/v1/venue/{id}/staff/virtual")
    Call<List<UserInfo>> getVirtualUsers(@Path("id") Long id,
                                         @Query("api_key") String API_KEY);

    /**
     * addTag, sortTags, getTags and deleteTag all live under /tag/withOrder. Deletion names the
     * tag by a tagId query rather than a path segment.
     */
    @POST("/api/v1/venue/{id}/tag/withOrder")
    Call<ResponseMessage> addTag(@Path("id") Long id,
                                 @Query("api_key") String API_KEY,
                                 @Body TagWithOrderTO tagWithOrder);

    /**
     * The body is the whole list of SortedItem entries. It is declared as a List here but as an
     * ArrayList in sortVenueLayoutincustomorder.
     */
    @PUT("/api/v1/venue/{id}/tag/withOrder/sort")
    Call<ResponseMessage> sortTags(@Path("id") Long id,
                                   @Query("api_key") String API_KEY,
                                   @Body List<SortedItem> items);

    @GET("/api/v1/venue/{id}/tag/withOrder")
    Call<List<TagWithOrderTO>> getTags(@Path("id") Long id,
                                       @Query("api_key") String API_KEY);

    @POST("/api/v1/venue/{id}/tag/withOrder/delete")
    Call<ResponseMessage> deleteTag(@Path("id") Long id,
                                    @Query("api_key") String API_KEY,
                                    @Query("tagId") Long tagId);

    /**
     * publishedOnly is boxed, so null omits the filter from the query.
     */
    @GET("/api/v1/venue/{id}/layouts ")
    Call<List<LayoutTO>> getAllVenueLayout(@Path("id") Long id,
                                           @Query("api_key") String API_KEY,
                                           @Query("publishedOnly") Boolean publishedOnly);

    @POST("/api/v1/venue/{id}/layout ")
    Call<ResponseMessage> createVenueLayout(@Path("id") Long id,
                                            @Query("api_key") String API_KEY,
                                            @Body LayoutTO layoutTO);

    /**
     * Sends the full LayoutTO with PUT, and no layout id appears in the path.
     */
    @PUT("/api/v1/venue/{id}/layout")
    Call<ResponseMessage> updateVenueLayout(@Path("id") Long id,
                                            @Query("api_key") String API_KEY,
                                            @Body LayoutTO layoutTO);

    /**
     * The layout id is a second path segment after the venue id, so neither may be null.
     */
    @POST("/api/v1/venue/{id}/layout/{layoutId}/delete")
    Call<ResponseMessage> deleteVenueLayout(@Path("id") Long id,
                                             @Path("layoutId") Long layoutId,
                                    @Query("api_key") String API_KEY);

    /**
     * state is boxed, so a null state is omitted from the query rather than sent as false.
     */
    @PUT("/api/v1/venue/{id}/layout/{layoutId}/publish")
    Call<ResponseMessage> publishVenueLayout(@Path("id") Long id,
                                            @Path("layoutId") Long layoutId,
                                            @Query("api_key") String API_KEY,
                                             @Query("state") Boolean state);

    /**
     * The list parameter is declared as ArrayList, so callers must pass that concrete type, not
     * any List.
     */
    @PUT("/api/v1/venue/{id}/layout/sort")
    Call<ResponseMessage> sortVenueLayoutincustomorder(@Path("id") Long id,
                                                       @Query("api_key") String API_KEY,
                                                       @Body ArrayList<SortedItem> sortedLayouts);

    /**
     * api_key comes last here, after eventId and date. Retrofit maps arguments by annotation, so
     * callers must follow this signature's order.
     */
    @GET("/api/v1/venue/{id}/qr/login")
    Call<LoginByWatchRequestTO> getQRCode(@Path("id") Long id,
                                          @Query("eventId") Long eventId,
                                          @Query("date") String date,
                                          @Query("api_key") String API_KEY);

    /**
     * The response is parsed as a RetailClickerTO rather than a ResponseMessage.
     */
    @PUT("/api/v1/venue/{id}/user/invite")
    Call<RetailClickerTO> inviteUser(@Path("id") Long id,
                                     @Query("api_key") String API_KEY,
                                     @Body UserInviteTO userInviteTO);
    /**
     * pageIndex and pageSize are primitive ints and always sent. filter, dateTo and dateFrom are
     * Strings and are omitted when null. dateTo comes before dateFrom in the signature, so
     * positional arguments must follow that order.
     */
    @GET("/api/v1/venue/{id}/timeline")
    Call<List<TimelineItemTO>> getVenueTimeline(@Path("id") Long id,
                                                @Query("api_key") String API_KEY,
                                                @Query("pageIndex") int pageIndex,
                                                @Query("pageSize") int pageSize,
                                                @Query("filter") String filter,
                                                @Query("dateTo") String dateTo,
                                                @Query("dateFrom") String dateFrom);

    /**
     * The CustomEmailTO body is sent with PUT, under the venue id in the path.
     */
    @PUT("/api/v1/venue/{id}/email")
    Call<ResponseMessage> sendCustomEmail(@Path("id") Long id,
                                          @Query("api_key") String API_KEY,
                                          @Body CustomEmailTO externalEmail);
}
