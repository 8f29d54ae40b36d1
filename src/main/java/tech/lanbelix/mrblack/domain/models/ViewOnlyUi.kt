/*
 * Sealed display-item type whose only subtype shows a string resource, defaulting to checked and
 * non-title.
 */
package tech.lanbelix.mrblack.domain.models

import androidx.annotation.StringRes

sealed class ViewOnlyUi {
    data class SubscriptionItem(
        @StringRes val textResId: Int,
        val isTitle: Boolean = false,
        val check: Boolean = true
    ) : ViewOnlyUi()
}
