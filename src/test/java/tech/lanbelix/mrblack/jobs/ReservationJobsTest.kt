package tech.lanbelix.mrblack.jobs

import tech.lanbelix.mrblack.jobs.VenueJobsTest.Companion.show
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
import tech.lanbelix.mrblack.ui.widgets.SeatedView
import tech.lanbelix.mrblack.ui.widgets.SectionView

/** Jobs 29-38: tonight's reservation lists, creating and editing reservations, approvals, states, arrivals and tables. */
@RunWith(RobolectricTestRunner::class)
class ReservationJobsTest {


    /** A table request for tonight's event as the reservation screen posts it (pending unless approved). */
    private fun tableRequest(venueId: Long, guest: String, approved: Boolean): Long {
        val event = AppController.dataSource!!.event
        val body = """{"venueId":$venueId,"eventId":${event.id},"reservationDate":"${event.currentDate ?: java.time.LocalDate.now()}",
            "bottleService":"TABLE","guestsNumber":4,"minSpend":500,"guestInfo":{"fullName":"$guest","phoneNumber":"202555${9000 + guest.hashCode().mod(1000)}"}}"""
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
        // Job 31: a number too short is marked invalid; a valid one is not
        Screen.type("editPhone", "12")
        assertNotNull(Screen.find("Phone number is invalid"))
        Screen.type("editPhone", "2025550941")
        assertNull(Screen.find("Phone number is invalid"))
        Screen.type("editTotalCount", "6")
        Screen.tap("buttonComplete")
        assertEquals(6, reso(venueId, "Amy Ray").get("guestsNumber").asInt)
        // Job 31: move it to next week's night from the date's calendar
        val nextWeek = Journeys.tonight().plusWeeks(1)
        Screen.tap("Amy Ray")
        Screen.tap("buttonDate")
        val calendar = Screen.find("event_calendar") as com.prolificinteractive.materialcalendarview.MaterialCalendarView
        if (nextWeek.monthValue != Journeys.tonight().monthValue) calendar.goToNext()
        Screen.settle()
        Screen.visible().first { day ->
            day.javaClass.simpleName == "DayView" && day.isShown && (day.javaClass.getMethod("getDate").apply { isAccessible = true }
                .invoke(day) as com.prolificinteractive.materialcalendarview.CalendarDay).date == java.sql.Date.valueOf(nextWeek)
        }.let(Screen::tap)
        Screen.tap("btnBottomSheetMove")
        assertEquals(nextWeek.toString(), reso(venueId, "Amy Ray").get("reservationDate").asString)
        Screen.back()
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
        val pending = listOf(tableRequest(venueId, "Pat Kim", approved = false), tableRequest(venueId, "Lou Fox", approved = false))
        // the owner serves both, as the staff screen assigns it
        pending.forEach { call("PUT", "api/v1/reservation/$it/assignStaff?role=SERVER", """{"id":${AppController.dataSource!!.user.id}}""") }
        Screen.tap("buttonPending")
        show("pending")
        // Job 34: approve one; reject the other with a reason (an empty reason cannot be sent)
        Screen.tap("buttonApprove")
        Screen.tap("buttonCancel")
        show("rejection")
        assertNotNull(Screen.find("Server: Ann Lee")) // the card of the reservation rejected lists its staff
        assertFalse(Screen.find("rejectButton")!!.isEnabled)
        Screen.type("rejectionText", "Fully booked")
        Screen.tap("rejectButton")
        assertNotNull(Screen.find("resoControlBar")) // back on Pending (the guest list has no control bar)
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
        assertNotNull(Screen.find(approved)) // back on Approved
        assertEquals("CANCELLED", status(venueId, approved))
        assertEquals("Guest called", reso(venueId, approved).get("cancellationMessage").asString)
    }

