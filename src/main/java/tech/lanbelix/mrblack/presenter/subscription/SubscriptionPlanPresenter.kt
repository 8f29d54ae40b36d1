/*
 * Loads the venue's billing info and turns it into the subscription screen's state: the plan
 * cards, up to two buttons, a description and a hint. viewIsReady starts the repository request.
 * Both its completion and its error callbacks rebuild the shared wrapper from billingInfo and pass
 * it to the view. Every derived value reads billingInfo, so the wrapper is only meaningful after
 * that request has finished. Plan clicks toggle selection on the wrapper's plan objects, and
 * button clicks map the chosen plan back to a PlanTO id and cost for the payment step.
 */
package tech.lanbelix.mrblack.presenter.subscription

import androidx.annotation.StringRes
import kotlin.DeprecationLevel
import tech.lanbelix.mrblack.BuildConfig
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.ViewOnlyUi
import tech.lanbelix.mrblack.domain.models.billing.BillingInfo
import tech.lanbelix.mrblack.domain.models.billing.PlanTO
import tech.lanbelix.mrblack.domain.models.subscription.SubscriptionUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperSubscriptionPlan
import tech.lanbelix.mrblack.extension.asPrice
import tech.lanbelix.mrblack.extension.currency
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.SubscriptionPlanRepository
import tech.lanbelix.mrblack.ui.fragments.subscription.SubscriptionPlanContract

