/*
 * Binds one invoice row in the billing settings list, where the item's flag sets the date text,
 * its color, an error icon, and the action button's label, tint and visibility. Tapping the date
 * either asks the listener to expand the invoice list or, for a failed payment, opens a popup that
 * showError builds from the item's failure details. Tapping the button passes the item's link to
 * the listener. Every listener call is made only when the listener is a BillingListener, and
 * otherwise nothing happens.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.billing

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemBillingInvoicesBinding
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi.BillingUi.FailureUi
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi.BillingUi.InvoicesUi
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.setBackgroundTint
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.setupSpan
import tech.lanbelix.mrblack.extension.toSpannable
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener.SettingsListener

class InvoicesViewHolder(itemView: View) : BaseViewHolder<SettingsUi, SettingsListener>(itemView) {

    override fun bind(item: SettingsUi, listener: SettingsListener?) {
        // Items of other SettingsUi types leave the row untouched, so this holder can sit in a
        // mixed settings list.
        if (item !is InvoicesUi) return
        with(ItemBillingInvoicesBinding.bind(itemView)) {
            // flag 3 marks a failed payment, flag 2 lets the invoice list expand
            textInvoiceDate.text = if (item.flag == 3)
                String.format("%s - Payment Failed", item.date)
            else item.date
            // Pair of (date text color, button tint), where a null tint hides the button. For
            // example, flag 2 gives blue text and no button, flag 0 keeps the button with a
            // transparent tint, and any unknown flag falls back to white text with no button.
            val colorInvoice = when (item.flag) {
                0 -> R.color.colorWhiteText to android.R.color.transparent
                1 -> R.color.colorWhiteText to R.color.colorShipGray
                2 -> R.color.colorHavelockBlueFifth to null
                3 -> R.color.color_radical_red to R.color.duskYellow
                else -> R.color.colorWhiteText to null
            }
            textInvoiceDate.setTextColor2(colorInvoice.first)
            val isPayment = item.flag == 3
            // Passing 0 clears the end drawable, so a recycled row that once showed the error icon
            // loses it.
            val drawableEnd = if (isPayment) R.drawable.ic_error else 0
            textInvoiceDate.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableEnd, 0)
            // Set again on each bind, which replaces the click action left by the row's previous
            // item.
            textInvoiceDate.setOnClickListener {
                when {
                    item.flag == 2 -> (listener as? SettingsListener.BillingListener)?.onExpandInvoices()
                    // A failed-payment row with no failure details does nothing on tap.
                    isPayment -> item.failure?.let { showError(it) }
                    else -> Unit
                }
            }
            buttonAction.text = if (item.flag == 3) "Pay" else "View"
            buttonAction.setTextColor2(if (isPayment) R.color.black else R.color.colorWhiteText)
            buttonAction.visibility(colorInvoice.second.isNotNull(), false)
            buttonAction.setBackgroundTint(colorInvoice.second)
            buttonAction.setOnClickListener {
                (listener as? SettingsListener.BillingListener)?.onInvoiceButtonClick(item.link)
            }
        }
    }

    /**
     * Builds the text as the declined-card line (span set from index 0), a blank line and the
     * failure message, then inflates the popup layout and shows it as a focusable popup positioned
     * against this row's screen location.
     */
    private fun showError(item: FailureUi) {
        val last4 = String.format("Payment attempt with %s \u2022\u2022\u2022\u2022 %s was declined", item.brandName, item.last4)
            .toSpannable()
            .also { it.setupSpan(0) }
        val text = SpannableStringBuilder(last4)
        text.append("\n\n")
        text.append(item.message)
        val contentView = LayoutInflater.from(itemView.context).inflate(R.layout.popup_invoice_failure, null)
        val textFailure = contentView.findViewById<TextView>(R.id.textFailure)
        // Measured before it is shown so that measuredHeight can be used below to place the popup.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        textFailure.text = text
        val popup = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val location = IntArray(2)
        itemView.getLocationOnScreen(location)
        // Screen x is the row width minus the 26dp space minus the popup width. For example, with
        // width 1080 and offsets 78 and 720, x is 282, so a 720 px popup ends 78 px short of the
        // right edge when the row starts at x 0.
        val margin = itemView.width - context.resources.getDimensionPixelOffset(R.dimen.space_26dp) - context.resources.getDimensionPixelOffset(R.dimen.popup_invoice_width)
        // Screen y is the row's top minus the row height minus the popup height. For example, 900
        // − 150 − 300 gives 450, which puts the popup above the row with a gap of one row height.
        val top = location[1] - itemView.height - contentView.measuredHeight
        popup.showAtLocation(itemView, Gravity.NO_GRAVITY, margin, top)
    }
}