    @Test
    fun assignArriveAndTables() {
        val venueId = Journeys.enterOwnVenue("2025550333", "H3 Tables Room")
        // Tables and a section as the venue settings screens post them
        val tables = listOf("T1", "T2", "T3").map { ReservationDetailsJobsTest.addTable(venueId, it, minSpend = 300) }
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
        assertEquals("T+T1", (Screen.find("textNumber") as android.widget.TextView).text.toString()) // Job 37: the card reads its table
        Screen.tap("buttonArrive")
        show("arrive clicker")
        Screen.tap("buttonWomanPaid")
        Screen.tap("buttonManComped")
        Screen.tap("buttonSend")
        show("after arrive")
        assertNull(Screen.find("buttonSend")) // the sheet closes and the list reloads
        assertNotNull(Screen.find("2 / 4")) // comped guests count as arrived
        val arrived = reso(venueId, "Rae Lim")
        assertEquals("ARRIVED", arrived.get("status").asString)
        assertEquals(2, arrived.get("arrivedGuests").asInt)
        // Job 36: the sheet shows who arrived, and the paid woman is taken out again
        Screen.tap("buttonArrive")
        assertEquals("1", (Screen.find("textWomanPaid") as android.widget.TextView).text.toString())
        assertEquals("1", (Screen.find("textManComped") as android.widget.TextView).text.toString())
        Screen.tap("buttonPaidChanger")
        assertTrue(Screen.tap("buttonWomanPaid"))
        Screen.tap("buttonSend")
        assertEquals(1, reso(venueId, "Rae Lim").get("arrivedGuests").asInt)
        // Job 38: close the free table T2 from its menu on the seated tab, then open it again
        Screen.type("searchView", "T2")
        tableMenu("Close Table")
        show("after close")
        assertNotNull(Screen.find("T2 - Closed"))
        tableMenu("Open Table")
        assertNull(Screen.find("T2 - Closed"))
        // Job 38: mark the free table seated; its menu then offers to unmark it
        tableMenu("Mark as Seated")
        assertNotNull(Screen.find("T2 - Seated"))
        tableMenu("Unmark as Seated")
        assertNotNull(Screen.find("Empty table"))
        // Job 37: T2 combined with Rae's T1; her card reads both tables
        tableMenu("Combine with another")
        Screen.tap("#T1")
        Screen.type("searchView", "Rae")
        assertEquals("T+T1+T2", (Screen.find("textNumber") as android.widget.TextView).text.toString())
        // Job 37: T2 is listed only under her card, not as a free table; its menu there detaches it
        Screen.type("searchView", "T2")
        assertTrue(Screen.visible().none { it is EmptyTableView })
        // Job 37: Rae's reservation replaces Kim's on T3; T2 comes with it
        call("PUT", "api/v1/reservation/${tableRequest(venueId, "Kim Lee", approved = true)}/assignTable", """{"id":${tables[2]}}""")
        Screen.type("searchView", "Rae")
        more(Screen.visible().first { it is SeatedView })
        Screen.tap("Move")
        Screen.tap("#T3")
        Screen.tap("Replace")
        assertEquals("T+T3+T2", (Screen.find("textNumber") as android.widget.TextView).text.toString())
        Screen.tap(Screen.visible().first { it is SeatedView }.findViewById<View>(R.id.buttonMenu)!!)
        assertTrue(Screen.tap("Detach Table"))
        assertNull(ReservationDetailsJobsTest.seating(venueId).first { it.getAsJsonObject("tableInfo").get("placeNumber").asString == "T2" }.get("combinedWith"))
        assertEquals("T+T3", (Screen.find("textNumber") as android.widget.TextView).text.toString())
        // Job 36: a guest-list guest arrives through the same sheet; a guest's details are saved with a typed 10-digit phone
        Screen.openDrawer()
        Screen.tap("venue_settings_btn")
        Screen.scroll("recyclerSettings", "Venue information")
        Screen.tap("Venue information")
        Screen.tap("buttonAdditional")
        Screen.tap("checkAddGuestInfo")
        Screen.tap("buttonSave")
        val event = AppController.dataSource!!.event
        call("POST", "api/v1/reservation", """{"venueId":$venueId,"eventId":${event.id},"reservationDate":"${event.currentDate}","bottleService":"NONE",
            "guestsNumber":2,"guestInfo":{"fullName":"Gia Moss","phoneNumber":"2025550932"}}""")
        Screen.menu("Reservations")
        Screen.tap("buttonGuestlist")
        assertTrue(Screen.tap("buttonArrive"))
        Screen.tap("buttonEnter")
        Screen.type("editFullName", "Ola Park") // Next keeps her and clears the form for the next guest
        Screen.type("editPhone", "2025550933")
        Screen.tap("checkBoxAgreement")
        Screen.tap("radioNo1") // a "No" answer keeps Next off; "Yes" turns it back on
        assertFalse(Screen.find("buttonNext")!!.isEnabled)
        Screen.tap("radioYes1")
        assertTrue(Screen.find("buttonNext")!!.isEnabled)
        assertTrue(Screen.tap("buttonNext"))
        Screen.type("editFullName", "Ned Fox")
        Screen.type("editEmail", "ned@example.com")
        Screen.tap("checkBoxAgreement")
        Screen.type("editPhone", "2025550931")
        assertTrue(Screen.tap("buttonComplete"))
        assertNotNull(Screen.find("Ned Fox")) // back on the sheet, which lists him
        val guests = JsonParser.parseString(call("GET", "api/v1/reservation/${reso(venueId, "Gia Moss").get("id").asLong}/guests")).asJsonArray
        assertEquals(listOf("Ola Park", "Ned Fox"), guests.map { it.asJsonObject.get("fullName").asString })
        Screen.tap("buttonWomanPaid")
        Screen.tap("buttonSend")
        assertEquals(1, reso(venueId, "Gia Moss").get("arrivedGuests").asInt)
    }

