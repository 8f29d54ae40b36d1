/*
 * Declares two Retrofit reads keyed by a promoter id in the path, returning a list of Venue
 * records and a list of PromoterRequest entries.
 */
package tech.lanbelix.mrblack.api.services;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tech.lanbelix.mrblack.domain.models.PromoterRequest;
import tech.lanbelix.mrblack.domain.models.Venue;

public interface PromotersService {

    @GET("/api/v1/promoter/{id}/venues")
    Call<List<Venue>> venuesForAssociatingList(@Path("id") Long promoterId,
                                               @Query("api_key") String apiKey);

    /**
     * The my2 path returns PromoterRequest entries rather than Venue records.
     */
    @GET("/api/v1/promoter/{id}/venues/my2")
    Call<List<PromoterRequest>> assReqVenueList(@Path("id") Long promoterId,
                                                @Query("api_key") String apiKey);
}
