/*
 * Registers a promo company and sends its requests to work with a venue, all through one Rx venue
 * service built on first use. getVenues supplies the approved venues whose ids
 * createPromoterRequest can send.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.PromoterRequest
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.VenueSignupTO
import tech.lanbelix.mrblack.source.DataSource

/**
 * A new promo company: its sign-up, and its request to work with the stored venue.
 */
class NewPromoRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val venueService: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }

    /**
     * signup may be null. It is passed to the service as is, together with the owner id and venue
     * type.
     */
    fun signupPromo(ownerId: Long, venueType: String, signup: VenueSignupTO?): Single<PromoterRequest> =
        venueService.signupVenue(dataSource.apiKey, ownerId, venueType, signup)

    fun getVenues(): Single<List<Venue>> = venueService.getApprovedVenues(dataSource.apiKey)

    /**
     * Both ids may be null. The key is added here, between them, in the order this service
     * declares.
     */
    fun createPromoterRequest(venueId: Long?, promoterId: Long?): Single<ResponseMessage> =
        venueService.createPromoterRequest(venueId, dataSource.apiKey, promoterId)
}
