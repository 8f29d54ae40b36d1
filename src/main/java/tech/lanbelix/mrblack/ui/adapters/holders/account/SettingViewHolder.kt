/*
 * Shows one account setting as a labelled switch. A tap flips the item's selected flag in place
 * and passes the changed item to the listener.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.account

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemSwitchBinding
import tech.lanbelix.mrblack.domain.models.account.AccountSettingsUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.account.AccountSettingsListener

class SettingViewHolder(view: View) : BaseViewHolder<AccountSettingsUi, AccountSettingsListener>(view) {

	private val binding: ItemSwitchBinding = ItemSwitchBinding.bind(view)

	override fun bind(item: AccountSettingsUi, listener: AccountSettingsListener?) {
		if (item is AccountSettingsUi.Setting) {
			binding.textName.text = context.getString(item.textId)
			binding.buttonSwitch.isChecked = item.selected
			// The click listener is replaced on each bind, so it always acts on the item most
			// recently bound to this holder.
			binding.buttonSwitch.setOnClickListener {
				item.selected = !item.selected
				listener?.onSettingChecked(item)
			}
		}
	}
}