class SubscriptionPlanPresenter(private val source: SubscriptionPlanRepository) :
    SimpleNetworkPresenter<SubscriptionPlanContract.View>(source), SubscriptionPlanContract.Presenter {

    /**
     * One instance is reused for every rebuild; onButtonClick and onPlanClick read its plans, so
     * they see whatever setupWrapper last stored.
     */
    private val wrapper = WrapperSubscriptionPlan()
    /**
     * Holds a default BillingInfo until the request emits; on the error path the screen is built
     * from this default or from an earlier emission.
     */
    private var billingInfo = BillingInfo()
    private val lightPlanIncludes = arrayListOf(
        R.string.subscription_employees_light,
        R.string.subscription_tables_light,
        R.string.subscription_guest_list_light,
        R.string.subscription_reservations_light
    )

    private val fullPlanIncludes = arrayListOf(
        R.string.subscription_employees_full,
        R.string.subscription_tables_full,
        R.string.subscription_guest_list_full,
        R.string.subscription_reservations_full
    )

    /**
     * Gives a title row followed by the four full features, all checked, for five items in all.
     */
    private fun getFullPlanIncludes(): ArrayList<ViewOnlyUi.SubscriptionItem> {
        val arrayList = arrayListOf<ViewOnlyUi.SubscriptionItem>()
        arrayList.add(ViewOnlyUi.SubscriptionItem(R.string.includes, isTitle = true))
        arrayList.addAll(fullPlanIncludes.map { ViewOnlyUi.SubscriptionItem(it, check = true) })

        return arrayList
    }

    /**
     * Gives the title, the four light features checked, then the four full features unchecked, for
     * nine rows that contrast the light card with the full one.
     */
    private fun getLightPlanIncludes(): ArrayList<ViewOnlyUi.SubscriptionItem> {
        val arrayList = arrayListOf<ViewOnlyUi.SubscriptionItem>()
        arrayList.add(ViewOnlyUi.SubscriptionItem(R.string.includes, isTitle = true))
        arrayList.addAll(lightPlanIncludes.map { ViewOnlyUi.SubscriptionItem(it, check = true) })
        arrayList.addAll(fullPlanIncludes.map { ViewOnlyUi.SubscriptionItem(it, check = false) })

        return arrayList
    }

    private fun setupView() {
        setupWrapper()
        view?.setupViews(wrapper)
    }

    /**
     * Action 1 never sets button1. Its only button is upgrade when the user is not on full and
     * plans exist, otherwise dismiss. For any other action, with no subscription and plans
     * available, you get "subscribe now" plus "maybe later". With no plans, button1 stays null and
     * button2 is "dismiss".
     */
    private fun setupWrapper() {
        val emptyAvailablePlans = billingInfo.availablePlans.isNullOrEmpty()
        var button1: SubscriptionUi.Button? = null
        val button2: SubscriptionUi.Button
        when (getSubscriptionAction()) {
            // subscription creation mode
            1 -> {
                button2 = if (!isFullPlan() && !emptyAvailablePlans) {
                    SubscriptionUi.Button(R.string.upgrade_now, R.color.duskYellow, R.color.black)
                } else {
                    SubscriptionUi.Button(R.string.dismiss, android.R.color.transparent, R.color.colorWhiteText)
                }
            }
            else -> {
                var textButtonId = R.string.upgrade_now

                if (!haveSubscription()) {
                    textButtonId = R.string.subscribe_now
                }

                if (!emptyAvailablePlans) {
                    button1 = SubscriptionUi.Button(textButtonId, R.color.duskYellow, R.color.black)
                }

                val cancelButtonId = if (!emptyAvailablePlans) {
                    R.string.maybe_later
                } else {
                    R.string.dismiss
                }
                button2 = SubscriptionUi.Button(cancelButtonId, android.R.color.transparent, R.color.colorWhiteText)
            }
        }
        with(wrapper) {
            description = getDescription()
            plans = getSubscriptionList()
            buttonAction1 = button1
            buttonAction2 = button2
            // Chosen only from whether plans exist, not from the current plan.
            hint = if (emptyAvailablePlans) {
                R.string.no_available_plans
            } else {
                R.string.you_have_highest_plan
            }
        }
    }

    /**
     * Returns null when the user already has full, or when no plans are available.
     */
    private fun getDescription(): Int? {
        return if (!isFullPlan() && !billingInfo.availablePlans.isNullOrEmpty()) {
            R.string.in_additional_to_end_of_day
        } else {
            null
        }
    }

    /**
     * Needs a recognised subscription whose current plan id contains "full", ignoring case.
     */
    private fun isFullPlan(): Boolean {
        val planId = getCurrentPlanId()
        return haveSubscription() && planId?.contains("full", true) == true
    }

    private fun getSubscriptionList(): List<SubscriptionUi> {
        val list = arrayListOf<SubscriptionUi>()
        addPlans(list)

        return list
    }

    /**
     * Example: a release build with isFull false, currencies ["USD", "EUR"] and venue currency
     * "EUR" gives "LIGHT_300_EU"; a debug build gives "LIGHT_300_EU_TEST". The currency code is
     * cut to its first two characters, so a string shorter than two characters makes substring
     * throw.
     */
    private fun getPlanId(isFull: Boolean, availableCurrency: List<String>): String {
        val venueCurrency = source.venue.currency()
        return String.format(
                // debug builds use the test plan ids
                if (BuildConfig.BUILD_TYPE.equals("debug", true)) {"%s_%s_TEST"} else {"%s_%s"},
                if(isFull) {"FULL_500"} else {"LIGHT_300"},
                if(availableCurrency.isEmpty()) {
                    venueCurrency.substring(0, 2)
                }
                else if(availableCurrency.size == 1) {
                    availableCurrency[0].substring(0, 2)
                }
                else {
                    // contentEquals is an exact, case-sensitive match; with no match the first
                    // listed currency is used.
                    val selectedCurrency = availableCurrency.firstOrNull { it.contentEquals(venueCurrency) }
                            ?: availableCurrency[0]
                    selectedCurrency.substring(0, 2)
                }
        )
    }

    /**
     * Returns null when no plans exist or none matches.
     */
    private fun getPlanTO(isFull: Boolean): PlanTO? {
        val plans = billingInfo.availablePlans
        if(plans.isNullOrEmpty()) {
            return null
        }
        // With at most two plans, the first id containing "full" or "light" (ignoring case) wins,
        // and currency is not checked.
        return if(plans.size <= 2) {
            plans.firstOrNull { plan -> plan.id.contains(if(isFull) {"full"} else {"light"}, true) }
        }
        else {
            // The distinct non-blank currencies, in the order they first appear, which decides the
            // fallback in getPlanId.
            val availableCurrency = plans
                    .filter { plan -> !plan.currency.isNullOrBlank() }
                    .groupBy { plan -> plan.currency }
                    .keys.toList()

            // This match is case-sensitive, unlike the one for two or fewer plans.
            plans.firstOrNull { plan -> plan.id.contains(getPlanId(isFull, availableCurrency)) }
        }
    }

    /**
     * With no subscription, the light and then the full card are added. A light or medium
     * subscriber gets only the full card as an upgrade, a full subscriber gets no card, and with
     * no available plans the list stays empty.
     */
    private fun addPlans(list: ArrayList<SubscriptionUi>) {
        if (!billingInfo.availablePlans.isNullOrEmpty()) {
            if (haveSubscription()) {
                if (!isFullPlan()) {
                    list.add(buildSubscriptionPlan(true))
                }
            } else {
                list.add(buildSubscriptionPlan(false))
                list.add(buildSubscriptionPlan(true))
            }
        }
    }

    private fun buildSubscriptionPlan(isFull: Boolean): SubscriptionUi.Plan {
        val planTO = getPlanTO(isFull)
        val id = planTO?.id
        // When no PlanTO matches, null cost and id are passed on as they are.
        val cost = asPrice(planTO?.cost?.toFormat(), source.venue.currencySymbol)
        val list = if (isFull) {
            getFullPlanIncludes()
        } else {
            getLightPlanIncludes()
        }

        return SubscriptionUi.Plan(id, cost, isFull, list)
    }

    /**
     * The HIDDEN level makes this uncallable from Kotlin source.
     */
    @Deprecated("Now displayed several plans", level = DeprecationLevel.HIDDEN)
    private fun addQuestions(list: ArrayList<SubscriptionUi>) {
        with(list) {
            add(
                SubscriptionUi.Selector(
                    R.string.how_many_employees,
                    R.string.subscription_employees_min,
                    R.string.subscription_employees_max
                )
            )
            add(
                SubscriptionUi.Selector(
                    R.string.how_many_tables,
                    R.string.subscription_tables_min,
                    R.string.subscription_tables_max
                )
            )
            add(
                SubscriptionUi.Selector(
                    R.string.daily_guestlist_limit,
                    R.string.subscription_guestlist_min,
                    R.string.subscription_guestlist_max
                )
            )
            add(
                SubscriptionUi.Selector(
                    R.string.daily_table_service_limit,
                    R.string.subscription_table_serivce_min,
                    R.string.subscription_table_serivce_max
                )
            )
        }
    }

    private fun addTitle(list: ArrayList<SubscriptionUi>) {
        val title = SubscriptionUi.Title(null, R.string.in_additional_to_end_of_day)

        list.add(title)
    }

    /**
     * True when the current plan id contains light, medium or full, ignoring case; a missing
     * subscription, plan or id gives false.
     */
    private fun haveSubscription(): Boolean {
        val planId = getCurrentPlanId()
        return planId?.contains("light", true) == true ||
                planId?.contains("medium", true) == true ||
                planId?.contains("full", true) == true
    }

    private fun getCurrentPlanId(): String? {
        return billingInfo.currentSubscription?.plan?.id
    }

    /**
     * Defaults to 0 when the key is absent, which takes the non-creation branch in setupWrapper.
     */
    private fun getSubscriptionAction(): Int = bundle.getInt("subscriptionPlanKey", 0)

    /**
     * onNext only stores the result. The screen is built on completion after hiding progress, or
     * on error after reporting it.
     */
    private fun getBillingInfoPair() = prepareObservable(source.getBillingInfo(source.venue.id))
        .doOnSubscribe { view?.showProgress() }
        .subscribe({
            billingInfo = it
        }, {
            view?.showError(it)
            setupView()
        }, {
            view?.hideProgress()
            setupView()
        })

    override fun viewIsReady() {
        super.viewIsReady()

        // The request's Disposable is kept in the inherited compositeDisposable.
        compositeDisposable.add(getBillingInfoPair())
    }

    override fun onBackClick() {
        view?.onBack(bundle.getBoolean("subscriptionPlanKey", false))
    }

    /**
     * Button identity is the string resource id that setupWrapper put on the button, so any other
     * id just goes back.
     */
    override fun onButtonClick(@StringRes textButtonId: Int) {
        val plans = wrapper.plans.filterIsInstance<SubscriptionUi.Plan>()
        when (textButtonId) {
            R.string.subscribe_now, R.string.upgrade_now -> {
                if (plans.isEmpty()) {
                    onBackClick()
                } else {
                    // A single card is used without needing a selection. With several cards, a
                    // missing selection makes the click do nothing.
                    val planTO: PlanTO? = if(plans.size == 1) {
                        billingInfo.availablePlans?.firstOrNull { plan -> plan.id == plans[0].id }
                    } else {
                        val plan = plans.firstOrNull { it.selected }
                        if(isNull(plan)) {
                            return
                        }
                        billingInfo.availablePlans?.firstOrNull { it.id == plan?.id }
                    }
                    // When no PlanTO matches, empty strings are sent for the id and the cost.
                    view?.showPaymentInfo(planTO?.id ?: "", planTO?.cost?.toFormat() ?: "")
                }
            }
            else -> {
                onBackClick()
            }
        }
    }

    /**
     * Selection only matters with several cards. All cards are cleared, then the one equal to the
     * clicked plan is marked and the whole list is pushed back to the view.
     */
    override fun onPlanClick(plan: SubscriptionUi.Plan) {
        val plans = wrapper.plans.filterIsInstance<SubscriptionUi.Plan>()
        if (plans.size > 1) {
            plans.forEach { it.selected = false }
            plans.firstOrNull { it == plan }?.selected = true
            view?.updatePlanViews(plans)
        }
    }
}
