/*
 * Describes the table endpoints for Retrofit: listing tables and seating, staff batches, create
 * and update, combining and detaching, opening, closing, deleting, minimums and sort order. Each
 * method returns a Call that does nothing until executed, and each sends api_key as a query
 * parameter, though its position in the argument list varies. Operations on one table put its id
 * in the {id} path segment, and many are scoped by date and eventId, which are dropped from the
 * URL when null. Every non-GET call answers with a ResponseMessage.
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

import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.SortedItem;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.TableWithSeating;
import tech.lanbelix.mrblack.domain.TablesList;
import tech.lanbelix.mrblack.domain.TablesMinimumsTO;
import tech.lanbelix.mrblack.domain.models.CreateTableRequest;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;

public interface TablesService {

    @GET("/api/v1/tables")
    Call<TablesList> getSeatingPlaceList(@Query("api_key") String api_key,
                                         @Query("venueId") Long venueId);

    /**
     * venueId comes first and apiKey last here, unlike getSeatingPlaceList, so positional calls
     * must follow this order.
     */
    @GET("/api/v1/tables/seating")
    Call<List<TableWithSeating>> getTablesWithSeating(@Query("venueId") Long venueId,
                                                      @Query("date") String date,
                                                      @Query("eventId") Long eventId,
                                                      @Query("api_key") String apiKey);
    /**
     * date, eventId and api_key all precede the body, and the ArrayList of StaffAssignment is the
     * PUT body; removeStaffBatch sends the same shape to /unassignStaffBatch.
     */
    @PUT("/api/v1/tables/{id}/assignStaffBatch")
    Call<ResponseMessage> assignStaffBatch(@Path("id") Long tableId,
                                           @Query("date") String date,
                                            @Query("eventId") Long eventId,
                                           @Query("api_key") String api_key,
                                           @Body ArrayList<StaffAssignment> tableGeneralResponseTOS);

    @PUT("/api/v1/tables/{id}/unassignStaffBatch")
    Call<ResponseMessage> removeStaffBatch(@Path("id") Long tableId,
                                           @Query("date") String date,
                                           @Query("eventId") Long eventId,
                                           @Query("api_key") String api_key,
                                           @Body ArrayList<StaffAssignment> tableGeneralResponseTOS);

    @PUT("/api/v1/tables")
    Call<ResponseMessage> updateTable(@Query("api_key") String api_key,
                                      @Body TableInfo tableInfo);

    /**
     * Creation takes a CreateTableRequest body, while updateTable sends a TableInfo whose target
     * is named only in the body, since its path has no id.
     */
    @POST("/api/v1/tables")
    Call<ResponseMessage> createTable(@Query("api_key") String api_key,
                                      @Body CreateTableRequest tableInfo);

    /**
     * The second table id is sent as combineWithId, and mergeStaff is a nullable Boolean that is
     * omitted when null.
     */
    @PUT("/api/v1/tables/{id}/combine")
    Call<ResponseMessage> combineTable(@Path("id") Long tableId,
                                       @Query("api_key") String api_key,
                                       @Query("date") String date,
                                       @Query("eventId") Long eventId,
                                       @Query("combineWithId") Long combineWithId,
                                       @Query("mergeStaff") Boolean mergeStaff);
    /**
     * Detach sends the second id as combinedWithId, spelled differently from combine's
     * combineWithId.
     */
    @PUT("/api/v1/tables/{id}/detach")
    Call<ResponseMessage> detachTable(@Path("id") Long tableId,
                                      @Query("api_key") String api_key,
                                      @Query("date") String date,
                                      @Query("eventId") Long eventId,
                                      @Query("combinedWithId") Long combinedWithId);

    /**
     * Deletion is a POST to /delete rather than an HTTP DELETE.
     */
    @POST("/api/v1/tables/{id}/delete")
    Call<ResponseMessage> deleteSeatingPlace(@Path("id") Long tableId,
                                             @Query("api_key") String api_key);

    @PUT("/api/v1/tables/{id}/open")
    Call<ResponseMessage> openTable(@Path("id") Long tableId,
                                    @Query("api_key") String api_key,
                                    @Query("date") String date);

    @PUT("/api/v1/tables/{id}/close")
    Call<ResponseMessage> closeTable(@Path("id") Long tableId,
                                     @Query("api_key") String api_key,
                                     @Query("date") String date);

    /**
     * This dated variant posts to /minimums with a date, while setTableMinimumAllEvents posts to
     * /minimums/event with no date, so only venue and event scope it.
     */
    @POST("/api/v1/tables/minimums")
    Call<ResponseMessage> setTableMinimum(@Query("api_key") String api_key,
                                          @Query("venueId") Long venueId,
                                          @Query("eventId") Long eventId,
                                          @Query("date") String date,
                                          @Body List<TablesMinimumsTO> minimumsTOS);

    @POST("/api/v1/tables/minimums/event")
    Call<ResponseMessage> setTableMinimumAllEvents(@Query("api_key") String api_key,
                                                   @Query("venueId") Long venueId,
                                                   @Query("eventId") Long eventId,
                                                   @Body List<TablesMinimumsTO> minimumsTOS);

    /**
     * The ArrayList of SortedItem is sent as the body for the given venue.
     */
    @PUT("/api/v1/tables/sort")
    Call<ResponseMessage> sortTable(@Query("api_key") String api_key,
                                    @Query("venueId") Long venueId,
                                    @Body ArrayList<SortedItem> sortedItems);


}
