/*
 * Sealed menu rows that each carry a string resource id, split into titles and items.
 */
package tech.lanbelix.mrblack.domain.models.venue.settings

import androidx.annotation.StringRes

sealed class SettingsMenuUi(@StringRes open val resId: Int) {
    data class TitleUi(@StringRes override val resId: Int) : SettingsMenuUi(resId)
    data class ItemUi(@StringRes override val resId: Int) : SettingsMenuUi(resId)
}
