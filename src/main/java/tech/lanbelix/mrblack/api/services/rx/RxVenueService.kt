/*
 * Declares the venue endpoints as a Retrofit interface whose methods return RxJava 3 Single,
 * Observable or Completable, so callers chain them into reactive flows. Retrofit builds the
 * implementation at runtime from the annotations. Each @Path value fills the URL template. Each
 * @Query value becomes a URL parameter, and a null one is left out. Each @Body object is
 * serialized by whatever converter the Retrofit instance was built with. Nearly every call takes
 * the key as an api_key parameter passed per call, since nothing here keeps state. The nested
 * virtual-staff interface is created as a separate Retrofit service.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import tech.lanbelix.mrblack.domain.LoginByWatchRequestTO
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.SearchUserInfo
import tech.lanbelix.mrblack.domain.Snapshot
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.VenuePeopleList
import tech.lanbelix.mrblack.domain.VenueRequest
import tech.lanbelix.mrblack.domain.models.DateStringValue
import tech.lanbelix.mrblack.domain.models.LayoutTO
import tech.lanbelix.mrblack.domain.models.PromoterRequest
import tech.lanbelix.mrblack.domain.models.State
import tech.lanbelix.mrblack.domain.models.TimelineItemTO
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.VenueSignupTO
import tech.lanbelix.mrblack.domain.models.eod.EndOfDayTO
import tech.lanbelix.mrblack.domain.models.venue.AdditionalSettingsTO
import tech.lanbelix.mrblack.domain.models.venue.FeaturesTO
import tech.lanbelix.mrblack.domain.models.venue.RetailClickerTO
import tech.lanbelix.mrblack.domain.models.venue.SimilarTO
import tech.lanbelix.mrblack.domain.models.venue.UserInviteTO
import tech.lanbelix.mrblack.domain.models.venue.VenueCreateTO
import tech.lanbelix.mrblack.domain.models.venue.VenueInfoUpdateTO

interface RxVenueService {

    /**
     * namePart is non-null, so it is always sent, even when empty, while a null apiKey is simply
     * dropped from the query.
     */
    @GET("/api/v1/venues")
    fun getAllVenues(
        @Query("api_key") apiKey: String?,
        @Query("namePart") namePart: String,
    ): Single<List<Venue>>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path; paths
     * starting with a slash replace that path and keep only the host.
     */
    @GET("api/v1/venues/my2")
    fun getApprovedVenues(
        @Query("api_key") apiKey: String?,
    ): Single<List<Venue>>

    @GET("/api/v1/venues/countries")
    fun getAvailableCountries(
        @Query("api_key") apiKey: String?,
    ): Single<List<String>>

    /**
     * A null id fails when the request is built, because Retrofit rejects null path parameters
     * even though the Kotlin type allows null.
     */
    @GET("api/v1/venue/{id}")
    fun getVenue(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
    ): Single<Venue>

    /**
     * pageIndex and pageSize are always sent; filter, dateTo and dateFrom disappear from the query
     * when null, and the dates travel as whatever strings the caller formats.
     */
    @GET("/api/v1/venue/{id}/timeline")
    fun getVenueTimeline(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("filter") filter: String?,
        @Query("dateTo") dateTo: String?,
        @Query("dateFrom") dateFrom: String?,
    ): Single<List<TimelineItemTO>>

    /**
     * Declared as Observable rather than Single, yet through Retrofit's RxJava adapter it still
     * emits one Snapshot and completes, or signals an error for a failed request.
     */
    @GET("/api/v1/venue/{id}/snapshot")
    fun getVenueSnapshot(
        @Path("id") venueId: Long?,
        @Query("api_key") apiKey: String?,
        @Query("date") date: String?,
        @Query("eventId") eventId: Long?,
    ): Observable<Snapshot>

    @PUT("/api/v1/venue/{id}/state")
    fun updateVenueState(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
        @Query("date") date: String?,
        @Query("eventId") eventId: Long?,
        @Body state: State,
    ): Single<ResponseMessage>

    @POST("/api/v1/venue/address/similar")
    fun getSimilarVenues(
        @Query("api_key") apiKey: String?,
        @Body similar: SimilarTO,
    ): Single<List<Venue>>

    /**
     * venueType is always sent and a null ownerId is omitted, but a null venue body is rejected by
     * Retrofit when the request is built.
     */
    @POST("/api/v1/venue/signup")
    fun signupVenue(
        @Query("api_key") apiKey: String?,
        @Query("ownerId") ownerId: Long?,
        @Query("venueType") venueType: String,
        @Body venue: VenueSignupTO?,
    ): Single<PromoterRequest>

    @POST("/api/v1/venue/custom")
    fun createVenue(
        @Query("api_key") apiKey: String?,
        @Body venue: VenueCreateTO,
    ): Single<Venue>

    /**
     * publishedOnly is a nullable Boolean: null omits the parameter entirely, otherwise it is sent
     * as true or false.
     */
    @GET("/api/v1/venue/{id}/layouts")
    fun getVenueLayouts(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
        @Query("publishedOnly") publishedOnly: Boolean?,
    ): Observable<List<LayoutTO>>

    @GET("/api/v1/venue/{id}/eod")
    fun getEndOfDay(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
        @Query("eventId") eventId: Long?,
        @Query("date") date: String?,
    ): Single<EndOfDayTO>

    @GET("/api/v1/venue/{id}/qr/login")
    fun getWatchQr(
        @Path("id") id: Long?,
        @Query("eventId") eventId: Long?,
        @Query("date") date: String?,
        @Query("api_key") apiKey: String?,
    ): Single<LoginByWatchRequestTO>

    /**
     * Both flags are non-null, so the query always carries explicit true/false values for them.
     */
    @GET("api/v1/venue/{id}/people")
    fun getVenueEmployees(
        @Path("id") id: Long?,
        @Query("api_key") apiToken: String?,
        @Query("withCurrent") withCurrent: Boolean,
        @Query("withPrevious") withPrevious: Boolean,
    ): Single<VenuePeopleList>

    /** Requests **/

    @POST("api/v1/venue/{id}/request")
    fun createVenueRequest(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
        @Body venueRequest: VenueRequest,
    ): Single<ResponseMessage>

    /**
     * Overloaded by the next method: this form posts to request/own/delete and names no user,
     * while the other adds userId and posts to request/delete.
     */
    @POST("api/v1/venue/{id}/request/own/delete")
    fun discardVenueRequest(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
    ): Single<ResponseMessage>

    @POST("api/v1/venue/{id}/request/delete")
    fun discardVenueRequest(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
        @Query("userId") userId: Long?,
    ): Single<ResponseMessage>

    @PUT("api/v1/venue/{id}/request")
    fun updateVenueRequestState(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
        @Body venueRequest: VenueRequest,
    ): Single<ResponseMessage>

    /** Promoter Requests **/

    @POST("/api/v1/venue/{id}/promoter")
    fun createPromoterRequest(
        @Path("id") id: Long?,
        @Query("api_key") token: String?,
        @Query("promoterId") promoterId: Long?,
    ): Single<ResponseMessage>

    @POST("/api/v1/venue/{id}/promoter")
    fun createPromoterVenueRequest(
        @Path("id") id: Long?,
        @Query("api_key") token: String?,
        @Query("promoterId") promoterId: Long?,
    ): Single<ResponseMessage>

    @PUT("/api/v1/venue/{id}/promoter")
    fun updatePromoterVenueRequest(
        @Path("id") id: Long?,
        @Query("api_key") token: String?,
        @Query("promoterId") promoterId: Long?,
    ): Single<ResponseMessage>

    @GET("/api/v1/venue/{id}/promoter")
    fun getPromoterRequestStatus(
        @Path("id") id: Long?,
        @Query("promoterId") promoterId: Long?,
    ): Single<ResponseMessage>

    @POST("/api/v1/venue/{id}/promoter/delete")
    fun deletePromoterVenueRequest(
        @Path("id") id: Long?,
        @Query("api_key") token: String?,
        @Query("promoterId") promoterId: Long?,
    ): Single<ResponseMessage>

    @GET("/api/v1/venue/{id}/today")
    fun getCurrentWorkingDay(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
    ): Single<DateStringValue>

    /** Invite **/

    @PUT("/api/v1/venue/{id}/user/invite")
    fun inviteUser(
        @Path("id") id: Long?,
        @Query("api_key") apiToken: String?,
        @Body body: UserInviteTO,
    ): Single<RetailClickerTO>

    @POST("/api/v1/venue/{id}/people/resend")
    fun resendInvite(
        @Path("id") id: Long?,
        @Query("api_key") token: String?,
        @Query("userId") userId: Long?,
    ): Single<ResponseMessage>

    /**
     * Unlike the favourite and promoter removals, which POST to a /delete suffix, this one uses
     * HTTP DELETE with everything in the path and query.
     */
    @DELETE("/api/v1/venue/{id}/invitation")
    fun deleteInvite(
        @Path("id") id: Long?,
        @Query("api_key") token: String?,
        @Query("userId") userId: Long?,
    ): Single<ResponseMessage>

    /** Favourite **/

    @POST("/api/v1/venue/{id}/favorite")
    fun addFavoriteVenue(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
    ): Single<ResponseMessage>

    @POST("/api/v1/venue/{id}/favorite/delete")
    fun removeFavoriteVenue(
        @Path("id") id: Long?,
        @Query("api_key") apiKey: String?,
    ): Single<ResponseMessage>

    /**
     * Shares its PUT route with updateVenueInfo; the two differ only in the body, a full Venue
     * here versus a VenueInfoUpdateTO there.
     */
    @PUT("api/v1/venue")
    fun updateVenue(
        @Query("api_key") token: String?,
        @Body venue: Venue,
    ): Single<ResponseMessage>

    @PUT("api/v1/venue")
    fun updateVenueInfo(
        @Query("api_key") token: String?,
        @Body updateVenueInfo: VenueInfoUpdateTO,
    ): Single<ResponseMessage>

    @GET("/api/v1/venue/{id}/settings/additional")
    fun getVenueSettingsAdditional(@Path("id") id: Long?, @Query("api_key") apiKey: String?): Single<AdditionalSettingsTO>

    /**
     * Completable completes on a successful response and ignores any body; a null settings object
     * is rejected by Retrofit as a null body.
     */
    @PUT("/api/v1/venue/{id}/settings/additional")
    fun updateAdditionalVenueSettings(@Path("id") id: Long?, @Query("api_key") apiKey: String?, @Body additionalSettingsTO: AdditionalSettingsTO?): Completable

    @GET("api/v1/venue/{id}/features")
    fun getFeatures(@Path("id") id: Long?, @Query("api_key") apiKey: String?): Single<FeaturesTO>

    /**
     * A nested interface is not a member of RxVenueService, so this needs its own Retrofit.create
     * call on RxVenueService.RxVirtualSerivce.
     */
    interface RxVirtualSerivce {
        @POST("/api/v1/venue/{id}/staff/virtual")
        fun createVirtualUser(@Path("id") id: Long?, @Query("api_key") apiKey: String?, @Body userInfoTO: SearchUserInfo): Completable

        @GET("/api/v1/venue/{id}/staff/virtual")
        fun getVirtualUsers(@Path("id") id: Long?, @Query("api_key") apiKey: String?): Single<List<UserInfo>>

        // The venue and the user both go in the path; userId is a non-null Long, so only id can
        // hit Retrofit's null path check.
        @POST("/api/v1/venue/{id}/staff/virtual/{userId}/delete")
        fun deleteVirtualUser(@Path("id") id: Long?, @Path("userId") userId: Long, @Query("api_key") apiKey: String?): Completable

        @PUT("/api/v1/venue/{id}/staff/virtual")
        fun updateVirtualUser(@Path("id") id: Long?, @Query("api_key") apiKey: String?, @Body userInfoTO: SearchUserInfo): Completable
    }

}
