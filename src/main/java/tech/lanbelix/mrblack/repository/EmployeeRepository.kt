package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.VenuePeopleList
import tech.lanbelix.mrblack.domain.VenueRequest
import tech.lanbelix.mrblack.domain.models.venue.RetailClickerTO
import tech.lanbelix.mrblack.domain.models.venue.UserInviteTO
import tech.lanbelix.mrblack.source.DataSource

/**
 * Employees, invitations and join requests of a venue. A promoter's own requests go out in the
 * name of the stored venue (the promo company being worked in).
 */
class EmployeeRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val venueService: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }

    /** Current and previous people, the signed-in user included. */
    fun getVenueEmployees(venueId: Long?): Single<VenuePeopleList> =
        venueService.getVenueEmployees(venueId, dataSource.apiKey, true, true)

    /** Deletes the invitation, or sends it again. */
    fun inviteRequest(venueId: Long?, userId: Long, delete: Boolean): Single<ResponseMessage> =
        if (delete) venueService.deleteInvite(venueId, dataSource.apiKey, userId)
        else venueService.resendInvite(venueId, dataSource.apiKey, userId)

    /** Declines the promo company's request, or approves it. */
    fun promoterRequest(venueId: Long?, promoterId: Long, delete: Boolean): Single<ResponseMessage> =
        if (delete) venueService.deletePromoterVenueRequest(venueId, dataSource.apiKey, promoterId)
        else venueService.updatePromoterVenueRequest(venueId, dataSource.apiKey, promoterId)

    fun createVenueRequest(venueId: Long?, request: VenueRequest): Single<ResponseMessage> =
        venueService.createVenueRequest(venueId, dataSource.apiKey, request)

    /** Fails when the stored promo company is not affiliated with the venue. */
    fun getPromoterRequestStatus(venueId: Long): Single<ResponseMessage> =
        venueService.getPromoterRequestStatus(venueId, dataSource.venue.id)

    fun inviteUser(venueId: Long?, invite: UserInviteTO): Single<RetailClickerTO> =
        venueService.inviteUser(venueId, dataSource.apiKey, invite)

    fun createPromoterVenueRequest(venueId: Long?): Single<ResponseMessage> =
        venueService.createPromoterVenueRequest(venueId, dataSource.apiKey, dataSource.venue.id)

    fun updatePromoterVenueRequest(venueId: Long?, promoterId: Long?): Single<ResponseMessage> =
        venueService.updatePromoterVenueRequest(venueId, dataSource.apiKey, promoterId)

    fun updateVenueRequest(venueId: Long?, request: VenueRequest): Single<ResponseMessage> =
        venueService.updateVenueRequestState(venueId, dataSource.apiKey, request)

    fun deleteVenueRequest(venueId: Long?, promoterId: Long?): Single<ResponseMessage> =
        venueService.deletePromoterVenueRequest(venueId, dataSource.apiKey, promoterId)

    /** Without a user id the signed-in user's own request is discarded. */
    fun discardVenueRequest(venueId: Long?, userId: Long?): Single<ResponseMessage> =
        if (userId == null) venueService.discardVenueRequest(venueId, dataSource.apiKey)
        else venueService.discardVenueRequest(venueId, dataSource.apiKey, userId)
}