    @Test
    fun sectionRequestTagsInfoAndResend() {
        val venueId = Journeys.enterOwnVenue("2025710001", "H1 Extras Room")
        val tables = listOf("A1", "A2", "B1").map { ReservationDetailsJobsTest.addTable(venueId, it) }
        call("POST", "api/v1/sections", """{"venueId":$venueId,"name":"Main floor","bottleServiceType":"TABLE","tables":[${tables[0]},${tables[1]}]}""")
        call("POST", "api/v1/sections", """{"venueId":$venueId,"name":"Terrace","bottleServiceType":"TABLE","tables":[${tables[2]}]}""")
        listOf("VIP", "Birthday").forEach { call("POST", "api/v1/tag", """{"venueId":$venueId,"name":"$it","bgColor":"FF0000FF"}""") }
        call("POST", "api/v1/venue/$venueId/staff/virtual", """{"name":"Web Desk"}""")
        val event = AppController.dataSource!!.event
        call("POST", "api/v1/reservation", """{"venueId":$venueId,"eventId":${event.id},"reservationDate":"${event.currentDate}","bottleService":"NONE",
            "guestsNumber":2,"guestInfo":{"fullName":"Lea Park","firstName":"Lea","lastName":"Park","phoneNumber":"2025710002","email":"lea@example.com"}}""")
        Screen.tap("buttonGuestlist")
        // Job 32: a table request for the Terrace, chosen from the section list of the request screen
        Screen.tap("buttonAction4")
        Screen.type("searchView", "Kim Wu")
        Screen.tap("buttonRight")
        Screen.tap("radioTableService")
        Screen.tap("buttonAction4")
        show("sections")
        assertNotNull(Screen.find("Main floor ($0)"))
        Screen.tap("Terrace ($0)")
        Screen.tap("buttonSelect")
        assertEquals("Section Request: Terrace", Screen.find("textPreferredSection")!!.let { (it as android.widget.TextView).text.toString() })
        // Job 33 on the new reservation: Add info, and the virtual user picked as its booker (staff listed apart)
        Screen.tap("buttonAddInfo")
        Screen.tap("completeButton")
        Screen.tap("textBookedBy")
        assertNotNull(Screen.find("Venue Staff"))
        Screen.tap("Web Desk")
        Screen.type("editTotalCount", "3")
        Screen.tap("buttonComplete")
        assertEquals("Terrace", reso(venueId, "Kim Wu").getAsJsonObject("preferedSection").get("name").asString)
        assertEquals("Web Desk", reso(venueId, "Kim Wu").getAsJsonObject("bookedBy").get("fullName").asString)
        Screen.tap("buttonGuestlist")
        Screen.pull("swipeRefreshLayout")
        // Job 40 from the guest-list card's shortcut
        ReservationDetailsJobsTest.staff(venueId, "2025710004", "Lou Server", "SERVER")
        Screen.tap("buttonAssignLead")
        Screen.tap("Lou Server")
        Screen.tap("save_button")
        // Job 33: two tags (Done stays off until one is picked) and the guest's extra info
        Screen.tap("Lea Park")
        Screen.tap("buttonAddTag")
        assertFalse(Screen.find("buttonComplete")!!.isEnabled)
        Screen.tap("VIP")
        Screen.tap("Birthday")
        Screen.tap("buttonComplete")
        Screen.tap("buttonAddInfo")
        Screen.type("city", "Austin")
        Screen.type("companyName", "Acme")
        Screen.tap("day_of_birth")
        Screen.tap("OK") // the picker's date
        Screen.tap("completeButton")
        show("details with extras")
        Screen.tap("textBookedBy") // Job 33: Booked by opened again in the session still lists the staff
        assertTrue(Screen.tap("Web Desk"))
        Screen.tap("buttonComplete")
        val lea = reso(venueId, "Lea Park")
        assertEquals(listOf("VIP", "Birthday"), lea.getAsJsonArray("coloredTags").map { it.asJsonObject.get("name").asString })
        val guest = TestBackend.server.table("guests").getValue(lea.get("guestId").asLong)
        assertEquals("Austin" to "Acme", guest.get("city").asString to guest.get("companyName").asString)
        assertEquals(java.time.LocalDate.now().toString(), guest.get("birthday").asString.take(10))
        assertEquals("Lou Server", lea.getAsJsonObject("reservationLead").get("name").asString)
        assertEquals("Web Desk", lea.getAsJsonObject("bookedBy").get("fullName").asString)
        // Job 31: resend the confirmation SMS from the phone field of the saved reservation
        Screen.tap("Lea Park")
        Screen.tap(Screen.find("viewPhone")!!.findViewById<View>(R.id.button)!!)
        assertTrue(TestBackend.server.table("sent").values.any { it.get("to").asString == "2025710002" && "for 2 guests" in it.get("text").asString })
    }

