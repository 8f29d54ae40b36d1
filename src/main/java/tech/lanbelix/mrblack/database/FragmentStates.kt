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

    // Function forms for the Kotlin callers that use getter/setter syntax; the JVM names keep
    // them apart from the property accessors.
    @JvmName("readUpcomingTabPosition")
    fun getUpcomingTabPosition(): Int = upcomingTabPosition

    @JvmName("writeUpcomingTabPosition")
    fun setUpcomingTabPosition(position: Int) {
        upcomingTabPosition = position
    }

    @JvmName("writeNewVenue")
    fun setNewVenue(venue: Venue?) {
        newVenue = venue
    }

    @JvmName("readFromVenueMenu")
    fun getFromVenueMenu(): Boolean = fromVenueMenu

    /**
     * Resets every field except notification, which keeps its value.
     */
    fun clearValues() {
        upcomingTabPosition = 0
        newVenue = null
        fromVenueMenu = false
    }
}
