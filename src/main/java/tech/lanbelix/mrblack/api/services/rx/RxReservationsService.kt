/*
 * The outer interface updates a reservation. Its three nested interfaces hold the guest-list, chat
 * and prepayment calls. Each is a separate type, so each needs its own Retrofit create call and
 * shares nothing with the outer one. Return types mix Observable, Single and Completable, so
 * callers combine them with matching RxJava operators. A null id is refused for the path, while
 * null query values are dropped from the URL.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.ClickerUpdate
import tech.lanbelix.mrblack.domain.models.PrepaymentChargeInfo
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO
import tech.lanbelix.mrblack.domain.models.RefundInfo
import tech.lanbelix.mrblack.domain.models.reso.AdditionalGuestModel
import tech.lanbelix.mrblack.domain.models.reso.ChatMessageTO
import tech.lanbelix.mrblack.domain.models.reso.GuestQrModel
import tech.lanbelix.mrblack.domain.models.reso.MessageTO

/**
 * Rx forms of the reservation calls; the paths are those of ReservationsService.
 */
interface RxReservationsService {

    /**
     * This path and batchGuest's have no leading slash, so Retrofit resolves them against the base
     * URL's path. With the default API_URL that is the host root.
     */
    @PUT("api/v1/reservation")
    fun updateReservation(
        @Query("api_key") apiKey: String?,
        @Body reservationInfo: ReservationInfo,
    ): Observable<ResponseMessage>

    /**
     * status goes out as newState. Both it and message are non-null, so they are always in the
     * URL.
     */
    @PUT("/api/v1/reservation/{id}/state")
    fun updateReservationState(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
        @Query("newState") status: String,
        @Query("message") message: String,
    ): Observable<ResponseMessage>

    /**
     * The ClickerUpdate goes as the JSON body of the guestsBatch sub-path.
     */
    @PUT("api/v1/reservation/{id}/guestsBatch")
    fun batchGuest(
        @Path("id") resoId: Long?,
        @Query("api_key") apiKey: String?,
        @Body clickerUpdate: ClickerUpdate,
    ): Observable<ResponseMessage>

    /**
     * checkId is a String query parameter, dropped from the URL when null.
     */
    @PUT("/api/v1/reservation/{id}/check/detach")
    fun detachCheck(
        @Path("id") reservationId: Long?,
        @Query("api_key") apiKey: String?,
        @Query("checkId") checkId: String?,
    ): Observable<ResponseMessage>

    /**
     * The named guests that come with a reservation.
     */
    interface RxAdditionalGuestService {

        // Reads the same path that RxGuestInfoService posts to.
        @GET("/api/v1/reservation/{id}/guests")
        fun getAdditionalGuests(
            @Path("id") resoId: Long?,
            @Query("api_key") apiKey: String?,
        ): Observable<List<AdditionalGuestModel>>

        // Uses the same reservation path with a qr suffix and answers one GuestQrModel instead of
        // a list.
        @GET("/api/v1/reservation/{id}/guests/qr")
        fun getAdditionalGuestsQr(
            @Path("id") resoId: Long?,
            @Query("api_key") apiKey: String?,
        ): Observable<GuestQrModel>
    }

    /**
     * The text chat with a reservation's guest.
     */
    interface RxChatService {

        /**
         * Pages work as in ChatService.getMessages, with both Ints always sent, but the key is the
         * reservation.
         */
        @GET("/api/v1/reservation/{id}/chat")
        fun getChatMessages(
            @Path("id") resoId: Long?,
            @Query("api_key") apiKey: String?,
            @Query("pageIndex") pageIndex: Int,
            @Query("pageSize") pageSize: Int,
        ): Single<List<ChatMessageTO>>

        /**
         * Completable, so only the HTTP status says whether the message was accepted.
         */
        @POST("/api/v1/reservation/{id}/chat")
        fun sendResoSms(
            @Path("id") resoId: Long?,
            @Query("api_key") apiKey: String?,
            @Body message: MessageTO,
        ): Completable

        /**
         * A PUT with no body; success is just a 2xx answer.
         */
        @PUT("/api/v1/reservation/{id}/chat/read")
        fun setReadMessages(
            @Path("id") resoId: Long?,
            @Query("api_key") apiKey: String?,
        ): Completable
    }

    /**
     * Deposit (prepayment) requests of a reservation.
     */
    interface RxPrepaymentService {

        /**
         * Differs from sendPrepaymentEmail only in the last path segment. requestId names the
         * prepayment request to send.
         */
        @PUT("/api/v1/reservation/{id}/prepayment/sms")
        fun sendPrepaymentSms(
            @Path("id") resoId: Long?,
            @Query("api_key") apiKey: String?,
            @Query("requestId") requestId: Long?,
        ): Single<ResponseMessage>

        /**
         * The email form of the send above, taking the same arguments.
         */
        @PUT("/api/v1/reservation/{id}/prepayment/email")
        fun sendPrepaymentEmail(
            @Path("id") resoId: Long?,
            @Query("api_key") apiKey: String?,
            @Query("requestId") requestId: Long?,
        ): Single<ResponseMessage>

        /**
         * Returns an Observable, where the other prepayment calls return Singles.
         */
        @PUT("/api/v1/reservation/{id}/prepayment")
        fun updatePrepaymentRequest(
            @Path("id") resoId: Long?,
            @Query("api_key") apiKey: String?,
            @Body requestTO: PrepaymentRequestTO?,
        ): Observable<ResponseMessage>

        /**
         * The body is typed nullable, but Retrofit rejects a null body value when it builds the
         * request.
         */
        @PUT("/api/v1/reservation/{id}/prepayment/refund")
        fun refundPrepayment(
            @Path("id") resoId: Long?,
            @Query("api_key") apiKey: String?,
            @Query("requestId") requestId: Long?,
            @Body refundInfo: RefundInfo?,
        ): Single<ResponseMessage>

        /**
         * A POST creates and a PUT updates on the same path. Create answers with the resulting
         * PrepaymentRequestTO.
         */
        @POST("/api/v1/reservation/{id}/prepayment")
        fun createPrepaymentRequest(
            @Path("id") resoId: Long?,
            @Query("api_key") apiKey: String?,
            @Body requestTO: PrepaymentRequestTO?,
        ): Single<PrepaymentRequestTO>

        /**
         * A GET for one request, chosen by requestId, decoded into PrepaymentChargeInfo.
         */
        @GET("/api/v1/reservation/{id}/prepayment/charge")
        fun getPrepaymentChargeInfo(
            @Path("id") resoId: Long?,
            @Query("api_key") apiKey: String?,
            @Query("requestId") requestId: Long?,
        ): Single<PrepaymentChargeInfo>
    }
}
