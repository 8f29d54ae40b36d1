/*
 * Declares Retrofit endpoints for colored tags: listing, creating, editing, deleting and
 * reordering a venue's tags, and replacing the tags on a guest or a reservation. Each call carries
 * the api_key query parameter and returns an unexecuted Call.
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
import tech.lanbelix.mrblack.domain.TagTO;

public interface ColoredTagsService {

    /**
     * The server replies with the resulting tag list rather than a status message.
     */
    @PUT("/api/v1/tag/guestInfo/{id}")
    Call<List<TagTO>> addTagsToGuest(@Path("id") Long id,
                                     @Query("api_key") String apiKey,
                                     @Query("venueId") Long venueId,
                                     @Body List<TagTO> tagTOS);

    @PUT("/api/v1/tag/reservation/{id}")
    Call<List<TagTO>> updateReservationTags(@Path("id") Long id,
                                            @Query("api_key") String apiKey,
                                            @Query("venueId") Long venueId,
                                            @Body List<TagTO> tagTOS);

    /**
     * Without a leading slash, this path and the next two resolve against the base URL's own path,
     * while the slash-prefixed paths resolve from the host root; the two agree only when the base
     * URL has no path.
     */
    @GET("api/v1/tag")
    Call<List<TagTO>> getColoredTags(@Query("api_key") String apiKey,
                                     @Query("venueId") Long venueId);

    /**
     * Creation answers with a list of tags, not only the new one.
     */
    @POST("api/v1/tag")
    Call<List<TagTO>> addColoredTag(@Query("api_key") String apiKey,
                                    @Body TagTO tagTO);

    @PUT("api/v1/tag")
    Call<TagTO> updateColoredTag(@Query("api_key") String apiKey,
                                 @Body TagTO tagTO);

    /**
     * Deletion is a POST to a delete sub-path rather than an HTTP DELETE.
     */
    @POST("/api/v1/tag/{id}/delete")
    Call<ResponseMessage> deleteColoredTag(@Path("id") Long tagId,
                                           @Query("venueId") Long venueId,
                                           @Query("api_key") String apiKey);

    /**
     * The parameter is a concrete ArrayList, so callers holding another List type must copy it
     * first.
     */
    @POST("/api/v1/tag/sort")
    Call<ResponseMessage> setTagOrderIndex(@Query("api_key") String apiKey,
                                           @Query("venueId") Long venueId,
                                           @Body ArrayList<SortedItem> sortedItems);
}
