package tech.lanbelix.mrblack.jobs

import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend
import tech.lanbelix.mrblack.jobs.Journeys.call
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.ui.widgets.EmptyTableView

/** Jobs 29-38: tonight's reservation lists, creating and editing reservations, approvals, states, arrivals and tables. */
@RunWith(RobolectricTestRunner::class)
class ReservationJobsTest {
    private fun show(step: String) = println("==== $step\n" + Screen.describe())


    /** A table request for tonight's event as the reservation screen posts it (pending unless approved). */
    private fun tableRequest(venueId: Long, guest: String, approved: Boolean): Long {
        val event = AppController.dataSource!!.event
        val body = """{"venueId":$venueId,"eventId":${event.id},"reservationDate":"${event.currentDate ?: java.time.LocalDate.now()}",
            "bottleService":"TABLE","guestsNumber":4,"girlsRegular":2,"guysRegular":2,"minSpend":500,"guestInfo":{"fullName":"$guest","phoneNumber":"202555${9000 + guest.hashCode().mod(1000)}"}}"""
        return JsonParser.parseString(call("POST", "api/v1/reservation?approved=$approved", body)).asJsonObject.get("id").asLong
    }

    private fun resos(venueId: Long): List<JsonObject> =
        TestBackend.server.table("reservations").values.filter { it.get("venueId").asLong == venueId && !it.get("deleted").asBoolean }

    private fun reso(venueId: Long, guest: String): JsonObject =
        resos(venueId).first { JsonParser.parseString(call("GET", "api/v1/reservation/${it.get("id").asLong}")).asJsonObject.get("guestFullName")?.asString == guest }

    private fun status(venueId: Long, guest: String) = reso(venueId, guest).get("status")?.asString

    /** Guest search "+" with the guest's name, then the details screen's save. */
    private fun createReservation(guest: String, total: String) {
        Screen.tap("buttonAction4")
        show("guest search")
        assertFalse(Screen.find("buttonRight")!!.isEnabled)
        Screen.type("searchView", guest)
        Screen.tap("buttonRight")
        show("details")
        Screen.type("editTotalCount", total)
        Screen.tap("buttonComplete")
        show("after save of $guest")
    }

    @Test
    fun createListSearchEditAndDelete() {
        val venueId = Journeys.enterOwnVenue("2025550331", "H3 Lists Room")
        Screen.tap("buttonGuestlist")
        show("guest list")
        // Job 30: two guests; an empty guest name keeps Save disabled
        createReservation("Zed Moss", "4")
        createReservation("Amy Ray", "2")
        assertEquals(2, resos(venueId).size)
        // Job 29: both show on the list; the search narrows it
        assertNotNull(Screen.find("Zed Moss"))
        Screen.type("searchView", "Amy")
        show("searched")
        assertNull(Screen.find("Zed Moss"))
        assertNotNull(Screen.find("Amy Ray"))
        // Job 31: edit the party size, then delete
        Screen.tap("Amy Ray")
        show("edit")
        Screen.type("editGuestFirstName", "")
        assertFalse(Screen.find("buttonComplete")!!.isEnabled)
        Screen.type("editGuestFirstName", "Amy")
        Screen.type("editTotalCount", "6")
        Screen.tap("buttonComplete")
        assertEquals(6, reso(venueId, "Amy Ray").get("guestsNumber").asInt)
        Screen.type("searchView", "Zed")
        Screen.tap("Zed Moss")
        Screen.tap("buttonAction4")
        show("delete dialog")
        Screen.tap("DELETE")
        show("after delete")
        assertEquals(listOf("Amy Ray"), resos(venueId).map { JsonParser.parseString(call("GET", "api/v1/reservation/${it.get("id").asLong}")).asJsonObject.get("guestFullName").asString })
    }

