/*
 * Shows the payment screen: saved payment methods in a list, an optional price with a pay button,
 * and navigation to add or edit a card. The presenter is built lazily from the repository and data
 * source. It is attached with the fragment arguments in init and detached in onDetach. The
 * presenter drives the view through the contract callbacks, while card clicks from the adapter and
 * the pay button are passed back to it.
 */
package tech.lanbelix.mrblack.ui.fragments.billing

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentPaymentInfoBinding
import tech.lanbelix.mrblack.domain.models.billing.CreditCardTO
import tech.lanbelix.mrblack.domain.models.billing.PaymentMethodUi
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.setTextSize
import tech.lanbelix.mrblack.extension.setupSpan
import tech.lanbelix.mrblack.extension.toSpannable
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.presenter.payment.PaymentInfoPresenter
import tech.lanbelix.mrblack.repository.PaymentInfoRepository
import tech.lanbelix.mrblack.ui.activities.MainActivity
import tech.lanbelix.mrblack.ui.adapters.listeners.payment.PaymentListener
import tech.lanbelix.mrblack.ui.adapters.payment.PaymentMethodAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogManager
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack

class PaymentInfoFragment : NetworkFragment<FragmentPaymentInfoBinding>(), PaymentInfoContract.View,
    PaymentListener {

    companion object {
        const val SUBSCRIPTION_PLAN_NAME_KEY = "subscriptionPlanNameKey"
        const val SUBSCRIPTION_PLAN_PRICE_KEY = "subscriptionPlanPriceKey"
        const val PAYMENT_PURPOSE_KEY = "paymentPurposeKey"

        /**
         * Plan and price are stored only when non-null, so a reader of the bundle finds missing
         * keys rather than null values; the purpose flag is always written and defaults to true.
         */
        fun newInstance(
            plan: String? = null,
            price: String? = null,
            purposePay: Boolean = true
        ) = PaymentInfoFragment().apply {
            arguments = Bundle().apply {
                plan?.run { putString(SUBSCRIPTION_PLAN_NAME_KEY, this) }
                price?.run { putString(SUBSCRIPTION_PLAN_PRICE_KEY, this) }
                putBoolean(PAYMENT_PURPOSE_KEY, purposePay)
            }
        }
    }

    /**
     * Lazy, so requireContext and dataSource are read on first use, which here is init;
     * requireContext throws if the fragment is not attached.
     */
    private val presenter: PaymentInfoPresenter by lazy {
        PaymentInfoPresenter(PaymentInfoRepository(requireContext(), dataSource))
    }

    /**
     * Created with the fragment, which it calls back as the PaymentListener when a card is
     * clicked.
     */
    private val adapter = PaymentMethodAdapter(this)

    override fun inflate(inflater: LayoutInflater): FragmentPaymentInfoBinding =
        FragmentPaymentInfoBinding.inflate(inflater)

    override fun init() {
        setupToolbar()
        // attachView must come before viewIsReady so the presenter already holds this view and the
        // arguments when it starts calling back.
        presenter.attachView(this, arguments)
        presenter.viewIsReady()
    }

    override fun updateSelectedItems(paymentUi: List<PaymentMethodUi>) {
        adapter.submitData(paymentUi)
    }

    /**
     * Styles only the price part, passing the h0 dimension to setTextSize and 0 to setupSpan, then
     * appends plain "/month"; "9.99" becomes a styled "9.99" followed by "/month".
     */
    private fun getPriceSpannable(priceText: String): SpannableStringBuilder {
        val priceSpannable = priceText.toSpannable().apply {
            setTextSize(resources.getDimensionPixelSize(R.dimen.text_size_h0), 0)
            setupSpan(0)
        }

        return SpannableStringBuilder().apply {
            append(priceSpannable)
            append("/month")
        }
    }

    /**
     * The flag shows or hides the premium text, the price and the pay button, but the price text
     * is set either way.
     */
    override fun setupViews(paymentUi: List<PaymentMethodUi>, priceText: String, isPayment: Boolean) = binding.run {
        textPremiumFeature.visibility(isPayment)
        textDailyPrice.visibility(isPayment)
        textDailyPrice.text = getPriceSpannable(priceText)

        // The adapter is attached here, and later list updates from the presenter go through
        // updateSelectedItems.
        recyclerCards.adapter = adapter
        adapter.submitData(paymentUi)

        setupPayButton(this, isPayment, priceText)
    }

    override fun onDetach() {
        super.onDetach()
        presenter.detachView()
    }

    private fun setupToolbar() {
        getToolbar()?.apply {
            hideAllViews()
            setTitle(R.string.payment)
            setButton1(R.drawable.ic_arrow_back)
            action1 {
                back()
            }
        }
    }

    private fun setupPayButton(binding: FragmentPaymentInfoBinding, isPayment: Boolean, priceText: String) =
        binding.run {
            buttonPay.visibility(isPayment)
            // For example, a price text of "9.99" gives "Pay 9.99".
            buttonPay.text = "Pay %s".format(priceText)
            buttonPay.setOnClickListener { presenter.onPayClick() }
        }

    private fun buildEditPaymentFragment(
        creditCard: CreditCardTO? = null,
        customerId: String = ""
    ) = EditPaymentFragment.newInstance(creditCard, customerId)

    override fun showAddCard() {
        parentFragmentManager.changeFragment(buildEditPaymentFragment())
    }

    override fun showEditCardView(card: CreditCardTO, customerId: String) {
        parentFragmentManager.changeFragment(buildEditPaymentFragment(card, customerId))
    }

    override fun showCongratsDialog() {
        // The single OK button asks the presenter to load the venue state and then dismisses the
        // dialog.
        val buttons = arrayListOf(
            Triple("OK", 60000, object : DialogMrBlack.OnClickListener {
                override fun onClick(dialog: DialogMrBlack?, which: Int) {
                    presenter.loadVenueState()
                    dialog?.dismiss()
                }
            })
        )

        DialogManager.buildTimerDialog(
            getString(R.string.congratulations),
            R.drawable.mrblack_rounded_logo,
            getString(R.string.subscription_premium_success_message),
            buttons
        ).apply {
            // Not cancelable, so back press and outside touches do not close it.
            isCancelable = false
            show(parentFragmentManager, tag)
        }
    }

    override fun updatePremiumMenuItem() {
        (activity as MainActivity).updatePremiumStatus()
        // Walks the back stack from the top and pops to the first entry named neither
        // PaymentInfoFragment nor SubscriptionPlanFragment. Flag 0 keeps that entry, so a stack of
        // Home, Plan, Payment returns to Home. If every entry matches, nothing is popped.
        for (i in parentFragmentManager.backStackEntryCount - 1 downTo 0) {
            val backStack: FragmentManager.BackStackEntry = parentFragmentManager.getBackStackEntryAt(i)
            val isNotPaymentScreen = backStack.name.safe() != "PaymentInfoFragment"
            val isNotPlanScreen = backStack.name.safe() != "SubscriptionPlanFragment"
            if (isNotPaymentScreen && isNotPlanScreen) {
                parentFragmentManager.popBackStack(backStack.name.safe(), 0)
                break
            }
        }
    }

    override fun onCardClick(paymentMethodUi: PaymentMethodUi) = presenter.onCardClick(paymentMethodUi)

    /**
     * Network changes are ignored on this screen.
     */
    override fun onNetworkChanged(connected: Boolean) {}

}