    @Test
    fun swapReleaseCombineAndUndo() {
        val venueId = Journeys.enterOwnVenue("2025710003", "H1 Moves Room")
        val tables = listOf("T1", "T2", "T3").map { ReservationDetailsJobsTest.addTable(venueId, it, minSpend = 300) }
        call("POST", "api/v1/sections", """{"venueId":$venueId,"name":"Main floor","bottleServiceType":"TABLE","tables":[${tables.joinToString(",")}]}""")
        val (ray, sue) = listOf("Ray One", "Sue Two").mapIndexed { i, guest ->
            tableRequest(venueId, guest, approved = true).also { call("PUT", "api/v1/reservation/$it/assignTable", """{"id":${tables[i]}}""") }
        }
        fun table(id: Long) = TestBackend.server.table("reservations").getValue(id).get("tableId")?.asString
        Screen.tap("buttonSeated")
        Screen.pull("swipeRefreshLayout")
        // Job 37: move Ray's reservation onto T2 and swap it with Sue's; Ray's own table is not offered
        Screen.type("searchView", "Ray")
        more(Screen.visible().first { it is SeatedView })
        Screen.tap("Move")
        show("move to")
        assertNull(Screen.find("#T1"))
        Screen.tap("#T2")
        Screen.tap("Swap")
        assertEquals(tables[1] to tables[0], table(ray) to table(sue))
        // Job 35: release Sue's table from the seated menu
        Screen.tap("buttonSeated")
        Screen.type("searchView", "Sue")
        more(Screen.visible().first { it is SeatedView })
        Screen.tap("Release")
        show("after release")
        assertEquals("RELEASED", TestBackend.server.table("reservations").getValue(sue).get("status").asString)
        // Job 37: combine the free table T3 with T1
        Screen.type("searchView", "T3")
        tableMenu("Combine with another")
        show("combine with")
        Screen.tap("#T1")
        val seating = ReservationDetailsJobsTest.seating(venueId)
        assertEquals(tables[0], seating.first { it.getAsJsonObject("tableInfo").get("placeNumber").asString == "T3" }.get("combinedWith").asString)
        // Job 37: T1's row lists T3; its menu detaches it
        Screen.type("searchView", "T1")
        Screen.tap(Screen.visible().first { it is EmptyTableView }.findViewById<View>(R.id.buttonMenu)!!)
        Screen.tap("Detach Table")
        assertNull(ReservationDetailsJobsTest.seating(venueId).first { it.getAsJsonObject("tableInfo").get("placeNumber").asString == "T3" }.get("combinedWith"))
        // Job 35: a cancelled reservation is taken back with "Undo Cancellation"
        call("PUT", "api/v1/reservation/$ray/state?newState=CANCELLED&message=Called")
        Screen.tap("buttonApproved")
        Screen.pull("swipeRefreshLayout")
        Screen.type("searchView", "Ray")
        Screen.tap("buttonMore")
        Screen.tap("Undo Cancellation")
        assertEquals("APPROVED", TestBackend.server.table("reservations").getValue(ray).get("status").asString)
        // Job 35: at the end of the day a no-show is confirmed from its row's menu
        call("PUT", "api/v1/reservation/$sue/state?newState=NO_SHOW")
        Screen.menu("End of Day")
        var row: View = Screen.find("Sue Two")!!
        while (row.findViewById<View>(R.id.buttonMore) == null) row = row.parent as View
        Screen.tap(row.findViewById<View>(R.id.buttonMore)!!)
        show("end of day menu")
        Screen.tap("Confirm")
        assertEquals("CONFIRMED_COMPLETE", TestBackend.server.table("reservations").getValue(sue).get("status").asString)
    }

