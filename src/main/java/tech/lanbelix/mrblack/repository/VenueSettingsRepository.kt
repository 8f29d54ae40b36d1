/*
 * Reads billing data, the Stripe customer, features and approved venues for the venue stored in
 * the data source, and subscribes to or cancels a plan through the subscription service. Billing
 * and customer reads go through the Repository observable helper; venue and feature reads return
 * the service's Single directly. subscribeOnPlan takes the BillingInfo and the customer id from
 * its caller, so these come from earlier calls.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.BillingService
import tech.lanbelix.mrblack.api.services.rx.RxSubscriptionService
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.billing.BillingInfo
import tech.lanbelix.mrblack.domain.models.billing.CancelPremium
import tech.lanbelix.mrblack.domain.models.billing.CustomerTO
import tech.lanbelix.mrblack.domain.models.billing.SubscriptionVenueTO
import tech.lanbelix.mrblack.domain.models.venue.FeaturesTO
import tech.lanbelix.mrblack.extension.getPlanTO
import tech.lanbelix.mrblack.source.DataSource

/**
 * The stored venue's settings menu, and the step down from premium to the light plan.
 */
class VenueSettingsRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val billingService: BillingService by lazy {
        ApiService.getRetrofit(context, false).create(BillingService::class.java)
    }
    private val subscriptionService: RxSubscriptionService by lazy {
        ApiService.getRetrofit(context, false).create(RxSubscriptionService::class.java)
    }
    private val venueService: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }

    /**
     * Uses the stored venue's id, read when the method is called.
     */
    fun getBillingInfo(): Observable<BillingInfo> =
        observable(billingService.getVenueBillingInfo(dataSource.apiKey, dataSource.venue.id))

    fun getCustomer(): Observable<CustomerTO> =
        observable(billingService.getStripeCustomer(dataSource.apiKey, dataSource.venue.id))

    /** Subscribes the venue to the light plan of billingInfo, paid with the given card. */
    fun subscribeOnPlan(billingInfo: BillingInfo, customerId: String): Observable<ResponseMessage> {
        // The stored venue is read once, so the venue id and the plan lookup use the same venue
        // object.
        val venue = dataSource.venue
        // When getPlanTO finds no plan, plan is null and the request is sent with a null plan id.
        val plan = billingInfo.getPlanTO(venue, false)?.id
        return subscriptionService.subscribeVenue(dataSource.apiKey, SubscriptionVenueTO(venue.id, customerId, plan))
    }

    /**
     * Takes an explicit venue id, unlike the other calls here, which use the stored venue.
     */
    fun cancelPremium(venueId: Long?): Observable<ResponseMessage> =
        subscriptionService.cancelPremium(dataSource.apiKey, CancelPremium(venueId))

    fun getVenues(): Single<List<Venue>> = venueService.getApprovedVenues(dataSource.apiKey)

    /**
     * Nothing is cached here, so each call issues a new request.
     */
    fun getFeatures(): Single<FeaturesTO> = venueService.getFeatures(dataSource.venue.id, dataSource.apiKey)
}
