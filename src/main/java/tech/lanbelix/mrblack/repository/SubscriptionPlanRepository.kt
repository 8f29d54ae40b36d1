/*
 * Loads one venue's billing information through the billing service, wrapped by the observable
 * helper inherited from Repository.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import tech.lanbelix.mrblack.api.services.BillingService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.models.billing.BillingInfo
import tech.lanbelix.mrblack.source.DataSource

class SubscriptionPlanRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    /**
     * Built on the first call to getBillingInfo. Unlike VenueSettingsRepository.getBillingInfo,
     * that call takes the venue id from the caller rather than from the stored venue.
     */
    private val billingService: BillingService by lazy {
        ApiService.getRetrofit(context, false).create(BillingService::class.java)
    }

    /** The venue's current plan and the plans it can take. */
    fun getBillingInfo(venueId: Long?): Observable<BillingInfo> =
        observable(billingService.getVenueBillingInfo(dataSource.apiKey, venueId))
}
