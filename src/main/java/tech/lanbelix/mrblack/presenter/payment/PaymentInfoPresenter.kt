/*
 * Drives a screen that lists a venue's saved Stripe cards, lets the user choose the default card
 * and can subscribe the venue to a plan. When the view is ready, the customer is fetched and its
 * cards become PaymentMethodUi rows, followed by an empty row that opens add-card. The view is
 * then set up with those rows, the plan price and the payment flag. Card clicks change the
 * selection in paymentListUi and send the new default source, and the pay action subscribes using
 * the selected card's id. Plan name, price and purpose come from the bundle, and every request is
 * added to compositeDisposable.
 */
package tech.lanbelix.mrblack.presenter.payment

import com.stripe.android.model.CardBrand

import io.reactivex.rxjava3.disposables.Disposable

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.billing.CreditCardTO
import tech.lanbelix.mrblack.domain.models.billing.CustomerTO
import tech.lanbelix.mrblack.domain.models.billing.PaymentMethodUi
import tech.lanbelix.mrblack.extension.asPrice
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.PaymentInfoRepository
import tech.lanbelix.mrblack.ui.fragments.billing.PaymentInfoContract

class PaymentInfoPresenter(private val source: PaymentInfoRepository) :
    SimpleNetworkPresenter<PaymentInfoContract.View>(source),
    PaymentInfoContract.Presenter {

    /**
     * Set by the last successful customer fetch so that edit-card can find the full CreditCardTO
     * by id; while it is null, onEditCardClick does nothing.
     */
    private var customerInfo: CustomerTO? = null
    /**
     * Rows shown by the view, shared by setup, selection and pay.
     */
    private val paymentListUi = mutableListOf<PaymentMethodUi>()

    override fun viewIsReady() {
        super.viewIsReady()
        compositeDisposable.add(getStripeCustomer())
    }

    override fun onCardClick(paymentUi: PaymentMethodUi) {
        // A null id marks the add-card row that handleCustomerInfo appends last; card rows always
        // get a non-null id, which is an empty string if the card has none.
        if (paymentUi.id == null) {
            view?.showAddCard()
        } else {
            updateDefaultCard(paymentUi)
        }
    }


    private fun updateDefaultCard(itemPaymentUi: PaymentMethodUi) {
        // Clearing the first selected row before marking the clicked one keeps at most one row
        // selected; if the clicked id is not found, no row stays selected.
        paymentListUi
            .find {
                it.selected
            }
            ?.selected = false

        paymentListUi
            .find {
                it.id == itemPaymentUi.id
            }
            ?.selected = true

        view?.updateSelectedItems(paymentListUi)
        // The server call runs after the local change, and a failure only shows an error without
        // restoring the previous selection.
        compositeDisposable.add(updateStripeSource(itemPaymentUi.id))
    }

    override fun onEditCardClick(paymentUi: PaymentMethodUi) {
        customerInfo
            ?.sources
            ?.data
            ?.find {
                it.id == paymentUi.id
            }?.let {
                // An empty customer id is passed if customerInfo has become null.
                view?.showEditCardView(it, customerInfo?.id ?: "")
            }
    }

    override fun onPayClick() {
        // Outside the payment flow the button opens add-card; inside it, nothing happens when no
        // row is selected.
        if (isPay()) {
            val paymentUi = paymentListUi.find {
                it.selected
            }?.id
                ?: return
            compositeDisposable.add(planSubscribe(paymentUi))
        } else {
            view?.showAddCard()
        }
    }

    override fun loadVenueState() {
        compositeDisposable.add(getVenueList())
    }

    private fun getPlanName(): String {
        return bundle.getString("subscriptionPlanNameKey", "")
    }

    private fun getStripeCustomer(): Disposable {
        return source.getStripeCustomer(source.getVenue().id)
            .prepareObservable()
            .doOnSubscribe {
                view?.showProgress()
            }
            .doOnTerminate {
                view?.hideProgress()
            }
            .subscribe({
                customerInfo = it
                handleCustomerInfo(it)
            }, {
                view?.showError(it)
            })
    }

    private fun planSubscribe(paymentMothod: String): Disposable {
        return source.planSubscription(
            source.getVenue().id,
            paymentMothod,
            getPlanName()
        )
            .prepareObservable()
            .doOnSubscribe {
                view?.showProgress()
            }
            .doOnTerminate {
                view?.hideProgress()
            }
            .subscribe({
            }, {
                view?.showError(it)
            }, {
                view?.showCongratsDialog()
            })
    }

    private fun getPriceText(): String {
        // If the key is missing, asPrice receives null together with the venue's currency symbol.
        val price = if (bundle.containsKey("subscriptionPlanPriceKey")) {
            bundle.getString("subscriptionPlanPriceKey")
        } else {
            null
        }
        return price.asPrice(source.getVenue().currencySymbol)
    }

    private fun handleCustomerInfo(customerTO: CustomerTO?) {
        // A null customer adds no rows at all, not even the add-card row, but the view is still
        // set up.
        customerTO?.let {
            it.sources.data.forEach {
                paymentListUi += createPaymentItem(it, customerTO)
            }
            paymentListUi += PaymentMethodUi()
        }
        view?.setupViews(
            paymentListUi, getPriceText(), isPay()
        )
    }

    private fun isPay(): Boolean {
        return bundle.getBoolean("paymentPurposeKey", false)
    }

    private fun createPaymentItem(
        card: CreditCardTO,
        customer: CustomerTO,
    ): PaymentMethodUi {
        // For example, brand "Visa" and last4 "4242" give "Visa ••4242".
        val cardInfo = String.format(
            "%s \u2022\u2022%s",
            card.brand,
            card.last4,
        )
        return PaymentMethodUi(
            id = card.id ?: "",
            imageCard = CardBrand.fromCode(card.brand).icon,
            cardName = cardInfo,
        ).apply {
            // Only the card whose id equals the customer's default source starts out selected.
            selected = card.id == customer.defaultSource
        }
    }

    private fun getVenueList(): Disposable {
        return source
            .getVenues()
            .prepareSingle()
            .doOnSubscribe {
                view?.showProgress()
            }
            .doOnTerminate {
                view?.hideProgress()
            }
            .subscribe({
                // Only the venue whose id matches the stored venue goes on to load features; if
                // none matches, the chain stops here.
                it
                    .find {
                        it.id == source.getVenue().id
                    }
                    ?.let {
                        compositeDisposable.add(getFeatures(it))
                    }

            }, {
                view?.showError(it)
            })
    }

    private fun getFeatures(venue: Venue): Disposable {
        return source.getFeatures(venue.id)
            .prepareSingle()
            .doOnSubscribe {
                view?.showProgress()
            }
            .doOnTerminate {
                view?.hideProgress()
            }
            .subscribe({
                // Features and the fetched venue are saved before the view refreshes its premium
                // menu item.
                source.setFeatures(it)
                source.saveVenue(venue)
                view?.updatePremiumMenuItem()
            }, {
                view?.showError(it)
            })
    }


    private fun updateStripeSource(sourceId: String?): Disposable {
        return source.updateStripeSource(source.getVenue().id, sourceId)
            .prepareObservable()
            .doOnTerminate {
                view?.hideProgress()
            }
            .subscribe({

            }, {
                view?.showError(it)
            })
    }

}
