/*
 * Base adapter for the settings lists: it narrows BaseAdapter's `data` entries to SettingsUi,
 * replaces the whole list through `submitData` with range notifications, and holds layout resource
 * IDs that subclasses reuse as view types. The ItemDecoration also matches on these IDs.
 */
package tech.lanbelix.mrblack.ui.adapters.settings

import android.annotation.SuppressLint
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

@Suppress("UNCHECKED_CAST", "CONFLICTING_INHERITED_JVM_DECLARATIONS")
abstract class SettingsAdapter<C : AdapterListener> : BaseAdapter<SettingsUi, C>() {
     override fun getItem(position: Int): SettingsUi {
        return data[position] as SettingsUi
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun submitData(newData: List<SettingsUi>) {
        // If the size differs, every old row is reported removed and the new range inserted; an
        // equal size only reports the change.
        val sizeChanged = data.size != newData.size
        // Runs before `clear()` so that `data.size` is still the old row count.
        if (sizeChanged) notifyItemRangeRemoved(0, data.size)
        data.clear()
        data.addAll(newData)
        if (sizeChanged) notifyItemRangeInserted(0, data.size)
        else notifyItemRangeChanged(0, data.size)
    }

    /**
     * Each constant is a layout resource ID that also serves as a view type. A subclass can pass
     * the view type straight to `inflate`, as BillingAdapter does.
     */
    companion object {
        const val ITEM_CONTACT_INFO = R.layout.item_settings_contact_info
        const val ITEM_SINGLE_BUTTON = R.layout.item_settings_single_button
        const val ITEM_TITLE_AND_DESC = R.layout.item_settings_tittle_and_desc
    }


}
