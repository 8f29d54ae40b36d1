/*
 * Every call here works on one user's thread under /api/v1/chat/{userId}/messages. getMessages
 * reads one page as a Single list. sendMessage posts a MessageTO. readMessages PUTs to the read
 * sub-path. The last two return Completable, so only the HTTP status decides success. Retrofit
 * refuses a null userId for the path but leaves out a null apiKey or venueId.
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

import tech.lanbelix.mrblack.domain.models.reso.ChatMessageTO
import tech.lanbelix.mrblack.domain.models.reso.MessageTO

/**
 * Chat between the venue and a user, outside any reservation.
 */
interface ChatService {

    /**
     * pageIndex and pageSize are plain Ints, so both are always sent.
     */
    @GET("/api/v1/chat/{userId}/messages")
    fun getMessages(
        @Path("userId") userId: Long?,
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
    ): Single<List<ChatMessageTO>>

    @POST("/api/v1/chat/{userId}/messages")
    fun sendMessage(
        @Path("userId") userId: Long?,
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
        @Body message: MessageTO,
    ): Completable

    @PUT("/api/v1/chat/{userId}/messages/read")
    fun readMessages(
        @Path("userId") userId: Long?,
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
    ): Completable
}