    @Test
    fun sectionsOpenCloseMinimumAndStaff() {
        val venueId = Journeys.enterOwnVenue("2025790001", "H9 Section Hall")
        ReservationDetailsJobsTest.staff(venueId, "2025790002", "Lou Server", "SERVER")
        val tables = listOf("M1", "R1").map { ReservationDetailsJobsTest.addTable(venueId, it) }
        listOf("Main floor", "Roof").forEachIndexed { i, name ->
            call("POST", "api/v1/sections", """{"venueId":$venueId,"name":"$name","bottleServiceType":"TABLE","tables":[${tables[i]}]}""")
        }
        val event = AppController.dataSource!!.event
        fun sections() = JsonParser.parseString(call("GET", "api/v1/sections/minimums?venueId=$venueId&eventId=${event.id}&date=${event.currentDate}"))
            .asJsonArray.map { it.asJsonObject }.associateBy { it.get("name").asString }
        fun closed() = sections().mapValues { it.value.get("closed").asBoolean }
        Screen.tap("buttonSeated")
        Screen.pull("swipeRefreshLayout")
        show("seated sections")
        // Job 38: close the Roof from its header's menu; after the refresh its menu offers to open it again
        sectionMenu("Roof", "Close Section")
        assertEquals(mapOf("Main floor" to false, "Roof" to true), closed())
        sectionMenu("Main floor", "Close Section")
        sectionMenu("Roof", "Open Section")
        assertEquals(mapOf("Main floor" to true, "Roof" to false), closed())
        // A section's minimum for the night, typed into the header menu's dialog
        sectionMenu("Roof", "Set Section Min")
        Screen.type("value_form", "1200")
        Screen.tap("Save")
        assertEquals(1200, sections()["Roof"]!!.get("minSpend").asInt)
        // Job 39: staff for a whole section
        sectionMenu("Roof", "Assign Staff")
        Screen.tap("Lou Server")
        // after the tabs rebuild the rows, the pick still shows and one more tap takes it back
        Screen.tap("Busser")
        Screen.tap("Server")
        Screen.tap("Lou Server")
        assertFalse(Screen.find("save_button")!!.isEnabled)
        Screen.tap("Lou Server")
        Screen.tap("save_button")
        assertEquals(listOf("Lou Server"), sections()["Roof"]!!.getAsJsonArray("staff").map { it.asJsonObject.get("name").asString })
    }

