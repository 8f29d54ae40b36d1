package tech.lanbelix.mrblack.jobs

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Venue settings, reached from the drawer header's gear, as the venue's owner. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /** Opens venue settings and taps the row with this title, scrolling the list to it. */
    private fun setting(title: String) {
        Screen.openDrawer()
        Screen.tap("venue_settings_btn")
        Screen.scroll("recyclerSettings", title)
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
        Screen.tap("addTableSection")
        Screen.type("value_form", "Terrace")
        Screen.tap("Create")
        Screen.tap("moveSectionUp") // Terrace's: the first section has none
        assertEquals(listOf("Terrace", "VIP", "Regular tables"), sectionNames())
        Screen.tap(sectionButton("VIP", R.id.deleteSection)) // its tables stay, in no section
        Screen.tap("Delete")
        assertEquals(listOf("Terrace", "Regular tables"), sectionNames())
        assertNotNull(Screen.find("#T2"))
    }

    private fun sectionNames() = Screen.visible().filter { Screen.idName(it) == "sectionName" }.map { (it as TextView).text.toString() }

    /** A button in the header of the section with this name on the tables and sections screen. */
    private fun sectionButton(name: String, id: Int): View = generateSequence(Screen.find(name)) { it.parent as? View }
        .firstNotNullOf { it.findViewById<View>(id) }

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
        Screen.tap("tagLayout", 4) // job 85: the fourth of the eight colours is in reach and is saved
        Screen.tap("dialogActionButton")
        assertEquals(listOf("VIP", "Regular"), names("tags", venueId))
        assertEquals("007A9BFF", rows("tags", venueId).single { it.get("name").asString == "Regular" }.get("bgColor").asString)
        assertNotNull(Screen.find("Regular"))
        // a tap on a tag edits or deletes it; dragging one onto another arranges them, which Arrange saves
        Screen.tap("VIP")
        Screen.type("editTagET", "VIPs")
        Screen.tap("dialogActionButton")
        Screen.drag("Regular", "VIPs")
        Screen.tap("Arrange")
        assertEquals(listOf("Regular", "VIPs"), rows("tags", venueId).sortedBy { it.get("orderIndex").asInt }.map { it.get("name").asString })
        Screen.tap("Regular")
        Screen.tap("deleteTagButton")
        assertEquals(listOf("VIPs"), names("tags", venueId))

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
        setting("Billing and payments") // the plan test code paid for, until the date it set
        assertNotNull(Screen.find("Full Plan"))
        val until = LocalDate.now().plusYears(1).format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.US))
        assertTrue(text("textExpiryDate"), text("textExpiryDate").startsWith("Plan is active $until, "))
        assertNotNull(Screen.find("Connect with stripe"))
        assertNull(Screen.find("Cancel premium"))
        Screen.tap("buttonChange") // Change plan tells the same plan
        assertNotNull(Screen.find("You have the highest plan"))
    }

    /** Job 84: the fees bar slid to the venue's 30% is saved, and shows so on reopening; the invoice e-mail is saved. */
    @Test
    fun billingFees() {
        val venueId = EventJobsTest.enterVenue("2025550884", "Fees Room", stripe = true)
        setting("Billing and payments")
        Screen.scroll("recyclerBilling", "Processing fees")
        assertTrue(Screen.slide("seekBarPercents", 30))
        Screen.tap("buttonSavePercent")
        assertEquals(70, TestBackend.server.venues().getValue(venueId).get("stripeGuestPercent").asInt)
        Screen.back()
        setting("Billing and payments")
        Screen.scroll("recyclerBilling", "Processing fees")
        assertEquals("Customer 70% | Venue 30%", text("textDepositPercentage"))
        Screen.scroll("recyclerBilling", "Email for invoices") // the invoice e-mail's Save reads Saved
        Screen.type("editField", "bills@example.com")
        Screen.tap("viewTextStates")
        assertNotNull(Screen.find("Saved"))
    }

    private fun text(key: String) = (Screen.find(key) as TextView).text.toString()

    private fun images(venueId: Long, list: String) = TestBackend.server.venues().getValue(venueId).getAsJsonArray(list)?.map { it.asJsonObject } ?: listOf()

    /** Job 89: a floor plan and a bottle menu are added from the photo library (once closed without a photo), renamed, deleted. */
    @Test
    fun floorPlanAndBottleMenuImages() {
        val venueId = Journeys.enterOwnVenue("2025570001", "H7 Plans")
        setting("Plan")
        AccountSteps.pickImage("addPlanButton", ok = false) // no photo chosen: nothing is uploaded or added
        assertTrue(images(venueId, "floorPlanImages").isEmpty())
        AccountSteps.pickImage("addPlanButton")
        AccountSteps.pickImage("addMenuButton")
        Screen.tap("elementText", 2) // the floor plan's row (the bottle menu's list comes first)
        Screen.tap("Edit")
        Screen.type("EditText", "Main floor")
        Screen.tap("Save")
        Screen.tap("elementText", 1)
        Screen.tap("Delete")
        assertEquals(listOf("Main floor"), images(venueId, "floorPlanImages").map { it.get("title").asString })
        assertTrue(images(venueId, "barImages").isEmpty())
        setting("Plan")
        assertNotNull(Screen.find("Main floor"))
    }

    /** Job 86: the confirmation texts (once saved unchanged: nothing sent) and the preferences; they show again on reopening. */
    @Test
    fun webformAndCalendarSettings() {
        val venueId = Journeys.enterOwnVenue("2025570002", "H7 Webform")
        val venue = TestBackend.server.venues().getValue(venueId)
        setting("Webform and calendar")
        assertNotNull(Screen.find("https://api.webform.example/embed/${venue.get("shortName").asString}/form")) // the venue's own link
        Screen.tap("buttonGuestlist")
        Screen.tap("Save") // unchanged: nothing is sent
        assertTrue(venue.get("resGlConfirmMessage")?.takeUnless { it.isJsonNull }?.asString.isNullOrEmpty())
        Screen.tap("buttonGuestlist")
        Screen.type("editTextMultilines", "See you at the door")
        Screen.tap("Save")
        Screen.tap("buttonTableService")
        Screen.type("editTextMultilines", "Your table is booked")
        Screen.tap("Save")
        Screen.tap("Individual tables")
        Screen.type("editGuests", "4")
        Screen.type("editResoUrl", "https://h7.example/thanks")
        assertEquals("21", text("editDrinkingAge")) // the venue's
        Screen.type("editDrinkingAge", "18")
        Screen.type("editGuests", "4") // leaving the age field sends it
        assertEquals("See you at the door", venue.get("resGlConfirmMessage").asString)
        assertEquals("Your table is booked", venue.get("resConfirmMessage").asString)
        assertEquals(18, venue.get("ageVerification").asInt)
        val settings = venue.getAsJsonObject("additionalSettings")
        assertEquals(4, settings.get("additionalGuestsCount").asInt)
        assertEquals("https://h7.example/thanks", settings.get("webformSuccessUri").asString)
        assertTrue(settings.get("preferredTable").asBoolean)
        // Job 88 from Webform: the venue's first virtual user
        Screen.scroll("recyclerWebform", "Add new")
        Screen.tap("Add new")
        Screen.type("editField", "Web Desk")
        Screen.tap("Save")
        assertNotNull(Screen.find("Web Desk"))

        setting("Webform and calendar")
        assertEquals(listOf("4", "https://h7.example/thanks", "18"), listOf("editGuests", "editResoUrl", "editDrinkingAge").map { text(it) })
        assertTrue((Screen.find("Individual tables") as Checkable).isChecked)
        Screen.tap("buttonGuestlist")
        assertEquals("See you at the door", text("editTextMultilines"))
    }

    /** The link button in the row of this venue on the sister venue screen. */
    private fun linkButton(venue: String): TextView = generateSequence(Screen.find(venue)) { it.parent as? View }
        .firstNotNullOf { it.findViewById<TextView>(tech.lanbelix.mrblack.R.id.linkButton) }

    private fun linked(venueId: Long) = TestBackend.server.venues().getValue(venueId).getAsJsonArray("linkedVenueIds")?.map { it.asLong } ?: listOf()

    /** Job 94: the owner of three venues links two of them to this one, unlinks one, and sees the links on reopening. */
    @Test
    fun sisterVenues() {
        Journeys.signIn("2025570003")
        val main = Journeys.createVenue("H7 Central") // first, so its row shows at the top of the list
        val east = Journeys.createVenue("H7 East")
        val west = Journeys.createVenue("H7 West")
        Journeys.setPaid(main)
        Screen.pull("swipeRefreshLayout")
        Screen.tap("H7 Central")
        setting("Manage sister venue")
        Screen.tap("Thanks")
        Screen.tap(linkButton("H7 East"))
        Screen.tap(linkButton("H7 West"))
        assertEquals(listOf(east, west), linked(main))
        assertEquals(listOf(main), linked(east))
        Screen.tap(linkButton("H7 East")) // now "Unlink"
        assertEquals(listOf(west), linked(main))
        setting("Manage sister venue")
        Screen.tap("Thanks")
        assertEquals(listOf("Link", "Unlink"), listOf("H7 East", "H7 West").map { linkButton(it).text.toString() })
    }

    /** Job 96: the promo company's owner edits its details from the settings (a required field left empty: no save). */
    @Test
    fun promoCompanyDetails() {
        Journeys.signIn("2025570004")
        Journeys.createVenue("H7 Club")
        Screen.tap("Promo companies")
        Screen.tap("buttonCreatePromo")
        val promo = TestBackend.server.venues().getValue(AccountSteps.promoCompany("H7 Promo Co"))
        Screen.openDrawer()
        Screen.tap("venue_settings_btn")
        Screen.tap("Modify promo")
        Screen.type("city", "")
        assertFalse(Screen.find("save_button")!!.isEnabled)
        Screen.type("city", "Dallas")
        Screen.type("operating_name", "H7 Night Co")
        Screen.tap("save_button")
        assertEquals("H7 Night Co", promo.get("name").asString)
        assertEquals("Dallas", promo.get("city").asString)
        Screen.openDrawer()
        Screen.tap("venue_settings_btn")
        Screen.tap("Modify promo")
        assertEquals("H7 Night Co", text("operating_name"))
    }
}
