/*
 * Binds a saved payment card row by showing the item's card image and a short line built from the
 * card's last four digits and its expiry date. The listener is not used, so the row has no click
 * behavior of its own.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.billing

import android.view.View

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemBillingPaymentBinding
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi.BillingUi.PaymentUi
import tech.lanbelix.mrblack.extension.setDrawable
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener.SettingsListener

class PaymentViewHolder(itemView: View) : BaseViewHolder<SettingsUi, SettingsListener>(itemView) {

    override fun bind(item: SettingsUi, listener: SettingsListener?) {
        if (item !is PaymentUi) return
        with(ItemBillingPaymentBinding.bind(itemView)) {
            imageCard.setDrawable(item.cardImage)
            // payment_short_info gets the last four digits first and the expiry date second, so
            // its placeholders must follow that order.
            textPayment.text = context.getString(R.string.payment_short_info, item.cardLast4, item.expiryDate)
        }
    }
}
