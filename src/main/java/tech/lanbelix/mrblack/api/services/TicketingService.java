/*
 * Declares the ticketing HTTP endpoints as a Retrofit interface: promo codes, ticket types for an
 * event, sending, allocating and redeeming ticket items, and listing the current user's and an
 * event's tickets. Retrofit generates the implementation, and each method returns a Call that
 * sends nothing until it is executed or enqueued. Every method passes the caller's key as the
 * api_key query parameter. A boxed query argument left null is dropped from the URL. Paths
 * starting with a slash resolve from the host root; the others resolve relative to the base URL's
 * path.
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
import tech.lanbelix.mrblack.domain.models.ticketing.AllocatedTicketTO;
import tech.lanbelix.mrblack.domain.models.ticketing.EventTicketItemTO;
import tech.lanbelix.mrblack.domain.models.ticketing.MySentTicketTO;
import tech.lanbelix.mrblack.domain.models.ticketing.PromoCodeTO;
import tech.lanbelix.mrblack.domain.models.ticketing.TicketTO;
import tech.lanbelix.mrblack.domain.models.ticketing.UsersWithTickets;
import tech.lanbelix.mrblack.loaders.ticketing.SendTicketLoader;

public interface TicketingService {
    /**
     * onlyNotDeleted is a boxed Boolean, so passing null leaves the filter out of the query
     * entirely instead of sending false.
     */
    @GET("/api/v1/tickets/promocodes")
    Call<List<PromoCodeTO>> getPromoForManager(@Query("eventId") Long eventId,
                                               @Query("api_key") String apiKey,
                                               @Query("date") String date,
                                               @Query("onlyNotDeleted") Boolean onlyNotDeleted);

    @POST("/api/v1/tickets/promocode")
    Call<ResponseMessage> createPromoCode(@Query("api_key") String apiKey,
                                          @Body PromoCodeTO promoCode);

    /**
     * Shares its path with createPromoCode and differs only by HTTP method. Unlike create, the
     * response is parsed as a PromoCodeTO rather than a ResponseMessage.
     */
    @PUT("/api/v1/tickets/promocode")
    Call<PromoCodeTO> deleteOrEditPromoCode(@Query("api_key") String apiKey,
                                            @Body PromoCodeTO promoCode);

    @POST("/api/v1/tickets")
    Call<ResponseMessage> createTicket(@Query("api_key") String apiKey,
                                       @Body TicketTO newTicket);

    /**
     * Parameter names differ from the query keys they fill: isOutstanding is sent as onlyPublish
     * and invisible as onlyStarted, so pick arguments by key, not by name. The event id is a path
     * segment and must not be null.
     */
    @GET("api/v1/events/{id}/tickets")
    Call<List<TicketTO>> getTicketsForManager(@Path("id") Long id,
                                              @Query("api_key") String apiKey,
                                              @Query("date") String date,
                                              @Query("onlyPublish") Boolean isOutstanding,
                                              @Query("onlyStarted") Boolean invisible);

    /**
     * The body type is nested in SendTicketLoader, so this request's body shape follows that
     * class's TicketData fields.
     */
    @PUT("api/v1/tickets/send")
    Call<TicketTO> sendTickets(@Query("api_key") String apiKey,
                               @Body SendTicketLoader.TicketData data);

    @GET("api/v1/events/{id}/tickets/ticketitems/my")
    Call<List<AllocatedTicketTO>> getMyTickets(@Path("id") Long id,
                                               @Query("api_key") String apiKey,
                                               @Query("date") String date);

    /**
     * Same event path as getMyTickets with a /sent suffix, and the entries are parsed as
     * MySentTicketTO instead of AllocatedTicketTO.
     */
    @GET("api/v1/events/{id}/tickets/ticketitems/my/sent")
    Call<List<MySentTicketTO>> getMySentTickets(@Path("id") Long id,
                                               @Query("api_key") String apiKey,
                                               @Query("date") String date);

    @PUT("/api/v1/tickets/{id}/publish")
    Call<ResponseMessage> changePublishTicket(@Path("id") Long id,
                                              @Query("api_key") String apiKey,
                                              @Query("state") Boolean state);

    /**
     * The ticket item id travels as a String query value named id, unlike the Long path ids used
     * elsewhere here. state is sent as given and omitted when null.
     */
    @PUT("api/v1/tickets/check")
    Call<ResponseMessage> redeemTicket(@Query("api_key") String apiKey,
                                       @Query("id") String ticketItemId,
                                       @Query("state") Boolean state);

    @PUT("/api/v1/tickets/allocate")
    Call<ResponseMessage> allocateTicket(@Query("api_key") String apiKey,
                                         @Body AllocatedTicketTO allocatedTicket);

    @GET("api/v1/events/{id}/tickets/items")
    Call<List<EventTicketItemTO>> getEventTickets(@Path("id") Long id,
                                                  @Query("api_key") String apiKey,
                                                  @Query("date") String date);

    /**
     * Paged variant of getEventTickets. pageIndex, pageSize and searchText are boxed and omitted
     * when null, and the result is one UsersWithTickets object rather than a list.
     */
    @GET("api/v1/events/{id}/tickets/pageditems")
    Call<UsersWithTickets> getPagedEventTickets(@Path("id") Long id,
                                                @Query("api_key") String apiKey,
                                                @Query("date") String date,
                                                @Query("pageIndex") Integer pageIndex,
                                                @Query("pageSize") Integer pageSize,
                                                @Query("searchText") String searchText);
    /**
     * Deletion goes through POST to a path ending in /delete rather than through HTTP DELETE.
     */
    @POST("/api/v1/tickets/{id}/delete")
    Call<ResponseMessage> deleteTicket(@Path("id") Long ticketId,
                                       @Query("api_key") String apiKey);

    /**
     * Same path as createTicket, which uses POST; this PUT sends the edited TicketTO and gets back
     * only a ResponseMessage.
     */
    @PUT("/api/v1/tickets")
    Call<ResponseMessage> editTicketItem(@Query("api_key") String apiKey,
                                         @Body TicketTO item);
}