    @Test
    fun approveRejectAndChangeStates() {
        val venueId = Journeys.enterOwnVenue("2025550332", "H3 Approvals Room")
        tableRequest(venueId, "Pat Kim", approved = false)
        tableRequest(venueId, "Lou Fox", approved = false)
        Screen.tap("buttonPending")
        show("pending")
        // Job 34: approve one; reject the other with a reason (an empty reason cannot be sent)
        Screen.tap("buttonApprove")
        Screen.tap("buttonCancel")
        show("rejection")
        assertFalse(Screen.find("rejectButton")!!.isEnabled)
        Screen.type("rejectionText", "Fully booked")
        Screen.tap("rejectButton")
        val both = listOf("Pat Kim", "Lou Fox")
        assertEquals(listOf("APPROVED", "REJECTED"), both.map { status(venueId, it) }.sortedBy { it })
        assertEquals("Fully booked", reso(venueId, both.first { status(venueId, it) == "REJECTED" }).get("rejectionMessage").asString)
        // Job 35: a no-show, then a client cancellation with a reason, each from the row's menu
        tableRequest(venueId, "Ida Cho", approved = true)
        Screen.tap("buttonApproved")
        Screen.pull("swipeRefreshLayout")
        Screen.type("searchView", "Ida")
        show("approved")
        Screen.tap("buttonMore")
        show("menu")
        Screen.tap("No Show")
        assertEquals("NO_SHOW", status(venueId, "Ida Cho"))
        val approved = both.first { status(venueId, it) == "APPROVED" }
        Screen.type("searchView", approved.substringBefore(' '))
        Screen.tap("buttonMore")
        Screen.tap("Client Cancellation")
        show("cancellation")
        assertFalse(Screen.find("finalizeButton")!!.isEnabled)
        Screen.type("cancellationText", "Guest called")
        Screen.tap("finalizeButton")
        assertEquals("CANCELLED", status(venueId, approved))
        assertEquals("Guest called", reso(venueId, approved).get("cancellationMessage").asString)
    }

    @Test
    fun assignArriveAndTables() {
        val venueId = Journeys.enterOwnVenue("2025550333", "H3 Tables Room")
        // Tables and a section as the venue settings screens post them
        val tables = listOf("T1", "T2").map {
            JsonParser.parseString(call("POST", "api/v1/tables", """{"venueId":$venueId,"placeNumber":"$it","bottleServiceType":"TABLE","minSpend":300}"""))
                .asJsonObject.get("response").asString
        }
        call("POST", "api/v1/sections", """{"venueId":$venueId,"name":"Main floor","bottleServiceType":"TABLE","tables":[${tables.joinToString(",")}]}""")
        tableRequest(venueId, "Rae Lim", approved = true)
        Screen.tap("buttonApproved")
        // Job 37: assign the reservation to a table
        Screen.tap("buttonMore")
        Screen.tap("Assign")
        show("choose seating")
        Screen.tap("#T1")
        show("after assign")
        val t1 = TestBackend.server.table("tables").values.first { it.get("venueId").asLong == venueId && it.get("placeNumber").asString == "T1" }
        assertEquals(t1.get("id").asLong, reso(venueId, "Rae Lim").get("tableId").asLong)
        // Job 36: the guests arrive in two steps; the counts add up
        Screen.tap("buttonSeated")
        show("seated")
        Screen.tap("buttonArrive")
        show("arrive clicker")
        Screen.tap("buttonWomanPaid")
        Screen.tap("buttonManPaid")
        Screen.tap("buttonSend")
        show("after arrive")
        val arrived = reso(venueId, "Rae Lim")
        assertEquals("ARRIVED", arrived.get("status").asString)
        assertEquals(2, arrived.get("arrivedGuests").asInt)
        // Job 38: close the free table T2 from its menu on the seated tab, then open it again
        Screen.type("searchView", "T2")
        tableMenu("Close Table")
        show("after close")
        assertNotNull(Screen.find("T2 - Closed"))
        tableMenu("Open Table")
        assertNull(Screen.find("T2 - Closed"))
    }

    /** The "..." menu of the (only) free table on the seated tab. */
    private fun tableMenu(item: String) {
        val row = Screen.visible().first { it is EmptyTableView }
        row.findViewById<View>(R.id.buttonMore)!!.performClick()
        Screen.settle()
        show("table menu")
        assertTrue(item, Screen.tap(item))
    }
}
