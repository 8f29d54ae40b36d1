package tech.lanbelix.mrblack.jobs

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend

/** Venue settings, reached from the drawer header's gear, as the venue's owner. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /** Opens venue settings and taps the row with this title, scrolling the list to it. */
    private fun setting(title: String) {
        Screen.openDrawer()
        Screen.tap("venue_settings_btn")
        val list = Screen.find("recyclerSettings") as RecyclerView
        list.scrollToPosition(0)
        Screen.settle(300)
        if (Screen.find(title) == null) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            Screen.settle(300)
        }
        assertTrue(title, Screen.tap(title))
    }


    private fun rows(kind: String, venueId: Long) =
        TestBackend.server.table(kind).values.filter { it.get("venueId")?.asLong == venueId }

    private fun names(kind: String, venueId: Long, field: String = "name") = rows(kind, venueId).map { it.get(field).asString }

    @Test
    fun tablesAndSections() {
        val venueId = Journeys.enterOwnVenue("2025550880", "Tables Room")
        setting("Tables and sections")
        Screen.tap("addTableSection")
        Screen.tap("Create") // no name: nothing is sent
        assertTrue(rows("sections", venueId).isEmpty())
        Screen.tap("addTableSection")
        Screen.type("value_form", "VIP")
        Screen.tap("Create")
        for (number in listOf("T1", "T2")) {
            Screen.tap("addSectionTable")
            Screen.type("value_form", number)
            Screen.tap("Confirm")
        }
        val section = rows("sections", venueId).single()
        assertEquals("VIP", section.get("name").asString)
        val tables = rows("tables", venueId)
        assertEquals(listOf("T1", "T2"), tables.map { it.get("placeNumber").asString })
        assertTrue(tables.all { it.get("sectionId").asLong == section.get("id").asLong })
        assertNotNull(Screen.find("#T2"))
    }

    @Test
    fun customerTagsReservationSettingsAndVenueInfo() {
        val venueId = Journeys.enterOwnVenue("2025550881", "Tags Room")
        setting("Customer tags")
        Screen.tap("createTagButton")
        Screen.tap("dialogActionButton") // a blank name keeps the dialog open and sends nothing
        assertTrue(names("tags", venueId).isEmpty())
        Screen.type("editTagET", "VIP")
        Screen.tap("dialogActionButton")
        Screen.tap("createTagButton")
        Screen.type("editTagET", "Regular")
        Screen.tap("dialogActionButton")
        assertEquals(listOf("VIP", "Regular"), names("tags", venueId))
        assertNotNull(Screen.find("Regular"))

        setting("Reservation settings")
        Screen.tap("twoHoursSwitch")
        Screen.tap("forceEmailSwitch")
        val venue = TestBackend.server.venues().getValue(venueId)
        assertTrue(venue.get("remindTwoHours").asBoolean && venue.get("requiredEmail").asBoolean)

        setting("Venue information")
        Screen.type("editOperationName", "Tags Lounge")
        Screen.type("editCapacity", "150")
        Screen.tap("buttonSave")
        assertEquals("Tags Lounge", venue.get("name").asString)
        assertEquals(150, venue.get("capacity").asInt)
        setting("Venue information")
        Screen.tap("buttonAdditional")
        Screen.tap("checkPreferredSection")
        Screen.type("editAdditionalGuests", "3")
        Screen.tap("buttonSave")
        assertEquals(3, venue.getAsJsonObject("additionalSettings").get("additionalGuestsCount").asInt)
    }

    @Test
    fun virtualUsersMessagesAndWebform() {
        val venueId = Journeys.enterOwnVenue("2025550882", "Virtual Room")
        setting("Virtual users")
        Screen.tap("addNewUser")
        Screen.tap("Create") // no name: the dialog stays and nothing is sent
        Screen.type("value_form", "Door Bot")
        Screen.tap("Create")
        Screen.tap("addNewUser")
        Screen.type("value_form", "Bar Bot")
        Screen.tap("Create")
        val virtual = TestBackend.server.users().values.filter { it.get("virtual")?.asBoolean == true && it.get("venueId").asLong == venueId }
        assertEquals(listOf("Door Bot", "Bar Bot"), virtual.map { it.get("name").asString })
        assertNotNull(Screen.find("Bar Bot"))

        setting("Edit custom messages")
        Screen.tap("addNewMessage")
        Screen.tap("Save") // empty: nothing is sent
        for (text in listOf("See you tonight", "Your table is ready")) {
            Screen.tap("addNewMessage")
            Screen.type("value_form", text)
            Screen.tap("Save")
        }
        assertEquals(listOf("See you tonight", "Your table is ready"), names("customMessages", venueId, "message"))
        assertNotNull(Screen.find("Your table is ready"))

        setting("Webform and calendar")
        assertNotNull(Screen.find("copyResoUrl"))
        assertNotNull(Screen.find("Table service"))
    }

    @Test
    fun planLayoutSisterVenuesAndBilling() {
        Journeys.enterOwnVenue("2025550883", "Plan Room")
        setting("Plan")
        assertNotNull(Screen.find("addPlanButton"))
        setting("Interactive layout editor")
        assertNotNull(Screen.find("floor_plan_view"))
        setting("Manage sister venue")
        assertNotNull(Screen.find("linkingVenuesLV"))
        Screen.tap("Thanks")
        setting("Billing and payments") // the stand-in's billing keeps every venue on the free plan
        assertNotNull(Screen.find("Free Plan"))
        assertNotNull(Screen.find("Connect with stripe"))
        assertNull(Screen.find("Cancel premium"))
    }
}
