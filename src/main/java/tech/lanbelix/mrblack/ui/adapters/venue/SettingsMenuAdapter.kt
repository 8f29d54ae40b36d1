/*
 * Builds the venue settings menu from title rows and setting rows, using item_single_text for
 * TitleUi and item_settings for ItemUi. getItemViewType returns the layout id, and
 * onCreateViewHolder inflates it and picks TitleViewHolder or SettingsItemViewHolder. Row events
 * go to MenuListener through callbacks. submitData replaces the list and reports a change when the
 * sizes match, or a remove and insert when they differ.
 */
package tech.lanbelix.mrblack.ui.adapters.venue

import android.view.ViewGroup

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsMenuUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.SettingsItemViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.TitleViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener

class SettingsMenuAdapter(private val listener: VenueSettingsListener.MenuListener) :
    BaseAdapter<SettingsMenuUi, VenueSettingsListener.MenuListener>() {

    /**
     * Private, so these view-type ids are used only inside this adapter.
     */
    private companion object {
        const val ITEM_SETTINGS = R.layout.item_settings
        const val ITEM_TITLE = R.layout.item_single_text
    }

    override val callbacks: VenueSettingsListener.MenuListener get() = listener

    override fun getItem(position: Int): SettingsMenuUi = data[position]

    /**
     * The when has no else branch, so it compiles only while ItemUi and TitleUi cover every
     * SettingsMenuUi subtype.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SettingsMenuUi.ItemUi -> ITEM_SETTINGS
        is SettingsMenuUi.TitleUi -> ITEM_TITLE
    }

    /**
     * If the size differs, all old rows are reported removed and the new range inserted; with
     * equal sizes only a change is reported.
     */
    override fun submitData(newData: List<SettingsMenuUi>) {
        // e.g. 6 rows replaced by 6 report a change over 0..5, while 6 replaced by 4 report
        // removal of 0..5, then insertion of 0..3.
        val sizeChanged = data.size != newData.size
        if (sizeChanged) notifyItemRangeRemoved(0, data.size)
        data.clear()
        data.addAll(newData)
        if (sizeChanged) notifyItemRangeInserted(0, data.size)
        else notifyItemRangeChanged(0, data.size)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SettingsMenuUi, VenueSettingsListener.MenuListener> = parent.inflater()
        .inflate(viewType, parent, false)
        .let {
            // Unknown types throw, though getItemViewType only yields the two ids above.
            when (viewType) {
                ITEM_SETTINGS -> SettingsItemViewHolder(it)
                ITEM_TITLE -> TitleViewHolder(it)
                else -> throw ClassCastException("Unknown viewType $viewType")
            }
        }
}
