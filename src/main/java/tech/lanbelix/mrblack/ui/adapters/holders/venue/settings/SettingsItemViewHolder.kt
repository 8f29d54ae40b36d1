/*
 * Renders one tappable settings menu row: only ItemUi entries are bound, the label comes from the
 * item's string resource, and a tap reports that item to the menu listener.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.settings

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemSettingsBinding
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsMenuUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener

class SettingsItemViewHolder(itemView: View) :
    BaseViewHolder<SettingsMenuUi, VenueSettingsListener.MenuListener>(itemView) {

    override fun bind(item: SettingsMenuUi, listener: VenueSettingsListener.MenuListener?) {
        // Other SettingsMenuUi kinds return early, so a mismatched view type leaves the row
        // showing whatever it last held.
        if (item !is SettingsMenuUi.ItemUi) {
            return
        }

        ItemSettingsBinding.bind(itemView).apply {
            textItemSettings.text = itemView.context.getString(item.resId)
            root.setOnClickListener {
                listener?.onItemClick(item)
            }
        }
    }
}
