/*
 * Handles the venue's billing: the Stripe customer, adding a card and making a card the default,
 * editing a card, and subscribing the venue to a plan. The Call-based BillingService goes through
 * the base observable(), which runs each request blocking on the subscribing thread once per
 * subscription. The subscription and venue services return their own Rx streams. Every backend
 * request carries dataSource.apiKey as read when its method is called.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import com.stripe.android.Stripe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.BillingService
import tech.lanbelix.mrblack.api.services.rx.RxSubscriptionService
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.billing.CreditCardTO
import tech.lanbelix.mrblack.domain.models.billing.CustomerTO
import tech.lanbelix.mrblack.domain.models.billing.SubscriptionVenueTO
import tech.lanbelix.mrblack.domain.models.venue.FeaturesTO
import tech.lanbelix.mrblack.source.DataSource

/**
 * The venue's payment cards (kept by Stripe, reached through the backend) and the plan they pay.
 */
class PaymentInfoRepository(private val context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val billingService: BillingService by lazy {
        ApiService.getRetrofit(context, false).create(BillingService::class.java)
    }
    private val subscriptionService: RxSubscriptionService by lazy {
        ApiService.getRetrofit(context, false).create(RxSubscriptionService::class.java)
    }
    private val venueService: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }

    /** Turns the typed card into a token; the backend attaches it with setStripeSource. */
    val stripe: Stripe by lazy { Stripe(context, STRIPE_PUBLISHABLE_KEY) }

    /**
     * Call-based, so it runs once per subscription. An empty body ends the stream in an error,
     * because RxJava cannot emit null.
     */
    fun getStripeCustomer(venueId: Long?): Observable<CustomerTO> =
        observable(billingService.getStripeCustomer(dataSource.apiKey, venueId))

    /**
     * The venue id, payment method and plan name are packed into one SubscriptionVenueTO body.
     * None of them is checked here.
     */
    fun planSubscription(venueId: Long?, paymentMethod: String, planName: String): Observable<ResponseMessage> =
        subscriptionService.subscribeVenue(dataSource.apiKey, SubscriptionVenueTO(venueId, paymentMethod, planName))

    /**
     * The same approved-venue request as EmployersRepository.getVenues.
     */
    fun getVenues(): Single<List<Venue>> = venueService.getApprovedVenues(dataSource.apiKey)

    fun getFeatures(venueId: Long?): Single<FeaturesTO> = venueService.getFeatures(venueId, dataSource.apiKey)

    /** Makes the card the default one. */
    fun updateStripeSource(venueId: Long?, sourceId: String?): Observable<ResponseMessage> =
        observable(billingService.updateStripeSource(sourceId, dataSource.apiKey, venueId))

    /** Adds the tokenised card to the venue's customer. */
    fun setStripeSource(venueId: Long?, tokenId: String): Observable<CustomerTO> =
        observable(billingService.setStripeSourceToVenue(dataSource.apiKey, venueId, tokenId))

    /**
     * fields is sent unchanged along with the customer and card ids. The key is added here, not by
     * the caller.
     */
    fun updateCreditCard(customerId: String, cardId: String?, fields: HashMap<String, String>): Observable<CreditCardTO> =
        subscriptionService.updateCreditCard(customerId, cardId, dataSource.apiKey, fields)

    companion object {
        // Handed to the Stripe client when stripe is first read.
        private const val STRIPE_PUBLISHABLE_KEY = "YOUR_STRIPE_PUBLISHABLE_KEY"
    }
}
