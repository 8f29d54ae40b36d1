/*
 * Declares Retrofit endpoints to create, update and delete internal notes; all three answer with a
 * ResponseMessage and carry the api_key query parameter.
 */
package tech.lanbelix.mrblack.api.services;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import tech.lanbelix.mrblack.domain.InternalNoteTO;
import tech.lanbelix.mrblack.domain.ResponseMessage;

public interface InternalNoteService {

    @POST("/api/v1/internalNote")
    Call<ResponseMessage> createInternalNote(@Query("api_key") String apiKey,
                                             @Body InternalNoteTO internalNote);

    @PUT("/api/v1/internalNote")
    Call<ResponseMessage> updateInternalNote(@Query("api_key") String apiKey,
                                             @Body InternalNoteTO internalNote);

    /**
     * Deletion is a POST to a delete sub-path, and because the note id fills the path, it must not
     * be null.
     */
    @POST("/api/v1/internalNote/{id}/delete")
    Call<ResponseMessage> deleteInternalNote(@Path("id") Long id,
                                             @Query("api_key") String apiKey);
}
