/*
 * A listener records each of its three callbacks into one list, in call order. The test submits a
 * title, a selector, a plan and a button. It checks that their view types are their layouts, then
 * lays out a RecyclerView so the rows are bound. It reads the plan row's bound views, clicks one
 * view in each of three rows, and compares the recorded calls with the expected order.
 */
package tech.lanbelix.mrblack.ui.adapters.subscription

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.ViewOnlyUi
import tech.lanbelix.mrblack.domain.models.subscription.SubscriptionUi
import tech.lanbelix.mrblack.ui.adapters.listeners.subscription.SubscriptionListener

/** Each kind of subscription row has its own layout, shows its data and hands its click to the listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionAdapterTest {

    /**
     * Typed Any because the callbacks record different things: a Pair for the selector, the Plan
     * itself, and an Int resource id for the button.
     */
    private val clicks = mutableListOf<Any>()
    private val listener = object : SubscriptionListener {
        override fun onSelectorClick(questionRes: Int, selecionType: Int) { clicks += questionRes to selecionType }
        override fun onPlanClick(plan: SubscriptionUi.Plan) { clicks += plan }
        override fun onButtonClick(buttonResId: Int) { clicks += buttonResId }
    }

    @Test
    fun eachKindHasItsRowAndHandsItsClickOn() {
        // selected is true, so the plan row shows textYourPlan as VISIBLE (checked below).
        val plan = SubscriptionUi.Plan("basic", "$99", false, arrayListOf(ViewOnlyUi.SubscriptionItem(R.string.app_name)))
            .apply { selected = true }
        // Clicking buttonMax reports the first resource id together with Selector.maxSelected.
        val selector = SubscriptionUi.Selector(R.string.acc_set_check_in, R.string.app_name, R.string.acc_set_fb_permissions)
        // The button is enabled before submitting. Its click reports the first resource id,
        // R.string.app_name.
        val button = SubscriptionUi.Button(R.string.app_name, R.color.colorWhiteText, R.color.colorWhiteText).apply { isEnabled = true }
        val adapter = SubscriptionAdapter(listener).apply { submitData(listOf(SubscriptionUi.Title(R.string.app_name), selector, plan, button)) }
        assertEquals(listOf(R.layout.item_subscription_title, R.layout.item_subscription_selector, R.layout.item_subscription_plan,
            R.layout.item_subscription_button), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })

        val recycler = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 20000)
        }
        // Child 2 is the plan row because all four rows fit in the 20000 px height, so children
        // follow adapter positions.
        val planRow = recycler.getChildAt(2)
        assertEquals("$99", planRow.findViewById<TextView>(R.id.textPrice)!!.text.toString())
        assertEquals(View.VISIBLE, planRow.findViewById<View>(R.id.textYourPlan)!!.visibility)

        // The clicks run selector, plan, button, which is the order of the expected list below.
        recycler.getChildAt(1).findViewById<View>(R.id.buttonMax)!!.performClick()
        planRow.findViewById<View>(R.id.cardSubscriptionPlan)!!.performClick()
        recycler.getChildAt(3).findViewById<View>(R.id.buttonAction)!!.performClick()
        assertEquals(listOf(R.string.acc_set_check_in to SubscriptionUi.Selector.maxSelected, plan, R.string.app_name), clicks)
    }
}
