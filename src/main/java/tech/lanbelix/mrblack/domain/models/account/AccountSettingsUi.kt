/*
 * Models a fixed account-settings list of section title rows and selectable setting rows, each
 * labelled by a string resource. The companion builds the list once and hands out that one list.
 */
package tech.lanbelix.mrblack.domain.models.account

import androidx.annotation.StringRes
import tech.lanbelix.mrblack.R

sealed class AccountSettingsUi(@param:StringRes open val textId: Int) {

    /**
     * selected is a mutable var, so toggling it changes the shared list itself.
     */
    data class Setting(
        @param:StringRes override val textId: Int,
        var selected: Boolean = false
    ) : AccountSettingsUi(textId)

    data class Title(@param:StringRes override val textId: Int) : AccountSettingsUi(textId)

    companion object {
        private val settings = listOf(
            Title(R.string.acc_set_fb_permissions),
            Setting(R.string.acc_set_post),
            Setting(R.string.acc_set_rsvp),
            Setting(R.string.acc_set_check_in),
            Title(R.string.acc_set_notifications),
            Setting(R.string.acc_set_sms_messages),
            Setting(R.string.acc_set_in_app),
        )

        /**
         * Returns the same list instance on every call, so selection state is shared by all
         * callers.
         */
        fun getSettings() = settings
    }
}
