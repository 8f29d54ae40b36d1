/*
 * Retrofit calls that list, create, update and delete a venue's snippets. The venue id goes in the
 * path and the api key goes as a query parameter. Create and update send the whole Snippet as the
 * JSON body and return the Snippet that the server sends back.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import tech.lanbelix.mrblack.domain.models.chat.Snippet

/**
 * The venue's saved chat texts (snippets).
 */
interface RxSnippetsService {

    @GET("/api/v1/venue/{id}/snippets")
    fun getSnippets(
        @Path("id") venueId: Long?,
        @Query("api_key") apiKey: String?,
    ): Single<List<Snippet>>

    @POST("/api/v1/venue/{id}/snippets")
    fun createSnippet(
        @Path("id") venueId: Long?,
        @Query("api_key") apiKey: String?,
        @Body snippet: Snippet,
    ): Single<Snippet>

    /**
     * Uses the same path as createSnippet but with PUT. The path has no snippet id, so the body
     * alone identifies the snippet to change.
     */
    @PUT("/api/v1/venue/{id}/snippets")
    fun updateSnippet(
        @Path("id") venueId: Long?,
        @Query("api_key") apiKey: String?,
        @Body snippet: Snippet,
    ): Single<Snippet>

    /**
     * Deletion uses a POST to a /delete sub-path instead of HTTP DELETE. The Completable finishes
     * with no value, and a non-2xx response arrives as an error.
     */
    @POST("/api/v1/venue/{id}/snippets/{snippetId}/delete")
    fun deleteSnippet(
        @Path("id") venueId: Long?,
        @Path("snippetId") snippetId: Long?,
        @Query("api_key") apiKey: String?,
    ): Completable
}
