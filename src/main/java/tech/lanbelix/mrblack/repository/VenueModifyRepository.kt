/*
 * Reads and updates a venue and its additional settings. Venue calls go through a lazily built
 * Retrofit service with the DataSource API key and return Singles or a Completable, while
 * additional settings are also read from and saved to DataSource itself.
 */
package tech.lanbelix.mrblack.repository

import android.annotation.SuppressLint
import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.venue.AdditionalSettingsTO
import tech.lanbelix.mrblack.source.DataSource

@SuppressLint("CheckResult")
class VenueModifyRepository(context: Context,
                            private val dataSource: DataSource) : Repository(context, dataSource) {

    private val service: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }

    fun getVenueInfo(venueId: Long?): Single<Venue> {
        return service.getVenue(venueId, dataSource.apiKey)
    }

    fun updateVenue(venue: Venue): Single<ResponseMessage> {
        return service.updateVenue(dataSource.apiKey, venue)
    }

    fun getApprovedVenues(): Single<List<Venue>> {
        return service.getApprovedVenues(dataSource.apiKey)
    }

    /**
     * Read from DataSource once, on first access, and kept afterwards; the JvmName stops its
     * getter from clashing with getAdditionalSettings() below.
     */
    @get:JvmName("additionalSettingsLazy") private val additionalSettings: AdditionalSettingsTO? by lazy {
        dataSource.additionalSettings
    }

    fun getAdditionalSettings(): AdditionalSettingsTO? = additionalSettings

    /**
     * The venue id comes from dataSource.venue, so the settings go to whichever venue DataSource
     * currently holds.
     */
    fun updateAdditionalSettings(settings: AdditionalSettingsTO): Completable {
        return service
            .updateAdditionalVenueSettings(dataSource.venue.id, dataSource.apiKey, settings)
    }

    fun saveAdditionalSettings(settings: AdditionalSettingsTO) {
        dataSource.setAdditionalSettings(settings)
    }
}
