/*
 * Drives the bartender, comps and end-of-day screens through Screen taps and typing, then checks
 * what reached TestBackend's in-memory tables. Each test first seeds a venue and its data, either
 * through VenueSeed.call with an owner or app key or by writing straight into backend maps. It
 * then opens a screen from the menu, acts on it, and asserts on both the shown text and the stored
 * rows. Stored rows are always filtered by the test's venue id, so rows from other venues in the
 * same tables don't count.
 */
package tech.lanbelix.mrblack.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend

@RunWith(RobolectricTestRunner::class)
class SalesJobsTest {

    /**
     * Depth-first search that returns the view itself if it is an EditText, otherwise the first
     * EditText among its children in child order. It returns null for a plain leaf or an empty
     * group. It is needed because "miscLL" resolves to a container whose text lives in a nested
     * field.
     */
    private fun firstEdit(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstEdit(g.getChildAt(it)) } }

    /** Types a net sale into the bartender's field and presses the keyboard's Enter. */
    private fun enterBarSale(value: String) {
        // The value must be typed before Enter is sent, since Enter is what submits it.
        Screen.type("miscLL", value)
        Screen.enter("miscLL")
    }

    /** Jobs 57 and 58: a bartender sees tonight's reservations assigned to them and enters the bar's net sales. */
    @Test
    fun assignmentsAndMiscSales() {
        val vid = VenueSeed.staffInVenue("2025550558", "H5 Bar Hall", "2025550559", "Bea Bar", "BARTENDER")
        // The bartender's user id is found by the phone number given to staffInVenue, because only
        // the venue id comes back from that call.
        val staffId = TestBackend.server.users().values.first { it.get("phoneNumber")?.asString == "2025550559" }.get("id").asLong
        // Both reservations are approved and list the bartender in staff, so they should show
        // under My Assignments.
        for ((guest, phone) in listOf("Ivy Lane" to "2025550582", "Max Reed" to "2025550583")) {
            VenueSeed.call("POST", "/api/v1/reservation", VenueSeed.ownerKey, """{"venueId":$vid,"eventId":${VenueSeed.tonight(vid)},""" +
                """"guestFullName":"$guest","guestInfo":{"fullName":"$guest","phoneNumber":"$phone"},"bottleService":"NONE",""" +
                """"status":"APPROVED","guestsNumber":2,"staff":[{"id":$staffId}]}""")
        }
        assertTrue(Screen.menu("My Assignments"))
        assertNotNull(Screen.find("Ivy Lane"))
        enterBarSale("0")
        // Entering "0" must store no misc row for this venue.
        assertTrue(TestBackend.server.table("misc").values.none { it.get("venueId").asLong == vid })
        enterBarSale("250")
        // The field reformats the typed value, so "250" reads back as "$250".
        assertEquals("\$250", firstEdit(Screen.find("miscLL")!!)!!.text.toString())
        // single() also proves that exactly one record exists: the 250 entry added one, and the
        // earlier "0" added none.
        val sale = TestBackend.server.table("misc").values.single { it.get("venueId").asLong == vid }
        assertEquals("BAR_SALE", sale.get("type").asString)
        assertEquals(250, sale.get("total").asInt)
        // Job 57: the owner seats Kay at T5 and gives its table Bea (Assign staff sends this); Bea enters its live spend
        val (ev, night, key) = Triple(VenueSeed.tonight(vid), Journeys.tonight(), VenueSeed.ownerKey)
        // The new table's id comes back as a string in "response" and is put into later JSON
        // bodies and URLs.
        val table = VenueSeed.call("POST", "/api/v1/tables", key, """{"venueId":$vid,"placeNumber":"T5","bottleServiceType":"TABLE"}""")!!.get("response").asString
        val kay = VenueSeed.call("POST", "/api/v1/reservation?approved=true", key, """{"venueId":$vid,"eventId":$ev,"reservationDate":"$night",""" +
            """"guestFullName":"Kay Seat","guestsNumber":2,"bottleService":"TABLE","tableInfo":{"id":$table}}""")!!.get("id").asLong
        // Bea is assigned to the table for tonight's date and event as a one-element batch with
        // role BARTENDER.
        VenueSeed.call("PUT", "/api/v1/tables/$table/assignStaffBatch?date=$night&eventId=$ev", key, """[{"id":$staffId,"role":"BARTENDER"}]""")
        Screen.pull("refreshLayout")
        Screen.scroll("reservationList", "Kay Seat")
        // Walks up from the guest's name text through its parents to the first ancestor holding
        // menuButton. It throws if no ancestor has one.
        Screen.tap(generateSequence(Screen.find("Kay Seat")) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.menuButton) })
        Screen.tap("Enter Live Spend")
        Screen.type("value_form", "300")
        Screen.tap("Save")
        // The live spend typed into the dialog is stored on Kay's reservation as 300.
        assertEquals(300, TestBackend.server.table("reservations").getValue(kay).get("liveSpend").asInt)
        assertTrue(Screen.scroll("reservationList", "Live: \$300")) // its row, after the list reloads
    }

    /** Jobs 59 and 60: the venue's menu items (seeded: no endpoint creates them), a new comp sent to a guest, moved on, cancelled. */
    @Test
    fun createSendAndMoveComps() {
        val vid = Journeys.enterOwnVenue("2025550554", "H5 Comps Bar")
        val items = TestBackend.server.nomenclatures()
        // The items are put straight into the nomenclatures map, keyed by their own ids and tied
        // to this venue.
        items[55401] = JsonParser.parseString("""{"id":55401,"venueId":$vid,"name":"Champagne","size":1,"price":90,"categoryTO":{"id":1,"name":"Bottles"}}""").asJsonObject
        items[55402] = JsonParser.parseString("""{"id":55402,"venueId":$vid,"name":"Mojito","size":1,"price":12,"categoryTO":{"id":2,"name":"Cocktails"}}""").asJsonObject
        assertTrue(Screen.menu("Comps"))
        Screen.tap("button_qr_code")
        Screen.tap("buttonNext")
        assertNotNull(Screen.find("Champagne"))
        Screen.tap("Mojito")
        Screen.tap("buttonNext")
        // With Mojito picked, the cost shows its price of 12 as "$12".
        assertEquals("\$12", (Screen.find("textCost") as TextView).text.toString())
        // Send stays disabled until a name and phone are typed.
        assertFalse(Screen.find("buttonSend")!!.isEnabled)
        Screen.type("editTextName", "Dana Fox")
        Screen.type("customPhoneEditText", "2025550590")
        Screen.tap("buttonSend")
        assertEquals("Dana Fox", (Screen.find("textName2") as TextView).text.toString())
        Screen.tap("buttonChangeState")
        val comp = TestBackend.server.table("comps").values.single { it.get("venueId").asLong == vid }
        assertEquals("REQUESTED", comp.get("complimentStatus").asString)
        assertEquals("Mojito", comp.getAsJsonObject("nomenclatureTO").get("name").asString)
        Screen.tap("Requested") // its tab; its row's menu cancels it
        Screen.tap("buttonMenu")
        assertTrue(Screen.tap("Cancel comp"))
        assertEquals("CANCELLED", TestBackend.server.table("comps").values.single { it.get("venueId").asLong == vid }.get("complimentStatus").asString)
    }

    /** Jobs 58 and 56 at the end of the day: the night's misc sales add up and one is confirmed; the guest card e-mails a guest. */
    @Test
    fun endOfDayConfirmSalesAndMailGuest() {
        val vid = Journeys.enterOwnVenue("2025730003", "H3 Night Desk")
        val (key, ev) = VenueSeed.appKey() to VenueSeed.tonight(vid)
        val table = ReservationDetailsJobsTest.addTable(vid, "T7")
        VenueSeed.call("POST", "/api/v1/reservation?approved=true", key, """{"venueId":$vid,"eventId":$ev,"guestFullName":"Nora Kim","guestsNumber":3,""" +
            """"guestInfo":{"fullName":"Nora Kim","phoneNumber":"2025730004","email":"nora@example.com"},"bottleService":"TABLE","tableInfo":{"id":$table}}""")
        // The misc batch uses the stored event's own date, so it matches the night the End of Day
        // screen shows.
        val date = TestBackend.server.table("events")[ev]!!.get("date").asString
        VenueSeed.call("PUT", "/api/v1/misc/batch?venueId=$vid&eventId=$ev&date=$date", key, """[{"type":"BAR_SALE","total":250},{"type":"COAT_CHECK","total":40}]""")
        Screen.menu("End of Day")
        Screen.tap("imageAvatar")
        Screen.tap("sendEmailButton")
        assertFalse(Screen.find("sendButton")!!.isEnabled) // nothing to send yet
        Screen.type("emailMessage", "Your table T7 is held until 11")
        Screen.tap("sendButton")
        val mail = TestBackend.server.table("sent").values.single { "nora@example.com" in it.toString() }
        assertEquals("from H3 Night Desk: Your table T7 is held until 11", mail.get("text").asString)
        Screen.tap("buttonLeft")
        Screen.tap("Net")
        // The Net total is 250 + 40 = $290.
        assertEquals("\$290", (Screen.find("textSales") as TextView).text.toString())
        // This is the first row's menu; the assertion below shows it holds the bar sale.
        Screen.tap("buttonMore")
        Screen.tap("Edit Total")
        Screen.type("value_form", "300")
        Screen.tap("Save")
        Screen.tap("buttonMore")
        Screen.tap("Confirm")
        val sales = TestBackend.server.table("misc").values.filter { it.get("venueId").asLong == vid }
        // The expected order follows the order of the misc table's values: the edited and
        // confirmed bar sale first, then the unconfirmed coat check.
        assertEquals(listOf(300 to true, 40 to false), sales.map { it.get("total").asInt to it.get("confirmed").asBoolean })
        // After the edit, the total is 300 + 40 = $340.
        assertEquals("\$340", (Screen.find("textSales") as TextView).text.toString())
        assertNotNull(Screen.find("Confirmed by"))
    }
}
