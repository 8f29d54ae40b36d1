/*
 * Binds a SingleButtonUi setting to one action button. The item supplies the label, the text color
 * and the background tint. Clicks are forwarded with the item's type, customer id and label
 * resource.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.settings

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemSettingsSingleButtonBinding
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.extension.setBackgroundTint
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener

class SingleButtonViewHolder(itemView: View) : BaseViewHolder<SettingsUi, VenueSettingsListener.SettingsListener>(itemView) {

    /**
     * The binding is created once per holder and reused on every bind call, so views are not
     * looked up again on each rebind.
     */
    val bind = ItemSettingsSingleButtonBinding.bind(itemView)

    override fun bind(
        item: SettingsUi,
        listener: VenueSettingsListener.SettingsListener?
    ) {
        if (item !is SettingsUi.SingleButtonUi) { return }

        bind.buttonAction.setOnClickListener {
            // The listener is looked up at click time through the safe call, so a null listener
            // makes the tap do nothing.
            listener?.onButtonClick(item.type, item.customerId, item.nameRes)
        }

        bind.buttonAction.text = context.getString(item.nameRes)
        bind.buttonAction.setTextColor2(item.textColor)
        bind.buttonAction.setBackgroundTint(item.color)
    }
}
