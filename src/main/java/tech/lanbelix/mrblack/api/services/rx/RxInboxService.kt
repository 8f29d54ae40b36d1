/*
 * getPhones and addPhone deal with the venue's phone numbers, and the phone goes as a query
 * parameter, not a body. getInbox and getUnassigned read pages of ReservationInfo as Singles,
 * paged by pageIndex and pageSize. getInbox is also narrowed by tabName.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.models.inbox.PhoneTO

/**
 * The venue's inbox: its texting number and the reservations with messages.
 */
interface RxInboxService {

    @GET("/api/v1/inbox/phones")
    fun getPhones(
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
        @Query("code") code: String?,
    ): Observable<List<PhoneTO>>

    /**
     * With Any as the type, Gson turns whatever JSON comes back into maps, lists or primitives.
     */
    @POST("/api/v1/inbox/phone")
    fun addPhone(
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
        @Query("phone") phone: String?,
    ): Observable<Any>

    /**
     * The paging arguments are nullable, and a null one is simply left out of the query.
     */
    @GET("/api/v1/inbox")
    fun getInbox(
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("tabName") tabName: String?,
    ): Single<List<ReservationInfo>>

    @GET("/api/v1/inbox/{userId}/unassigned")
    fun getUnassigned(
        @Path("userId") userId: Long?,
        @Query("api_key") apiKey: String?,
        @Query("venueId") venueId: Long?,
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?,
    ): Single<List<ReservationInfo>>
}
