/*
 * Binds the subscription summary row: plan name, a trial badge, a status line with the expiry
 * date, the plan period and its price breakdown, and a change-plan button that passes the whole
 * item to a BillingListener. getExpiryDate joins the status string resource and the date into one
 * spannable text.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.billing

import android.text.SpannableStringBuilder
import android.view.View
import androidx.annotation.StringRes

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemBillingSubscriptionBinding
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi.BillingUi.SubscriptionUi
import tech.lanbelix.mrblack.extension.setupSpan
import tech.lanbelix.mrblack.extension.toSpannable
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener.SettingsListener

class SubscriptionViewHolder(itemView: View) : BaseViewHolder<SettingsUi, SettingsListener>(itemView) {

    override fun bind(item: SettingsUi, listener: SettingsListener?) {
        if (item !is SubscriptionUi) return
        with(ItemBillingSubscriptionBinding.bind(itemView)) {
            textPlanName.text = item.plan
            // status holds a string resource id, and only the trial_ends id counts as a trial.
            val isTrial = item.status == R.string.trial_ends
            // Cleared when not on trial, so a recycled row does not keep an old badge text.
            textStatus.text = if (isTrial) "Trial" else ""
            textStatus.visibility(isTrial)
            textExpiryDate.text = getExpiryDate(item.status, item.expiryDate)
            // For example, plan "Pro" and period "month" give "Pro plan (monthly)".
            textPlanPeriod.text = String.format("%s plan (%sly)", item.plan, item.period)
            textPlanPeriodPrice.text = item.periodPrice
            textDiscountPrice.text = item.discount
            textTaxPrice.text = item.tax
            textTotalPrice.text = item.total
            buttonChange.setOnClickListener {
                (listener as? SettingsListener.BillingListener)?.onChangePlanClick(item)
            }
        }
    }

    /**
     * Returns the text of the status resource, a space, then the date with a span set from its
     * index 0.
     */
    private fun getExpiryDate(@StringRes status: Int, date: String) : SpannableStringBuilder {
        return SpannableStringBuilder(context.getString(status)).append(" ").append(date.toSpannable().also { it.setupSpan(0) })
    }
}
