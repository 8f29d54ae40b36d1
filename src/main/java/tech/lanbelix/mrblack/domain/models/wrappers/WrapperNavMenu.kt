/*
 * Groups venue, user and menu state for a navigation menu; newInbox defaults to true and
 * showVenueSettings to false.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import android.util.SparseArray
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.Venue

data class WrapperNavMenu(
        val venue: Venue,
        val userInfo: UserInfo,
        val menuItems: SparseArray<Boolean> = SparseArray(),
        val showSmartButton: Boolean,
        val showVenueSettings: Boolean = false,
        val isPromo: Boolean,
        val premiumDate: String,
        val newInbox: Boolean = true
)
