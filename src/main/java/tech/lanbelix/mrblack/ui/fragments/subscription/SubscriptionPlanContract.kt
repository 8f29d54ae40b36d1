/*
 * Pairs a view and a presenter for the subscription plan screen: the presenter takes plan, back
 * and button events and answers by calling into the view to fill it, update it or navigate.
 */
package tech.lanbelix.mrblack.ui.fragments.subscription

import tech.lanbelix.mrblack.domain.models.subscription.SubscriptionUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperSubscriptionPlan
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface SubscriptionPlanContract {

    interface View : NetworkView {
        fun setupViews(wrapper: WrapperSubscriptionPlan)

        fun updatePlan(index: Int, subscriptionUi: SubscriptionUi)

        fun updatePlanViews(plans: List<SubscriptionUi.Plan>)

        /**
         * The result is nullable, so callers must handle an index that has no item.
         */
        fun getItemPositionObject(index: Int): SubscriptionUi?

        fun onBack(toVenueList: Boolean)

        fun showPaymentInfo(plan: String, planPrice: String)
    }

    interface Presenter : BasePresenter<View> {
        fun onPlanClick(plan: SubscriptionUi.Plan)
        fun onBackClick()
        fun onButtonClick(textButtonId: Int)
    }
}
