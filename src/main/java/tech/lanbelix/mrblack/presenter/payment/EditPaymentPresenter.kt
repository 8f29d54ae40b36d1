/*
 * Drives a screen that either edits the billing details of a saved card or adds a new card through
 * Stripe. viewIsReady reads an optional card from the bundle, copies its fields into the shared
 * WrapperEditPayment and passes that wrapper to the view. Each field callback then updates the
 * wrapper and recomputes whether the complete action is enabled. On completion, a saved card is
 * updated through the repository with a map of its non-blank fields. A new card's CardParams are
 * filled from the wrapper, turned into a Stripe token, and that token is set as the venue's
 * source; bundle keys are cleared on detach.
 */
package tech.lanbelix.mrblack.presenter.payment

import com.stripe.android.ApiResultCallback
import com.stripe.android.model.Address
import com.stripe.android.model.CardBrand
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import com.stripe.android.view.CardInputListener
import tech.lanbelix.mrblack.domain.models.billing.CreditCardTO
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEditPayment
import tech.lanbelix.mrblack.extension.getProgressId
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.PaymentInfoRepository
import tech.lanbelix.mrblack.ui.fragments.billing.EditPaymentContract

class EditPaymentPresenter(private val source: PaymentInfoRepository) : SimpleNetworkPresenter<EditPaymentContract.View>(source), EditPaymentContract.Presenter {

    /**
     * Null means a new card is being added. It is set once in viewIsReady and selects the branch
     * in both saveAvailable and onCompleteClick.
     */
    private var card: CreditCardTO? = null
    /**
     * Kept in a field because createStripeToken reads it after addCreditCard has stored and filled
     * it.
     */
    private var cardParams: CardParams? = null
    /**
     * Card-widget validity reported through setCardValid; it only gates saving when no saved card
     * exists.
     */
    private var isValid: Boolean = false
    /**
     * Last focused card field, remembered so onCvcChanged can decide whether the card backside
     * stays visible.
     */
    private var cardFocus = CardInputListener.FocusField.CardNumber
    private val wrapper = WrapperEditPayment()

    override fun viewIsReady() {
        super.viewIsReady()
        // Must run before fillWrapper, which reads this field.
        this.card = getCreditCard()
        fillWrapper()
        view?.setupViews(wrapper)
    }

    private fun fillWrapper() {
        // With no saved card the wrapper keeps its defaults, and only newCard is set, to true.
        this.card?.let {
            wrapper.cardHolder = it.name ?: ""
            wrapper.city = it.addressCity ?: ""
            wrapper.state = it.addressState ?: ""
            wrapper.country = it.addressCountry ?: ""
            wrapper.postalCode = it.addressZip ?: ""
            wrapper.addressLine1 = it.addressLine1 ?: ""
            wrapper.addressLine2 = it.addressLine2 ?: ""
            // Only the last four digits are available from the saved card.
            wrapper.cardNumber = card?.last4 ?: ""
            wrapper.brand = CardBrand.fromCode(card?.brand)
            wrapper.expiry = WrapperEditPayment.getExpiryDate(it)
        }
        wrapper.newCard = this.card == null
    }

    override fun onCvcChanged(code: CharSequence?) {
        code?.let {
            // For example, with focus on Cvc, typing "12" (length 2) keeps the backside shown,
            // while the third digit hides it.
            view?.showCardBackside(it.length < 3 && cardFocus == CardInputListener.FocusField.Cvc)
        }
        view?.setCardCvc(code?.toString() ?: "")
    }

    override fun onCardNumberChanged(number: CharSequence?) {
        val cardNumber = number?.toString() ?: ""
        val cardBrand = CardBrand.fromCardNumber(cardNumber)
        view?.apply {
            setCardNumber(cardNumber)
            setCardBrand(cardBrand)
        }
    }

    override fun onExpireDateChanged(date: CharSequence?) {
        view?.setExpireDate(date?.toString() ?: "")
    }

    override fun onCardBrandChanged(brand: CardBrand?) {
        view?.setCardBrand(brand ?: CardBrand.Unknown)
    }

    override fun onFocusChanged(focusField: CardInputListener.FocusField) {
        cardFocus = focusField
        view?.showCardBackside(focusField == CardInputListener.FocusField.Cvc)
    }

    override fun onCardHolderChanged(cardHolder: String) {
        // Each billing-field handler follows the same pattern: store the value in the wrapper,
        // then re-evaluate whether saving is allowed.
        wrapper.cardHolder = cardHolder
        view?.enableComplete(saveAvailable())
    }

    override fun onAddress1Changed(address1: String) {
        wrapper.addressLine1 = address1
        view?.enableComplete(saveAvailable())
    }

    override fun onAddress2Changed(address2: String) {
        wrapper.addressLine2 = address2
        view?.enableComplete(saveAvailable())
    }

    override fun onCityChanged(city: String) {
        wrapper.city = city
        view?.enableComplete(saveAvailable())
    }

    override fun onStateChanged(state: String) {
        wrapper.state = state
        view?.enableComplete(saveAvailable())
    }

    override fun onCountryChanged(country: String) {
        wrapper.country = country
        view?.enableComplete(saveAvailable())
    }

    override fun onPostalCodeChanged(postalCode: String) {
        wrapper.postalCode = postalCode
        view?.enableComplete(saveAvailable())
    }

