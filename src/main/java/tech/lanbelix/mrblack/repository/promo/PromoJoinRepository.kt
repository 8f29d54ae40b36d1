package tech.lanbelix.mrblack.repository.promo

import android.content.Context
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.repository.Repository
import tech.lanbelix.mrblack.source.DataSource

/**
 * The venue search of a promoter who wants to join a venue.
 */
class PromoJoinRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val venueService: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }

    /** Venues whose name contains the search text. */
    fun getVenues(search: String): Single<List<Venue>> = venueService.getAllVenues(dataSource.apiKey, search)
}
