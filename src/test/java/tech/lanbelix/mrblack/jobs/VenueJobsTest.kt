package tech.lanbelix.mrblack.jobs

import android.widget.TextView
import tech.lanbelix.mrblack.jobs.Journeys.signIn
import tech.lanbelix.mrblack.jobs.Journeys.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import java.time.LocalDate

/** Jobs 10-18: the venue list, favourites, plan checks, joining, promo companies, creating a venue, plans. */
@RunWith(RobolectricTestRunner::class)
class VenueJobsTest {
    companion object {

        fun show(step: String) = println("==== $step\n" + Screen.describe())

        fun text(key: String) = (Screen.find(key) as? TextView)?.text?.toString()

        /** The membership of the user with this (US) number, as typed or in the international form the app sends. */
        fun member(venueId: Long, phone: String) = TestBackend.server.table("members").values.firstOrNull {
            it.get("venueId").asLong == venueId &&
                TestBackend.server.users()[it.get("userId").asLong]?.get("phoneNumber")?.asString?.removePrefix("+1") == phone.removePrefix("+1")
        }

        fun venueId(name: String) = TestBackend.server.venues().values.last { it.get("name").asString == name }.get("id").asLong

        /** From the venue list: search, pick the venue, join as staff with these roles, send; back on the list. */
        fun requestToJoin(venueName: String, vararg roles: String) {
            Screen.tap("buttonAction4")
            Screen.type("search_venue_id", venueName)
            Screen.tap(venueName)
            Screen.tap("send_request_employee_button_id")
            roles.forEach { Screen.tap(it) }
            Screen.tap("buttonSave")
            Screen.tap("OK")
            backToList()
        }

        /** Goes back (the device's back key) until the venue list shows. */
        fun backToList() {
            repeat(6) { if (Screen.find("viewTabs") == null) Screen.back() }
        }
    }

    @Test
    fun createVenuesChooseStarAndSwitch() { // jobs 17, 10, 11
        signIn("2025550114", "Vera Venue")
        val first = Journeys.createVenue("Larkspur Hall", "77 Larkspur Ave", "vera@example.com")
        // a second venue at the same address: the form stays off without a name, and the similar venue is shown
        Screen.tap("buttonAction3")
        Screen.tap("Send")
        Screen.tap("buttonEnterManually")
        for ((field, value) in listOf("editAddress" to "77 Larkspur Ave", "editCity" to "Austin", "editState" to "TX",
            "editPostalCode" to "73301", "editCountry" to "United States")) {
            Screen.type(field, value)
        }
        assertEquals("We found 1 similar venues", text("We found"))
        Screen.tap("Cancel")
        Screen.type("editCurrency", "USD")
        Screen.type("editCapacity", "80")
        assertFalse(Screen.find("buttonCreate")!!.isEnabled)
        Screen.type("editVenueName", "Larkspur Annex")
        Screen.tap("buttonCreate")
        Screen.tap("OK")
        val second = venueId("Larkspur Annex")
        assertEquals("OWNER", member(second, "2025550114")!!.getAsJsonArray("roles")[0].asString)
        // the list shows both; the star marks the first as a favourite, a second tap unmarks it
        Screen.pull("swipeRefreshLayout")
        Screen.tap("buttonFavorite")
        Screen.pull("swipeRefreshLayout")
        assertTrue(member(first, "2025550114")!!.get("favorite").asBoolean)
        Screen.tap("buttonFavorite") // and unmarked again
        assertFalse(member(first, "2025550114")!!.get("favorite").asBoolean)
        // search narrows the list
        Screen.type("searchView", "Annex")
        assertNull(Screen.find("Larkspur Hall"))
        Screen.type("searchView", "")
        // choose one venue, then switch to the other through "My venues"
        Journeys.setPaid(first)
        Journeys.setPaid(second)
        Screen.pull("swipeRefreshLayout")
        Screen.tap("Larkspur Hall")
        Screen.openDrawer()
        Screen.tap("my_venues_relative_button")
        Screen.tap("Larkspur Annex")
        assertEquals(second, tech.lanbelix.mrblack.di.controller.AppController.dataSource!!.venue.id)
    }

