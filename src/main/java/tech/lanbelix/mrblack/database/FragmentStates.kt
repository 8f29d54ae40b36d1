package tech.lanbelix.mrblack.database

import tech.lanbelix.mrblack.domain.models.NotificationPushTO
import tech.lanbelix.mrblack.domain.models.Venue

object FragmentStates {
    @JvmStatic
    var upcomingTabPosition: Int = 0

    @JvmStatic
    var newVenue: Venue? = null

    @JvmStatic
    var fromVenueMenu: Boolean = false

    @JvmStatic
    var notification: NotificationPushTO? = null

    /**
     * Resets every field except notification, which keeps its value.
     */
    fun clearValues() {
        upcomingTabPosition = 0
        newVenue = null
        fromVenueMenu = false
    }
}
