/*
 * Add is a POST and update a PUT of the same InternalNoteTO body to the same path. Delete is a
 * POST to the note's id path with a delete suffix. All three return an Observable of the server's
 * ResponseMessage.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.ResponseMessage

interface RxInternalNoteService {

    @POST("/api/v1/internalNote")
    fun addInternalNote(
        @Query("api_key") apiKey: String?,
        @Body internalNote: InternalNoteTO,
    ): Observable<ResponseMessage>

    @PUT("/api/v1/internalNote")
    fun updateInternalNote(
        @Query("api_key") apiKey: String?,
        @Body internalNote: InternalNoteTO,
    ): Observable<ResponseMessage>

    @POST("/api/v1/internalNote/{id}/delete")
    fun deleteInternalNote(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
    ): Observable<ResponseMessage>
}
