/*
 * Hosts a screen for entering or editing a payment card and its billing address, acting as the
 * view half of an MVP pair with EditPaymentPresenter. init builds the repository and presenter,
 * attaches this fragment with its arguments and calls viewIsReady. setupViews receives a
 * WrapperEditPayment with the starting values. Every text watcher and Stripe card-input callback
 * forwards edits to the presenter. The presenter answers through the setter methods, which update
 * the card preview and the Complete button. onDetach detaches the presenter.
 */
package tech.lanbelix.mrblack.ui.fragments.billing

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.annotation.StringRes
import com.stripe.android.model.CardBrand
import com.stripe.android.view.CardInputListener
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentEditPaymentBinding
import tech.lanbelix.mrblack.domain.models.billing.CreditCardTO
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEditPayment
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.presenter.payment.EditPaymentPresenter
import tech.lanbelix.mrblack.repository.PaymentInfoRepository
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment

class EditPaymentFragment : NetworkFragment<FragmentEditPaymentBinding>(), EditPaymentContract.View {

    companion object {
        const val CREDIT_CARD_KEY = "creditCardKey"
        const val CUSTOMER_ID_KEY = "customerIdKey"
        private const val TITLE_KEY = "titleKey"

        /**
         * Builds the fragment with its arguments bundle: the card is stored under CREDIT_CARD_KEY
         * only when one is given, while the customer id and title resource are always written, so
         * an instance made here always carries TITLE_KEY.
         */
        fun newInstance(
                creditCardTO: CreditCardTO? = null,
                customerId: String = "",
                @StringRes titleRes: Int = R.string.payment_info
        ): EditPaymentFragment {
            val args = Bundle()
            creditCardTO?.let { args.putSerializable(CREDIT_CARD_KEY, it) }
            args.putString(CUSTOMER_ID_KEY, customerId)
            args.putInt(TITLE_KEY, titleRes)

            val fragment = EditPaymentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Nullable, so every call site goes through ?. and does nothing before init assigns it or
     * after the fragment is torn down.
     */
    internal var presenter: EditPaymentPresenter? = null

    override fun inflate(inflater: LayoutInflater) = FragmentEditPaymentBinding.inflate(inflater)

    /**
     * The presenter is attached with this fragment's arguments before viewIsReady, so it has the
     * card and customer id keys written by newInstance when it starts.
     */
    override fun init() {
        val repository = PaymentInfoRepository(requireContext(), dataSource)
        presenter = EditPaymentPresenter(repository).apply { attachView(this@EditPaymentFragment, arguments) }
        presenter?.viewIsReady()
    }

    override fun onDetach() {
        super.onDetach()

        presenter?.detachView()
    }

    /**
     * Wires the toolbar, the Stripe callbacks and the field watchers first and fills the text
     * fields last through setupFields. The card preview starts from the wrapper's last four
     * digits, brand and expiry. The Stripe input and its caption have their visibility set from
     * wrapper.newCard, and Complete starts disabled until the presenter enables it.
     */
    override fun setupViews(wrapper: WrapperEditPayment) = with(binding) {
        setupToolbar()
        inputCardCallabcks(binding)

        editCardHolder.watcher { viewCreditCard.setCardHolder(it); presenter?.onCardHolderChanged(it) }
        viewCreditCard.setLast4(wrapper.cardNumber)
        viewCreditCard.setBrand(wrapper.brand)
        viewCreditCard.setExpiry(wrapper.expiry)
        editAddress1.watcher { presenter?.onAddress1Changed(it) }
        editAddress2.watcher { presenter?.onAddress2Changed(it) }
        editCity.watcher { presenter?.onCityChanged(it) }
        editState.watcher { presenter?.onStateChanged(it) }
        editCountry.watcher { presenter?.onCountryChanged(it) }
        editPostalCode.watcher { presenter?.onPostalCodeChanged(it) }
        // cardParams from the Stripe widget is passed as it is, so it can be null while the card
        // input is incomplete or invalid.
        buttonComplete.setOnClickListener { presenter?.onCompleteClick(inputCard.cardParams) }
        inputCard.setPostalCodeEnabled(false)
        inputCard.visibility(wrapper.newCard)
        textCardInfo.visibility(wrapper.newCard)
        enableComplete(false)

        setupFields(binding, wrapper)
    }

    /**
     * Removes each given key from the arguments bundle; nothing happens when the fragment has no
     * arguments.
     */
    override fun removeKeys(keys: List<String>) {
        keys.forEach { arguments?.remove(it) }
    }

    override fun onNetworkChanged(connected: Boolean) {

    }

    private fun setupToolbar() {
        if (toolbar != null) {
            toolbar?.apply {
                hideAllViews()
                // Bundle.getInt returns 0 for a missing key, so the payment_info fallback covers
                // only a null arguments bundle; newInstance always writes TITLE_KEY.
                setTitle(arguments?.getInt(TITLE_KEY) ?: R.string.payment_info)
                setButton1(R.drawable.ic_arrow_back)
                action1 { back() }
            }
        }
    }

    /**
     * Connects the Stripe card input to the presenter. Validity and the CVC, number and expiry
     * edits each go to their own presenter handler. Postal code text is copied into
     * editPostalCode. Focus changes are forwarded, and the CVC, expiry and whole-card completion
     * events report the current brand.
     */
    private fun inputCardCallabcks(binding: FragmentEditPaymentBinding) {
        binding.inputCard.setCardValidCallback { isValid, _ ->
            presenter?.setCardValid(isValid)
            // A valid card also turns the preview to its front face; an invalid one leaves the
            // face as it is.
            if (isValid) binding.viewCreditCard.showFrontSide(true)
        }
        binding.inputCard.setCvcNumberTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter?.onCvcChanged(s)
            }
        })
        binding.inputCard.setCardNumberTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter?.onCardNumberChanged(s)
            }
        })
        binding.inputCard.setExpiryDateTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter?.onExpireDateChanged(s)
            }
        })
        binding.inputCard.setPostalCodeTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text is replaced by an empty string before being copied into the separate
                // postal code field.
                binding.editPostalCode.setText(s ?: "")
            }
        })
        binding.inputCard.setCardInputListener(object : CardInputListener {
            override fun onFocusChange(focusField: CardInputListener.FocusField) {
                presenter?.onFocusChanged(focusField)
            }

            override fun onCvcComplete() {
                // The brand is read from cardParams, which can be null, in which case null is
                // passed on as the brand.
                presenter?.onCardBrandChanged(binding.inputCard.cardParams?.brand)
            }

            override fun onPostalCodeComplete() {

            }

            override fun onExpirationComplete() {
                presenter?.onCardBrandChanged(binding.inputCard.cardParams?.brand)
            }

            override fun onCardComplete() {
                presenter?.onCardBrandChanged(binding.inputCard.cardParams?.brand)
            }
        })
    }

    /**
     * Runs after setupViews has attached the watchers, so any watcher that reacts to setText also
     * receives these starting values.
     */
    private fun setupFields(binding: FragmentEditPaymentBinding, wrapper: WrapperEditPayment) = with(binding) {
        editCardHolder.setText(wrapper.cardHolder)
        editAddress1.setText(wrapper.addressLine1)
        editAddress2.setText(wrapper.addressLine2)
        editCity.setText(wrapper.city)
        editState.setText(wrapper.state)
        editCountry.setText(wrapper.country)
        editPostalCode.setText(wrapper.postalCode)
    }

    override fun setCardNumber(number: String) {
        binding.viewCreditCard.setCardNumber(number)
    }

    override fun setCardCvc(cvc: String) {
        binding.viewCreditCard.setCvc(cvc)
    }

    override fun setExpireDate(date: String) {
        binding.viewCreditCard.setExpiry(date)
    }

    override fun setCardBrand(cardBrand: CardBrand) {
        binding.viewCreditCard.setBrand(cardBrand)
    }

    /**
     * Inverted because the preview takes a front-side flag: backside true shows the back, false
     * shows the front.
     */
    override fun showCardBackside(backside: Boolean) {
        binding.viewCreditCard.showFrontSide(!backside)
    }

    override fun enableComplete(enable: Boolean) {
        binding.buttonComplete.isEnabled = enable
    }

    /**
     * Leaving the editor is done by navigating back to the previous screen.
     */
    override fun showPaymentView() = back()
}
