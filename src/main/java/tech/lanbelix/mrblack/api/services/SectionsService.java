/*
 * Exposes the table-section endpoints as a Retrofit interface: sorting, listing, reading and
 * writing minimums, assigning staff, opening and closing, and creating, updating and deleting
 * sections and their table sets. Each method builds a Call that sends api_key plus the listed
 * parameters, and operations on one section put its id in {id}. Writes come back as
 * ResponseMessage and reads as lists of TableSectionTO. One minimums update takes a date and the
 * /event variant takes none; date and eventId are dropped by Retrofit when null.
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
import tech.lanbelix.mrblack.domain.SectionMinimumsTO;
import tech.lanbelix.mrblack.domain.SectionSortedItem;
import tech.lanbelix.mrblack.domain.TableSectionTO;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;

public interface SectionsService {
    /**
     * The body is the new order, given as a list of SectionSortedItem for the given venue.
     */
    @PUT("/api/v1/sections/sort")
    Call<ResponseMessage> sortSections(@Query("api_key") String api_key,
                                       @Query("venueId") Long venueId,
                                       @Body List<SectionSortedItem> tablesSortList);

    @GET("/api/v1/sections")
    Call<List<TableSectionTO>> getSections(@Query("api_key") String api_key,
                                           @Query("venueId") Long venueId,
                                           @Query("eventId") Long eventId,
                                           @Query("date") String date);

    /**
     * Uses the same query as getSections but on /minimums, and its result is also parsed as
     * TableSectionTO, while the POST on the same path sends SectionMinimumsTO.
     */
    @GET("/api/v1/sections/minimums")
    Call<List<TableSectionTO>> getSectionMinimums(@Query("api_key") String api_key,
                                                  @Query("venueId") Long venueId,
                                                  @Query("eventId") Long eventId,
                                                  @Query("date") String date);

    @POST("/api/v1/sections/minimums")
    Call<ResponseMessage> updateSectionMinimums(@Query("api_key") String api_key,
                                                @Query("venueId") Long venueId,
                                                @Query("eventId") Long eventId,
                                                @Query("date") String date,
                                                @Body List<SectionMinimumsTO> minimums);

    /**
     * Lacks the date parameter of updateSectionMinimums, so only venue and event scope the change.
     */
    @POST("/api/v1/sections/minimums/event")
    Call<ResponseMessage> updateSectionMinimumsWeekly(@Query("api_key") String api_key,
                                                      @Query("venueId") Long venueId,
                                                      @Query("eventId") Long eventId,
                                                      @Body List<SectionMinimumsTO> minimums);

    /**
     * date and eventId scope the staff change, and the body list is serialized as given, so an
     * empty list is still sent.
     */
    @PUT("/api/v1/sections/{id}/assignStaff")
    Call<ResponseMessage> assignStaff(@Path("id") Long id,
                                      @Query("api_key") String api_key,
                                      @Query("date") String date,
                                      @Query("eventId") Long eventId,
                                      @Body List<StaffAssignment> staffAssignments);


    @PUT("/api/v1/sections/{id}/unassignStaff")
    Call<ResponseMessage> unassignStaff(@Path("id") Long id,
                                        @Query("api_key") String api_key,
                                        @Query("date") String date,
                                        @Query("eventId") Long eventId,
                                        @Body List<StaffAssignment> staffAssignments);

    /**
     * Open and close take only a date, with no eventId.
     */
    @PUT("/api/v1/sections/{id}/open")
    Call<ResponseMessage> openSection(@Path("id") Long id,
                                      @Query("api_key") String api_key,
                                      @Query("date") String date);

    @PUT("/api/v1/sections/{id}/close")
    Call<ResponseMessage> closeSection(@Path("id") Long id,
                                       @Query("api_key") String api_key,
                                       @Query("date") String date);

    /**
     * Deletion uses POST on a /delete sub-path, the same pattern as deleteSectionTables.
     */
    @POST("/api/v1/sections/{id}/delete")
    Call<ResponseMessage> deleteSection(@Path("id") Long id,
                                        @Query("api_key") String api_key);

    @PUT("/api/v1/sections")
    Call<ResponseMessage> updateSection(@Query("api_key") String api_key,
                                        @Body TableSectionTO sectionTO);

    @POST("/api/v1/sections")
    Call<ResponseMessage> createSection(@Query("api_key") String api_key,
                                        @Body TableSectionTO sectionTO);

    /**
     * Both table-set endpoints send a list of table ids as the body, and they differ only in
     * posting to /tables/delete versus /tables.
     */
    @POST("/api/v1/sections/{id}/tables/delete")
    Call<ResponseMessage> deleteSectionTables(@Path("id") Long id,
                                              @Query("api_key") String api_key,
                                              @Body List<Long> table_ids);

    @POST("/api/v1/sections/{id}/tables")
    Call<ResponseMessage> setSectionTables(@Path("id") Long id,
                                           @Query("api_key") String api_key,
                                           @Body List<Long> table_ids);

}
