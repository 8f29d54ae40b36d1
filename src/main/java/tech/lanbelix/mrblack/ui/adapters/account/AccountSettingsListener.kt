/*
 * An AdapterListener that is handed an account Setting row through onSettingChecked.
 */
package tech.lanbelix.mrblack.ui.adapters.account

import tech.lanbelix.mrblack.domain.models.account.AccountSettingsUi.Setting
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface AccountSettingsListener : AdapterListener {
    fun onSettingChecked(item: Setting)
}
