/*
 * Creates venues and checks for similar ones through a lazily built Retrofit venue service,
 * sending the API key read from the data source at call time. Unlike AccountSettingsRepository, it
 * returns the service's Singles as they are, with no base-class wrapper. It also exposes a Places
 * client for address lookup.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.venue.SimilarTO
import tech.lanbelix.mrblack.domain.models.venue.VenueCreateTO
import tech.lanbelix.mrblack.source.DataSource

/**
 * A new venue: address lookup through Places (initialised by MrBlackApplication), the check for
 * similar venues and the creation itself.
 */
class CreateVenueRepository(private val context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val venueService: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }

    /**
     * Public and lazy: it is created from the stored context the first time a caller reads it, so
     * Places must be initialised before that first read.
     */
    val placesClient: PlacesClient by lazy { Places.createClient(context) }

    fun createVenue(venue: VenueCreateTO): Single<Venue> = venueService.createVenue(dataSource.apiKey, venue)

    fun getSimilarVenues(similar: SimilarTO): Single<List<Venue>> = venueService.getSimilarVenues(dataSource.apiKey, similar)

    /**
     * Apart from the API key, this request sends no venue data.
     */
    fun getAvailableCountries(): Single<List<String>> = venueService.getAvailableCountries(dataSource.apiKey)
}
