/*
 * Drives a settings list of SettingsUi items, using each row's layout resource ID as its view
 * type, so one value picks both the layout to inflate and the holder to create. getItemViewType
 * maps item subtypes to those IDs, and onCreateViewHolder inflates the ID and wraps it in the
 * matching holder. The update methods edit the inherited data list in place and then notify the
 * RecyclerView. The companion constants reuse layout IDs, so a decoration can compare view types
 * against R.layout values directly.
 */
package tech.lanbelix.mrblack.ui.adapters.settings.webform

import android.view.ViewGroup

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.ContactInfoViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.SingleButtonViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.TitleAndDescViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.webform.BlockCopyViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.webform.LastVirtualUserViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.webform.PreferencesViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.webform.VirtualUsersViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener.SettingsListener
import tech.lanbelix.mrblack.ui.adapters.settings.SettingsAdapter

class WebformAdapter(
    private val listener: SettingsListener
) : SettingsAdapter<SettingsListener>() {

    /**
     * Supplies the listener given to the constructor through the base class's callback hook; here
     * it is never null.
     */
    override fun getCallbacks(): SettingsListener? = listener

    /**
     * Any SettingsUi subtype not listed throws, so a new item type needs a branch here and a
     * matching one in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is SettingsUi.TitleAndDescUi -> R.layout.item_settings_tittle_and_desc
            is SettingsUi.ContactInfoUi -> R.layout.item_settings_contact_info
            is SettingsUi.SingleButtonUi -> R.layout.item_settings_single_button
            is SettingsUi.WebformScreenUi.PreferencesUi -> ITEM_PREFERENCES
            is SettingsUi.WebformScreenUi.BlockCopyUi -> ITEM_BLOCK_COPY
            is SettingsUi.WebformScreenUi.VirtualUsersUi.BasicUser -> ITEM_VIRTUAL_USERS
            is SettingsUi.WebformScreenUi.VirtualUsersUi.LastUser -> ITEM_LAST_VIRTUAL_USER
            else -> throw IllegalStateException("Unknown view")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SettingsUi, SettingsListener> {
        // The view type is a layout ID, so it is inflated directly; attachToRoot is false because
        // the RecyclerView attaches the view itself.
        val view = parent.inflater().inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.item_settings_tittle_and_desc -> TitleAndDescViewHolder(view) as BaseViewHolder<SettingsUi, SettingsListener>
            R.layout.item_settings_contact_info -> ContactInfoViewHolder(view) as BaseViewHolder<SettingsUi, SettingsListener>
            R.layout.item_settings_single_button -> SingleButtonViewHolder(view) as BaseViewHolder<SettingsUi, SettingsListener>
            ITEM_PREFERENCES -> PreferencesViewHolder(view) as BaseViewHolder<SettingsUi, SettingsListener>
            ITEM_BLOCK_COPY -> BlockCopyViewHolder(view) as BaseViewHolder<SettingsUi, SettingsListener>
            ITEM_VIRTUAL_USERS -> VirtualUsersViewHolder(view) as BaseViewHolder<SettingsUi, SettingsListener>
            ITEM_LAST_VIRTUAL_USER -> LastVirtualUserViewHolder(view) as BaseViewHolder<SettingsUi, SettingsListener>
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Puts the new item at the position of the first entry with the same id, keeping the list's
     * size and order, so only that one row is rebound.
     */
    fun updateItem(item: SettingsUi) {
        val index = data.indexOfFirst { it.id == item.id }
        data.removeAt(index)
        data.add(index, item)
        notifyItemChanged(index)
    }

    fun updateVirtuals(firstIndex: Int, lastIndex: Int, users: List<SettingsUi.WebformScreenUi.VirtualUsersUi>) {
        // subList excludes lastIndex, so with 3 and 6 the rows at 3, 4 and 5 are replaced by the
        // new users starting at row 3. The size is read before removal because the sublist is a
        // view of data and can't be used once data changes.
        val oldVirtuals = data.subList(firstIndex, lastIndex)
        val size = oldVirtuals.size
        data.removeAll(oldVirtuals.toSet())
        notifyItemRangeRemoved(firstIndex, size)
        data.addAll(firstIndex, users)
        notifyDataSetChanged()
    }

    fun removeVirtual(virtualUser: SettingsUi.WebformScreenUi.VirtualUsersUi) {
        // The position is looked up before removal, since afterwards the item is gone; both the
        // lookup and the removal match by equality.
        val index = data.indexOf(virtualUser)
        data.remove(virtualUser)
        notifyItemRangeRemoved(index, 1 )
    }

    companion object {
        const val ITEM_PREFERENCES = R.layout.item_webform_preferences
        const val ITEM_BLOCK_COPY = R.layout.item_block_copy
        const val ITEM_VIRTUAL_USERS = R.layout.item_webform_virtual_users
        const val ITEM_LAST_VIRTUAL_USER = R.layout.item_webform_last_virtual_user
    }
}
