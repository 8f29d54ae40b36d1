/*
 * Runs the subscription plan screen as the view half of an MVP pair and as the listener for the
 * plan list's adapter. init builds the toolbar, attaches the lazily created presenter with the
 * fragment arguments, and then signals that the view is ready. The presenter answers through
 * setupViews and the update calls, which pass their data to the adapter. Clicks from the toolbar,
 * the two buttons and the list rows all go straight to the presenter, which leads to onBack or
 * showPaymentInfo.
 */
package tech.lanbelix.mrblack.ui.fragments.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentSubscriptionPlanBinding
import tech.lanbelix.mrblack.domain.models.subscription.SubscriptionUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperSubscriptionPlan
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.setDrawable
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.presenter.subscription.SubscriptionPlanPresenter
import tech.lanbelix.mrblack.repository.SubscriptionPlanRepository
import tech.lanbelix.mrblack.ui.activities.MainActivity
import tech.lanbelix.mrblack.ui.adapters.listeners.subscription.SubscriptionListener
import tech.lanbelix.mrblack.ui.adapters.subscription.SubscriptionAdapter
import tech.lanbelix.mrblack.ui.adapters.subscription.SubscriptionAdapterDecoration
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.billing.PaymentInfoFragment
import tech.lanbelix.mrblack.ui.utils.FragmentUtils

class SubscriptionPlanFragment : NetworkFragment<FragmentSubscriptionPlanBinding>(),
    SubscriptionPlanContract.View, SubscriptionListener {

    /**
     * This is built on first use because requireContext() throws before the fragment is attached.
     */
    private val presenter: SubscriptionPlanPresenter by lazy {
        SubscriptionPlanPresenter(SubscriptionPlanRepository(requireContext(), dataSource))
    }

    /**
     * The adapter is built with this fragment as its listener, so row events reach onPlanClick and
     * onButtonClick below.
     */
    private val subscriptionAdapter = SubscriptionAdapter(this)

    private var fragmentUtils: FragmentUtils? = null

    override fun inflate(inflater: LayoutInflater) = FragmentSubscriptionPlanBinding.inflate(inflater)

    override fun init() {
        setupToolbar()
        fragmentUtils = FragmentUtils()
        // The arguments bundle, which holds the flag from newInstance, is handed over together
        // with the view before viewIsReady is called.
        presenter.attachView(this, arguments)
        presenter.viewIsReady()
    }

    override fun onNetworkChanged(connected: Boolean) {
    }

    override fun onDetach() {
        super.onDetach()
        // The presenter is released from this view once the fragment leaves its activity.
        presenter.detachView()
    }

    override fun setupViews(wrapper: WrapperSubscriptionPlan) {
        with(binding) {
            // The description shows only when the wrapper has one. When it is hidden, its text is
            // left unchanged.
            textDescription.visibility(wrapper.description.isNotNull())
            wrapper.description?.let { description ->
                textDescription.setText(description)
            }

            recyclerPlan.apply {
                updateAnimation(false)
                enableRefresh(false)
                setAdapter(
                    subscriptionAdapter,
                    SubscriptionAdapterDecoration(requireContext())
                )
            }
            subscriptionAdapter.submitData(wrapper.plans)

            // An empty plan list shows the wrapper's hint resource instead, so hint must be a
            // valid string id whenever plans is empty.
            if (wrapper.plans.isEmpty()) {
                recyclerPlan.setEmptyHint(getString(wrapper.hint))
            }

            setupButtons(this, wrapper)
        }
    }

    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle("")
            setLeftTextButton(imageRes = R.drawable.ic_chevron_left)
            actionLeft {
                presenter.onBackClick()
            }
        }
    }

    private fun setupButtons(
        binding: FragmentSubscriptionPlanBinding,
        wrapper: WrapperSubscriptionPlan
    ) {
        with(binding) {
            // Each button is visible only when its action data is non-null, and it is bound only
            // then. A hidden button keeps any earlier text and listener.
            buttonUpper.visibility(wrapper.buttonAction1.isNotNull())
            wrapper.buttonAction1?.let {
                setupButton(buttonUpper, it)
            }
            buttonLower.visibility(wrapper.buttonAction2.isNotNull())
            wrapper.buttonAction2?.let {
                setupButton(buttonLower, it)
            }
        }
    }

    /**
     * The text resource id also serves as the click id passed to the presenter, so two buttons
     * with the same text report the same action.
     */
    private fun setupButton(button: Button, buttonData: SubscriptionUi.Button) {
        button.apply {
            text = context.getString(buttonData.textResId)
            setDrawable(buttonData.backColor)
            setTextColor2(buttonData.textColor)
            setOnClickListener {
                presenter.onButtonClick(buttonData.textResId)
            }
        }
    }

    /**
     * This reads straight from the adapter, so it returns whatever the list holds now, including
     * items replaced by updatePlan.
     */
    override fun getItemPositionObject(index: Int) = subscriptionAdapter.getItem(index)

    override fun updatePlan(index: Int, subscriptionUi: SubscriptionUi) {
        subscriptionAdapter.updateItem(index, subscriptionUi)
    }

    override fun updatePlanViews(plans: List<SubscriptionUi.Plan>) {
        subscriptionAdapter.updatePlanViews(plans)
    }

    override fun onBack(toVenueList: Boolean) {
        // When true, the back press goes to the host activity, which must be a MainActivity for
        // the cast to succeed. When false, the back extension is used.
        if (toVenueList) (activity as MainActivity).onBackPressed()
        else back()
    }

    override fun showPaymentInfo(plan: String, planPrice: String) {
        // PaymentInfoFragment is opened through the parent fragment manager with the chosen plan
        // and its price.
        parentFragmentManager.changeFragment(
            PaymentInfoFragment.newInstance(plan, planPrice)
        )
    }

    @Deprecated("No longer used")
    override fun onSelectorClick(questionRes: Int, selecionType: Int) {
    }

    override fun onPlanClick(plan: SubscriptionUi.Plan) {
        presenter.onPlanClick(plan)
    }

    override fun onButtonClick(buttonResId: Int) {
        presenter.onButtonClick(buttonResId)
    }

    companion object {

        const val SUBSCRIPTION_PLAN_KEY = "subscriptionPlanKey"

        /**
         * These are flag values for newInstance. The flag is stored under SUBSCRIPTION_PLAN_KEY
         * and reaches the presenter through attachView.
         */
        const val SUBSCRIPTION_VIEW = 0
        const val SUBSCRIPTION_CHANGE = 1
        const val SUBSCRIPTION_EXPIRED = 2

        @JvmStatic
        fun newInstance(flag: Int) =
            SubscriptionPlanFragment().apply {
                // For example, newInstance(SUBSCRIPTION_EXPIRED) gives a fragment whose arguments
                // hold 2 under SUBSCRIPTION_PLAN_KEY.
                Bundle().apply {
                    putInt(SUBSCRIPTION_PLAN_KEY, flag)
                }.also {
                    arguments = it
                }
            }
    }
}
