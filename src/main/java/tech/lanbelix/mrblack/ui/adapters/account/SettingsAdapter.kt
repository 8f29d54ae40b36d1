/*
 * Shows account settings as a mixed list of switch rows and title rows. submitData replaces the
 * whole list and redraws it. getItemViewType maps each item's subtype to a layout resource id, and
 * onCreateViewHolder inflates that same id and picks the matching holder, so the view type also
 * names the layout to inflate. Holders reach the listener through getCallbacks.
 */
package tech.lanbelix.mrblack.ui.adapters.account

import android.view.ViewGroup

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.account.AccountSettingsUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.account.AccountSettingsTitleViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.account.SettingViewHolder

class SettingsAdapter(private val listener: AccountSettingsListener) : BaseAdapter<AccountSettingsUi, AccountSettingsListener>() {

    /**
     * Layout resource ids are reused as view-type constants, so the two types cannot collide.
     */
    private companion object {
        @Deprecated("")
        const val ITEM_SWITCH = R.layout.item_switch
        @Deprecated("")
        const val ITEM_TITLE = R.layout.item_title
    }

    override fun getCallbacks() = listener

    override fun getItem(position: Int) = data[position]

    override fun submitData(newData: List<AccountSettingsUi>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is AccountSettingsUi.Setting -> ITEM_SWITCH
        is AccountSettingsUi.Title -> ITEM_TITLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AccountSettingsUi, AccountSettingsListener> =
            parent.inflater().inflate(viewType, parent, false).let {
                when (viewType) {
                    ITEM_SWITCH -> SettingViewHolder(it) as BaseViewHolder<AccountSettingsUi, AccountSettingsListener>
                    ITEM_TITLE -> AccountSettingsTitleViewHolder(it) as BaseViewHolder<AccountSettingsUi, AccountSettingsListener>
                    else -> throw ClassCastException("Unknown viewType $viewType")
                }
            }
}