    override fun onCompleteClick(cardParams: CardParams?) {
        when {
            // A saved card takes priority even when cardParams is given. With no saved card and
            // null params, nothing happens.
            isNotNull(card) -> {
                // The subscription starts immediately and is tracked so it can be disposed with
                // the presenter's other work.
                compositeDisposable.add(updateCreditCard())
            }
            isNotNull(cardParams) -> {
                addCreditCard(cardParams!!)
            }
        }
    }

    private fun getCreditCard(): CreditCardTO? {
        // The card is present only when the bundle holds this key.
        if (bundle.containsKey("creditCardKey")) {
            return bundle.getSerializable("creditCardKey") as CreditCardTO
        }
        return null
    }

    private fun addCreditCard(cardParams: CardParams){
        // Stored first so that fillCardParams and createStripeToken both work on the same
        // instance.
        this.cardParams = cardParams
        fillCardParams()
        getProgressId()
        view?.showProgress()
        createStripeToken()
    }

    private fun fillCardParams() {
        cardParams?.let {
            it.name = wrapper.cardHolder
            // Arguments are passed in the order city, country, line1, line2, postal code, state,
            // all taken from the wrapper.
            it.address = Address(wrapper.city, wrapper.country, wrapper.addressLine1, wrapper.addressLine2, wrapper.postalCode, wrapper.state)
        }
    }

    override fun setCardValid(valid: Boolean) {
        isValid = valid
        view?.enableComplete(saveAvailable())
    }

    override fun detachView() {
        super.detachView()
        removeKeys()
    }

    /**
     * For a new card, saving follows widget validity. For a saved card, any changed billing field
     * enables saving; for example, a stored null name equals an empty wrapper name, so typing "A"
     * enables saving.
     */
    private fun saveAvailable() = if (card == null) {
        isValid
    } else {
        checkAdditionalFieldsChanges(this.card)
    }

    private fun checkAdditionalFieldsChanges(card: CreditCardTO?): Boolean {
        // Null stored values are compared as "", matching how fillWrapper filled the wrapper.
        return wrapper.cardHolder != (card?.name ?: "") ||
                wrapper.city != (card?.addressCity ?: "") ||
                wrapper.addressLine1 != (card?.addressLine1 ?: "") ||
                wrapper.addressLine2 != (card?.addressLine2 ?: "") ||
                wrapper.country != (card?.addressCountry ?: "") ||
                wrapper.state != (card?.addressState ?: "") ||
                wrapper.postalCode != (card?.addressZip ?: "")
    }

    /**
     * Blank fields are left out, so clearing a field sends no value for it rather than an empty
     * string.
     */
    private fun buildUpdateCardMap(): HashMap<String, String> {
        val updateCardMap: HashMap<String, String> = HashMap()
        with(updateCardMap) {
            if (wrapper.cardHolder.isNotBlank()) {
                put("name", wrapper.cardHolder)
            }
            if (wrapper.city.isNotBlank()) {
                put("address_city", wrapper.city)
            }
            if (wrapper.addressLine1.isNotBlank()) {
                put("address_line1", wrapper.addressLine1)
            }
            if (wrapper.addressLine2.isNotBlank()) {
                put("address_line2", wrapper.addressLine2)
            }
            if (wrapper.country.isNotBlank()) {
                put("address_country", wrapper.country)
            }
            if (wrapper.state.isNotBlank()) {
                put("address_state", wrapper.state)
            }
            if (wrapper.postalCode.isNotBlank()) {
                put("address_zip", wrapper.postalCode)
            }
        }
        return updateCardMap
    }

    /**
     * Sends the venue id and token id. Progress hides on termination, and navigation to the
     * payment view happens on completion rather than on an emitted item.
     */
    private fun setStripeSource(token: Token) = prepareObservable(source.setStripeSource(source.venue.id, token.id))
            .doOnTerminate { view?.hideProgress() }
            .subscribe({}, { view?.showError(it) }, { view?.showPaymentView() })

    private fun createStripeToken() {
        // Uses a callback rather than Rx, so the error path must hide progress itself; success
        // continues into setStripeSource.
        source.stripe.createCardToken(cardParams!!, null, null, object : ApiResultCallback<Token> {
            override fun onSuccess(result: Token) {
                compositeDisposable.add(setStripeSource(result))
            }

            override fun onError(e: Exception) {
                view?.hideProgress()
                view?.showError(e)
            }
        })
    }

    /**
     * Uses "" when no customer id is in the bundle. Progress is shown on subscribe and hidden on
     * termination.
     */
    private fun updateCreditCard() = prepareObservable(source.updateCreditCard(bundle.getString("customerIdKey", ""), card?.id, buildUpdateCardMap()))
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({}, { view?.showError(it) }, { view?.showPaymentView() })

    private fun removeKeys() {
        // Removes the screen's four keys from the presenter's bundle, then asks the view to remove
        // the same list, so both drop them.
        with(bundle) {
            this.remove("subscriptionPlanNameKey")
            this.remove("subscriptionPlanPriceKey")
            this.remove("customerIdKey")
            this.remove("creditCardKey")
        }
        view?.removeKeys(listOf("subscriptionPlanNameKey", "subscriptionPlanPriceKey", "customerIdKey", "creditCardKey"))
    }

}