    /** Taps the "..." of a row (or header) and settles. */
    private fun more(row: View) {
        Screen.tap(row.findViewById<View>(R.id.buttonMore)!!)
    }

    @Test
    fun floorMap() {
        val venueId = Journeys.enterOwnVenue("2025800001", "H10 Map Hall")
        val (t1, t2) = listOf("M1", "M2").map { ReservationDetailsJobsTest.addTable(venueId, it) }
        // Two layouts as the layout settings screen saves them; the main one holds both tables on a 10 x 6 grid
        call("POST", "api/v1/venue/$venueId/layout", """{"name":"Main Hall","width":10,"height":6,
            "items":[{"table":{"id":$t1},"xpos":1,"ypos":1},{"table":{"id":$t2},"xpos":6,"ypos":3}]}""")
        call("POST", "api/v1/venue/$venueId/layout", """{"name":"Terrace","width":4,"height":4,"items":[]}""")
        call("PUT", "api/v1/reservation/${tableRequest(venueId, "Ida Map", approved = true)}/assignTable", """{"id":$t1}""")
        // Job 29: the map button lists the layouts; picking one draws it and names it in the control bar
        Screen.tap("buttonSeated")
        Screen.tap("buttonMap")
        show("layouts")
        assertNotNull(Screen.find("Terrace"))
        Screen.tap("Main Hall")
        show("map")
        assertEquals("Main Hall", (Screen.find("textLayout") as android.widget.TextView).text.toString())
        assertNull(Screen.find("Terrace"))
        // Tapping table M2 on the map (column 6, row 3) opens the free table's menu; closing it reaches the stand-in
        val map = Screen.find("layoutView")!!
        val cell = map.resources.displayMetrics.widthPixels / 10f
        fun tapTable(column: Int, row: Int) = listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            map.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, (column + 0.5f) * cell + 2, (row + 0.5f) * cell + 2, 0))
        }.also { Screen.settle() }
        tapTable(6, 3)
        show("table menu")
        assertTrue(Screen.tap("Close Table"))
        val seating = ReservationDetailsJobsTest.seating(venueId)
        assertTrue(seating.map { it.getAsJsonObject("tableInfo") }.first { it.get("placeNumber").asString == "M2" }.get("closed").asBoolean)
        // The status filters keep the seating of the chosen list: M1 (column 1, row 1) holds an approved reservation,
        // so with Pending it opens nothing, with Approved its reservation
        val bar = Screen.find("resoControlBar")!!
        Screen.tap(bar.findViewById<View>(R.id.buttonPending)!!)
        tapTable(1, 1)
        assertNull(Screen.find("reservationScrollView"))
        Screen.tap(bar.findViewById<View>(R.id.buttonApproved)!!)
        tapTable(1, 1)
        assertEquals("Booked by: Ann Lee", (Screen.find("textBookedBy") as android.widget.TextView).text.toString())
    }

    /** The "..." menu of the (only) free table on the seated tab. */
    private fun tableMenu(item: String) {
        more(Screen.visible().first { it is EmptyTableView })
        show("table menu")
        assertTrue(item, Screen.tap(item))
    }

    /** The "..." menu of a section's header on the seated tab. */
    private fun sectionMenu(section: String, item: String) {
        more(Screen.visible().first { it is SectionView && (it.findViewById<View>(R.id.textSection) as android.widget.TextView).text.startsWith(section) })
        show("section menu")
        assertTrue(item, Screen.tap(item))
    }
}
