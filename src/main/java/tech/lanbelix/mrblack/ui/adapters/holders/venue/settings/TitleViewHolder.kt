/*
 * Binds a TitleUi menu entry as plain header text, and skips any other SettingsMenuUi kind.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.settings

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemSingleTextBinding
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsMenuUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener

class TitleViewHolder(itemView: View) :
    BaseViewHolder<SettingsMenuUi, VenueSettingsListener.MenuListener>(itemView) {

    override fun bind(item: SettingsMenuUi, listener: VenueSettingsListener.MenuListener?) {
        if (item !is SettingsMenuUi.TitleUi) {
            return
        }

        ItemSingleTextBinding.bind(itemView).apply {
            // No click listener is set here, so header rows do nothing on tap even when a
            // MenuListener is passed in.
            textItem.text = itemView.context.getString(item.resId)
        }
    }
}