    @Test
    fun planChecksAndADeclinedCard() { // jobs 12, 18
        signIn("2025550115", "Paula Plan")
        val id = Journeys.createVenue("Ledger Club")
        Screen.pull("swipeRefreshLayout")
        Screen.tap("Ledger Club")
        assertNotNull(Screen.find("free plan"))
        Screen.tap("Close")
        // test code: no plan bought yet, ending in three days -> both plans offered; the one tapped is the one paid for
        val venue = TestBackend.server.venues().getValue(id)
        venue.addProperty("subscriptionPlan", "NONE")
        venue.addProperty("activeUntilDate", LocalDate.now().plusDays(3).toString())
        Screen.pull("swipeRefreshLayout")
        Screen.tap("Ledger Club")
        Screen.tap("Upgrade now")
        Screen.tap("$300")
        Screen.tap("Subscribe now")
        assertNotNull(Screen.find("Pay $300"))
        Screen.back()
        Screen.back()
        // test code: a light plan that ends in three days -> the owner is told and offered plans
        venue.addProperty("subscriptionPlan", "LIGHT_300_US")
        venue.addProperty("activeUntilDate", LocalDate.now().plusDays(3).toString())
        Screen.pull("swipeRefreshLayout")
        Screen.tap("Ledger Club")
        assertNotNull(Screen.find("ends in 3 days"))
        Screen.tap("Upgrade now")
        Screen.tap("Upgrade now")
        Screen.tap("buttonPay") // no card chosen yet: nothing is paid
        assertNotNull(Screen.find("buttonPay"))
        Screen.tap("Add New Card")
        Screen.type("card_number_edit_text", "4242424242424242")
        Screen.type("expiry_date_edit_text", "12/39")
        Screen.type("cvc_edit_text", "123")
        Screen.type("editCardHolder", "Paula Plan")
        Screen.type("editPostalCode", "73301")
        Screen.tap("buttonComplete")
        assertNotNull(Screen.find("Your card was declined."))
        assertEquals("LIGHT_300_US", venue.get("subscriptionPlan").asString)
        Screen.tap("OK")
        // expired -> suspended; paid for a year (test code) -> the venue opens
        venue.addProperty("activeUntilDate", LocalDate.now().minusDays(1).toString())
        start()
        Screen.tap("Ledger Club")
        assertNotNull(Screen.find("has expired"))
        Screen.tap("Cancel")
        Journeys.setPaid(id)
        Screen.pull("swipeRefreshLayout")
        Screen.tap("Ledger Club")
        assertNull(Screen.find("viewTabs"))
    }

    @Test
    fun requestToJoinWithdrawAndApprove() { // jobs 13, 14
        signIn("2025550116", "Olive Owner")
        val id = Journeys.createVenue("Juniper Room")
        signIn("2025550117", "Jack Joiner")
        Screen.tap("buttonAction4")
        Screen.type("search_venue_id", "Juniper")
        Screen.tap("Juniper Room")
        Screen.tap("send_request_employee_button_id")
        assertFalse(Screen.find("buttonSave")!!.isEnabled)
        Screen.tap("Manager")
        Screen.tap("Office")
        Screen.tap("buttonSave")
        assertNotNull(Screen.find("A request has been sent to Juniper Room"))
        Screen.tap("OK")
        val m = member(id, "2025550117")!!
        assertEquals("REQUESTED", m.get("status").asString)
        assertEquals(listOf("MANAGER", "OFFICE"), m.getAsJsonArray("roles").map { it.asString }.sorted())
        // back on the list the request shows as pending; its card withdraws it
        backToList()
        Screen.pull("swipeRefreshLayout")
        Screen.tap("buttonMenu")
        Screen.tap("buttonAction4")
        Screen.tap("Delete")
        assertNull(member(id, "2025550117"))
        // asked again, and the owner approves
        requestToJoin("Juniper Room", "Manager", "Office")
        signIn("2025550116", "Olive Owner")
        Journeys.setPaid(id)
        Screen.pull("swipeRefreshLayout")
        Screen.tap("Juniper Room")
        Screen.menu("Employees")
        Screen.tap("Jack Joiner")
        Screen.tap("buttonSave")
        Screen.tap("OK")
        assertEquals("APPROVED", member(id, "2025550117")!!.get("status").asString)
    }

    @Test
    fun promoCompanyCreateAttachAndJoin() { // jobs 16, 15
        signIn("2025550118", "Pia Promo")
        Screen.tap("tabRight")
        Screen.tap("buttonCreatePromo")
        Screen.type("operating_name", "Night Owls")
        assertFalse(Screen.find("save_button")!!.isEnabled) // the other required fields are still empty
        for ((field, value) in listOf("address" to "3 Oak St", "city" to "Austin",
            "state" to "TX", "country" to "United States", "postal_code" to "73301", "email" to "owls@example.com")) {
            Screen.type(field, value)
        }
        Screen.type("customFlagPhone", "2025550118")
        // a signup that fails (no network) takes its progress off the screen and says why
        try {
            Screen.network(false)
            Screen.tap("save_button")
            assertNull(Screen.find("progressBar1"))
            assertNotNull(Screen.find(ErrorManager.NETWORK_ERROR))
            Screen.tap("OK")
        } finally {
            Screen.network(true)
        }
        Screen.tap("save_button")
        val promo = venueId("Night Owls")
        assertEquals("PROMOTER", TestBackend.server.venues().getValue(promo).get("venueType").asString)
        // attach the company to a venue: search the venue, "as promoter", own/manage, yes
        Screen.openDrawer()
        Screen.tap("my_venues_relative_button")
        val venue = Journeys.createVenue("Cedar Stage")
        Screen.tap("buttonAction4")
        Screen.type("search_venue_id", "Cedar Stage")
        Screen.tap("Cedar Stage")
        Screen.tap("send_request_promoter_button_id")
        Screen.tap("own_or_manager_button")
        Screen.tap("Yes")
        assertNotNull(Screen.find("Your request has been sent to Cedar Stage"))
        val link = TestBackend.server.table("promoterLinks").values.single { it.get("promoterId").asLong == promo }
        assertEquals(venue, link.get("venueId").asLong)
        Screen.tap("Ok")
    }
}
