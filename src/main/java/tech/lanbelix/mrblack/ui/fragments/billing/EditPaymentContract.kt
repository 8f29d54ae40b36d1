/*
 * Defines the contract for editing a payment card with the Stripe Android SDK. The view reports
 * card number, brand, expiry, CVC, focus and validity, plus holder and address fields, to the
 * presenter. The presenter pushes brand, number, CVC, expiry and backside state back to the view
 * and toggles the complete button.
 */
package tech.lanbelix.mrblack.ui.fragments.billing

import com.stripe.android.model.CardBrand
import com.stripe.android.model.CardParams
import com.stripe.android.view.CardInputListener
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEditPayment
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface EditPaymentContract {

    interface View : NetworkView {

        fun showPaymentView()
        fun removeKeys(keysHide: List<String>)
        fun enableComplete(isValid: Boolean)
        fun setupViews(wrapper: WrapperEditPayment)
        fun setCardBrand(cardBrand: CardBrand)
        fun showCardBackside(showBackside: Boolean)
        fun setCardNumber(cardNumber: String)
        fun setCardCvc(cardCvc: String)
        fun setExpireDate(expireDate: String)
    }

    interface Presenter : BasePresenter<View> {

        /**
         * Receives the Stripe CardInputListener.FocusField naming the card input that gained
         * focus.
         */
        fun onFocusChanged(focusField: CardInputListener.FocusField)
        fun onCardNumberChanged(cardNumber: CharSequence?)
        fun onCardBrandChanged(cardBrand: CardBrand?)
        fun setCardValid(isValid: Boolean)
        fun onExpireDateChanged(expireDate: CharSequence?)
        fun onCvcChanged(cvc: CharSequence?)
        fun onCardHolderChanged(cardHolder: String)
        fun onAddress1Changed(address: String)
        fun onAddress2Changed(address: String)
        fun onCityChanged(city: String)
        fun onStateChanged(state: String)
        fun onPostalCodeChanged(code: String)
        fun onCountryChanged(country: String)
        /**
         * The card parameter is nullable, so the presenter has to handle a call that carries no
         * CardParams.
         */
        fun onCompleteClick(card: CardParams?)
    }
}
