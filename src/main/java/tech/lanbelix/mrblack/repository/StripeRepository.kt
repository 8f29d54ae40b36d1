package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.source.DataSource

/**
 * The stored venue around the Stripe connection: reloaded after connecting to see its Stripe id.
 */
class StripeRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val venueService: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }

    fun getApprovedVenues(): Single<List<Venue>> = venueService.getApprovedVenues(dataSource.apiKey)
}
