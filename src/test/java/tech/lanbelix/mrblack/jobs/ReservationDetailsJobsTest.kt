package tech.lanbelix.mrblack.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend
import tech.lanbelix.mrblack.jobs.Journeys.call
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.jobs.VenueJobsTest.Companion.show
import tech.lanbelix.mrblack.ui.widgets.CheckView

/** Jobs 39-51: what staff do with a reservation from the reservations list's menu, and the upcoming list. */
@RunWith(RobolectricTestRunner::class)
class ReservationDetailsJobsTest {

    /** A table reservation for tonight's event (or a later date), as the reservation screen posts it. */
    private fun reservation(venueId: Long, guest: String, approved: Boolean = true, date: String? = null, status: String? = null): Long {
        val event = AppController.dataSource!!.event
        val body = """{"venueId":$venueId,"eventId":${event.id},"reservationDate":"${date ?: event.currentDate ?: java.time.LocalDate.now()}","bottleService":"TABLE",${status?.let { "\"status\":\"$it\"," } ?: ""}
            "guestsNumber":4,"minSpend":500,"guestInfo":{"fullName":"$guest","phoneNumber":"2025550999","email":"guest@example.com"}}"""
        return JsonParser.parseString(call("POST", "api/v1/reservation?approved=${approved && status == null}", body)).asJsonObject.get("id").asLong
    }

    private fun stored(id: Long): JsonObject = JsonParser.parseString(call("GET", "api/v1/reservation/$id")).asJsonObject

    /** Opens the "..." menu of the first reservation on the approved (or other) tab. */
    private fun moreMenu(item: String) {
        Screen.tap("buttonMore")
        assertTrue(item, Screen.tap(item))
    }

    @Test
    fun notesDepositLiveSpendSignedMinimumsAndHistory() {
        val venueId = Journeys.enterOwnVenue("2025550441", "H4 Notes Room")
        val id = reservation(venueId, "Gina Park")
        Screen.tap("buttonApproved")
        // Job 43: two internal notes; an empty note cannot be sent
        moreMenu("Add Internal Note")
        Screen.type("noteText", "")
        assertFalse(Screen.find("doneButton")!!.isEnabled)
        Screen.type("noteText", "Birthday party")
        Screen.tap("doneButton")
        moreMenu("Add Internal Note")
        Screen.type("noteText", "Prefers the booth")
        Screen.tap("doneButton")
        assertEquals(2, stored(id).getAsJsonArray("internalNotes").size())
        Screen.tap("Prefers the booth")
        Screen.type("value_form", "Prefers the corner booth")
        Screen.tap("Save")
        Screen.tap("Birthday party")
        Screen.tap("Delete")
        val notes = stored(id).getAsJsonArray("internalNotes").map { it.asJsonObject.get("note").asString }
        assertEquals(listOf("Prefers the corner booth"), notes)

        // Job 47: the card's deposit shortcut opens the form with the guest and the minimum's amounts
        Screen.tap("buttonRequestPayment")
        assertEquals("Gina Park", (Screen.find("customerName") as TextView).text.toString())
        assertTrue(Screen.find("depositAmountSpinner")!!.isEnabled)
        Screen.tap("buttonLeft")
        // Job 47: a deposit request; without an amount the request button stays off
        moreMenu("Request Payment")
        Screen.tap("depositAmountSpinner")
        Screen.tap("Custom")
        Screen.type("editPayTime", "24")
        assertFalse(Screen.find("requestButton")!!.isEnabled)
        Screen.type("depositAmountCustom", ".") // no number yet
        assertFalse(Screen.find("requestButton")!!.isEnabled)
        Screen.type("depositAmountCustom", "150")
        Screen.tap("requestButton")
        val deposit = stored(id).getAsJsonArray("prepaymentRequests")[0].asJsonObject
        assertEquals("REQUESTED", deposit.get("status").asString)
        // Job 47: a pending reservation's deposit the guest paid at Stripe: its charge, the receipt re-sent, a refund
        val pending = reservation(venueId, "Hal Pend", approved = false)
        val paid = JsonParser.parseString(call("POST", "api/v1/reservation/$pending/prepayment", """{"amount":80,"phoneNumber":"2025550999"}""")).asJsonObject
        TestBackend.server.depositPaid(pending, paid.get("id").asLong, JsonParser.parseString("""{"name":"Hal Pend","last4":"4242","brand":"Visa"}""").asJsonObject)
        val night = AppController.dataSource!!.event // its event owners may refund, as managers may
        call("POST", "api/v1/events/${night.id}/owners?date=${night.currentDate}", "[${AppController.dataSource!!.user.id}]")
        Screen.back()
        Screen.tap("buttonPending")
        Screen.tap(Screen.find("layoutDeposits")!!.findViewById<View>(R.id.buttonMore)!!)
        Screen.tap("View Receipt")
        assertEquals("80 USD", (Screen.find("amount") as TextView).text.toString())
        Screen.tap("resendSmsButton")
        assertTrue(TestBackend.server.table("sent").values.any { it.get("text").asString.startsWith("Your receipt: deposit of 80") })
        Screen.tap("close_button_id")
        Screen.tap(Screen.find("layoutDeposits")!!.findViewById<View>(R.id.buttonMore)!!)
        Screen.tap("Refund")
        assertFalse(Screen.find("refundButton")!!.isEnabled) // no refund goes out without a reason
        Screen.type("refundReason", "Table was not ready")
        Screen.tap("refundButton")
        assertEquals("REFUNDED", stored(pending).getAsJsonArray("prepaymentRequests")[0].asJsonObject.get("status").asString)
        Screen.tap("buttonApproved")
        // Job 44: two live-spend entries add up; an empty entry sends nothing
        for (spend in listOf("120", "", "200")) {
            moreMenu("Enter Live Spend")
            Screen.type("value_form", spend)
            Screen.tap("Save")
        }
        assertEquals(320, stored(id).get("liveSpend").asInt)
        moreMenu("View Live Spend")
        assertEquals("$320", (Screen.find("totalSpend") as android.widget.TextView).text.toString())
        Screen.tap("buttonLeft")

        // Job 45: the guest agrees and signs on the device
        moreMenu("Confirm Minimums")
        Screen.type("value_form", "Gina Park")
        Screen.tap("Pass device")
        assertTrue(Screen.find("Terms & Conditions") != null) // what the guest agrees to
        Screen.tap("I agree")
        Screen.tap("confirmSignatureButton")
        assertNotNull(Screen.find("confirmSignatureButton")) // nothing drawn yet: the pad stays
        Screen.draw("drawingContainer")
        Screen.tap("confirmSignatureButton")
        assertNull(Screen.find("confirmSignatureButton"))
        assertEquals(500, stored(id).getAsJsonArray("signatures")[0].asJsonObject.get("minSpend").asInt)

        // Job 50: the reservation's history shows what happened to it
        moreMenu("View Timeline")
        assertTrue(Screen.find("signed the minimums") != null)
    }

    @Test
    fun completeTableAndUpcomingList() {
        val venueId = Journeys.enterOwnVenue("2025550443", "H4 Lead Room")
        val done = reservation(venueId, "Kai Rowe", status = "PRE_RELEASED")
        call("POST", "api/v1/tag", """{"venueId":$venueId,"name":"VIP","bgColor":"FF0000FF"}""")
        // Job 41: complete a pre-released table with a tag, the payee, the final spend, payment, rating, a comment and a receipt photo
        Screen.tap("buttonApproved")
        moreMenu("Complete")
        Screen.tap("add_tag")
        Screen.tap("VIP")
        Screen.tap("buttonComplete")
        Screen.type("first_name", "Kai")
        Screen.type("total_edit_text", "850")
        Screen.tap("creditCB")
        Screen.tap("rateStar4")
        Screen.type("comment", "Great night")
        AccountSteps.pickImage("img_photo")
        Screen.tap("complete_button")
        assertEquals("COMPLETED", stored(done).get("status").asString)
        assertEquals(850, stored(done).get("totalSpent").asInt)
        assertEquals(1, stored(done).getAsJsonArray("photos").size())
        assertEquals("VIP", stored(done).getAsJsonArray("coloredTags")[0].asJsonObject.get("name").asString)
        assertEquals("Kai", stored(done).getAsJsonArray("payees")[0].asJsonObject.get("firstName").asString)
        // Job 51: a reservation of a later date shows on the upcoming list
        val later = java.time.LocalDate.now().plusDays(7).toString()
        reservation(venueId, "Jon Upton", date = later)
        for (i in 10..19) call("POST", "api/v1/reservation?approved=true", """{"venueId":$venueId,"eventId":${AppController.dataSource!!.event.id},"reservationDate":"$later",""" +
            """"bottleService":"TABLE","guestsNumber":2,"guestInfo":{"fullName":"Page Guest ${i - 9}","phoneNumber":"20255509$i"}}""") // guests of their own
        Screen.menu("Events")
        Screen.tap("buttonUpcoming")
        assertTrue(Screen.find("Jon Upton") != null)
        // a list longer than a page (Jon's and nine more): a swipe to its last row brings the next page
        Screen.scroll("recycler", "Page Guest 9")
        val list = Screen.find("recycler")!!
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0.9f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.1f).forEachIndexed { i, (action, y) ->
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50L * i, action, list.width / 2f, list.height * y, 0))
        }
        Screen.settle()
        assertTrue(Screen.scroll("recycler", "Page Guest 10"))
        // Job 45 from the upcoming list: its menu's Confirm Minimums leads to the terms the guest agrees to
        Screen.type("searchView", "Jon") // tonight's completed table is listed first
        moreMenu("Confirm Minimums")
        Screen.type("value_form", "Jon Upton")
        Screen.tap("Pass device")
        assertTrue(Screen.find("Terms & Conditions") != null)
    }

    @Test
    fun leadStaffAndTableMinimum() {
        val venueId = Journeys.enterOwnVenue("2025720001", "H2 Lead Lounge")
        staff(venueId, "2025720002", "Lou Server", "SERVER")
        staff(venueId, "2025720003", "Ben Busser", "BUSSER")
        val pending = reservation(venueId, "Pia Lane", approved = false)
        val table = addTable(venueId, "T1", minSpend = 300)
        val seated = reservation(venueId, "Sam Seat")
        call("PUT", "api/v1/reservation/$seated/assignTable", """{"id":$table}""")
        // Job 40: the lead picker lists the staff; Done with nobody picked sends nothing
        Screen.tap("buttonPending")
        moreMenu("Assign Lead")
        assertTrue(Screen.find("Lou Server") != null)
        Screen.tap("save_button")
        assertTrue(Screen.find("Assign lead") != null)
        Screen.tap("Ben Busser")
        Screen.tap("save_button")
        assertEquals("Ben Busser", stored(pending).getAsJsonObject("reservationLead").get("name").asString)
        assertTrue(Screen.find("Pending (1)") != null) // back on the pending tab

        // Jobs 39, 46: a seated reservation's menu gives its table staff and a new minimum
        Screen.tap("buttonSeated")
        moreMenu("Assign staff")
        Screen.tap("Lou Server")
        Screen.tap("Lou Server")
        assertFalse(Screen.find("save_button")!!.isEnabled)
        Screen.tap("Lou Server")
        Screen.tap("Busser")
        Screen.tap("Ben Busser")
        Screen.tap("save_button")
        fun staffOnTable() = seating(venueId).single().getAsJsonArray("staff").map { it.asJsonObject.get("name").asString }
        assertEquals(listOf("Lou Server", "Ben Busser"), staffOnTable())
        assertNotNull(Screen.find("SERVER: Lou Server")) // on the seated card
        // Job 39 from the card's shortcut on the approved tab: the table's staff list; Ben comes off
        Screen.tap("buttonApproved")
        Screen.tap("buttonAssignStaff")
        Screen.tap("Busser")
        Screen.tap("Ben Busser")
        Screen.tap("save_button")
        assertEquals(listOf("Lou Server"), staffOnTable())
        Screen.tap("buttonSeated")
        moreMenu("Edit Table Minimums")
        Screen.type("value_form", "750")
        Screen.tap("Save")
        assertEquals(750, seating(venueId).single().getAsJsonObject("tableInfo").get("minSpend").asInt)
        moreMenu("Edit Table Minimums") // a thousands separator is part of the amount
        Screen.type("value_form", "1,250")
        Screen.tap("Save")
        assertEquals(1250, seating(venueId).single().getAsJsonObject("tableInfo").get("minSpend").asInt)
    }

    @Test
    fun posChecksSyncAttachAndDetach() {
        Journeys.signIn("2025810001")
        val venueId = Journeys.createVenue("H11 Pos Lounge")
        Journeys.setPaid(venueId)
        // The venue's POS rings up a check at table P1 and one at the bar (test code plays the POS; it sends no void flag)
        fun check(number: Int, table: String, total: Int) = TestBackend.server.posCheck(venueId, JsonParser.parseString(
            """{"ticketNumber":$number,"tableName":"$table","open":true,"openedAtDate":"${Journeys.tonight()}","openedAtTime":"21:15",
            "subTotal":$total,"tax":0,"total":$total,"payments":[]}""").asJsonObject).get("id").asString
        val tableCheck = check(1001, "P1", 400)
        val barCheck = check(1002, "Bar 2", 120)
        Screen.pull("swipeRefreshLayout")
        Screen.tap("H11 Pos Lounge")
        val table = addTable(venueId, "P1")
        call("POST", "api/v1/sections", """{"venueId":$venueId,"name":"Lounge","bottleServiceType":"TABLE","tables":[$table]}""")
        val seated = reservation(venueId, "Sam Seat")
        call("PUT", "api/v1/reservation/$seated/assignTable", """{"id":$table}""")
        fun checksOf(id: Long) = stored(id).getAsJsonArray("posTickets")?.map { it.asJsonObject.get("id").asString } ?: emptyList()
        // Job 48: End of Day's Sales tab; the sync puts the table's check on the reservation seated there
        Screen.menu("End of Day")
        Screen.tap("Sales")
        assertTrue(Screen.find("Not Synced Yet") != null)
        Screen.tap("buttonRefresh")
        Screen.tap("Refresh")
        assertEquals(listOf(tableCheck), checksOf(seated))
        Screen.pull()
        Screen.tap("Sales")
        show("synced checks")
        assertTrue(Screen.find("Not Synced Yet") == null)
        assertTrue(Screen.tap("P1")) // a check's texts show on its main info, and a tap on them opens the check
        assertTrue(Screen.find("1001") != null)
        Screen.tap("backButton")
        // The bar check no reservation holds: its details, then its menu adds it to Sam's reservation too
        Screen.scroll("recycler", "Bar 2")
        checkMenu("Bar 2", "View Check Details")
        assertTrue(Screen.find("1002") != null)
        Screen.tap("backButton") // the check's details close only by their own back button
        checkMenu("Bar 2", "Add to Existing Reservation")
        Screen.tap("assignButton")
        assertEquals(listOf(tableCheck, barCheck), checksOf(seated))
        // The table's check comes off Sam Seat's reservation
        Screen.pull()
        Screen.tap("Sales")
        checkMenu("P1", "Detach")
        Screen.tap("Yes")
        assertEquals(listOf(barCheck), checksOf(seated))
        // The bar check from the chip on Sam's card: its list, and its menu detaches it
        Screen.menu("Reservations")
        Screen.tap("buttonApproved")
        Screen.tap(Screen.visible().first { it is CheckView }.findViewById<View>(R.id.layoutMainInfo)!!)
        show("check list")
        Screen.tap("checkMenu")
        Screen.tap("Detach")
        Screen.tap("Yes")
        assertEquals(emptyList<String>(), checksOf(seated))
        // The device turns (the activity is recreated) with the POS refresh question open: the question is closed, not left empty
        Screen.menu("End of Day")
        Screen.tap("Sales")
        Screen.tap("buttonRefresh")
        TestBackend.running!!.recreate()
        Screen.settle()
        assertNull(Screen.find("Refresh POS"))
        assertNull(Screen.find("section_actions")) // no dialog's buttons are left on the screen
        // ... and with a check's details open: the recreated details show the check again
        Screen.tap("H11 Pos Lounge")
        Screen.menu("End of Day")
        Screen.tap("Sales")
        Screen.scroll("recycler", "Bar 2")
        checkMenu("Bar 2", "View Check Details")
        TestBackend.running!!.recreate()
        Screen.settle()
        assertEquals("1002", (Screen.find("checkNumber") as TextView).text.toString())
    }

    @Test
    fun ticketsRedeemedAtTheDoor() {
        Journeys.signIn("2025820001")
        val venueId = Journeys.createVenue("H12 Ticket Door")
        Journeys.setPaid(venueId)
        // Tonight sells tickets; two of them went to a guest (REST, as the ticket screens send them)
        val (key, event, today) = Triple(VenueSeed.appKey(), VenueSeed.tonight(venueId), Journeys.tonight().toString())
        VenueSeed.call("PUT", "/api/v1/events/instant/ticketing?id=$event&date=$today&isTicketing=true", key)
        val ticket = VenueSeed.call("POST", "/api/v1/tickets", key, """{"eventId":$event,"date":"$today","name":"General","price":20}""")!!.get("response").asString
        VenueSeed.call("PUT", "/api/v1/tickets/send", key, """{"date":"$today","tickets":[{"ticket":{"id":$ticket},"sentCount":2}],
            "guestInfo":{"firstName":"Rita","lastName":"Moss","phoneNumber":"2025820002"}}""")
        fun items(checkedIn: Boolean? = null) = TestBackend.server.table("ticketItems").values
            .filter { it.get("eventId").asLong == event && (checkedIn == null || it.get("checkIn").asBoolean == checkedIn) }.map { it.get("id").asString }
        val items = items()
        Screen.pull("swipeRefreshLayout")
        Screen.tap("H12 Ticket Door")
        // Job 49: the guest list's Tickets tab; one ticket by its Redeem button
        Screen.tap("buttonGuestlist")
        (Screen.find("tabsGuest") as com.google.android.material.tabs.TabLayout).getTabAt(1)!!.select()
        Screen.settle()
        show("tickets")
        Screen.tap("buttonRedeem")
        Screen.tap("Check in")
        assertEquals(items.take(1), items(checkedIn = true))
        // the other by the scanner: a code of no ticket of tonight is refused, then the ticket's own code
        fun scan(text: String) = Screen.tap("buttonQrCode") && Screen.scan(text)
        scan("""{"ticketId":"999"}""")
        assertEquals("No ticket of this event has the code {\"ticketId\":\"999\"}", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text)!!.text.toString())
        scan("""{"ticketId":"${items[1]}"}""")
        Screen.tap("Check in")
        assertEquals(items, items(checkedIn = true))
        scan("""{"ticketId":"${items[0]}"}""") // a redeemed ticket again: refused, naming when and by whom
        assertTrue(ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text)!!.text.matches(Regex("Redeemed .+ by Ann Lee")))
        assertNull(Screen.find("Check in"))
    }

    private fun checkMenu(place: String, item: String) {
        Screen.tap(Screen.visible().first { it is CheckView && it.findViewById<TextView>(R.id.textNumber)!!.text.toString() == place }
            .findViewById<View>(R.id.buttonMore)!!)
        assertTrue(item, Screen.tap(item))
    }

    @Test
    fun feedbackOnCompletedReservation() {
        val venueId = Journeys.enterOwnVenue("2025720011", "H2 Feedback Bar")
        val id = reservation(venueId, "Cal Done", date = java.time.LocalDate.now().plusDays(7).toString(), status = "COMPLETED")
        // Job 42: a note with a rating on a completed reservation of the upcoming list; the rating is changed once
        Screen.menu("Events")
        Screen.tap("buttonUpcoming")
        moreMenu("Add reservation note")
        assertEquals("Client: Cal Done", (Screen.find("client_name") as android.widget.TextView).text.toString())
        Screen.tap("rateStar5")
        Screen.tap("rateStar2")
        Screen.type("comment", "Quiet table, tipped well")
        Screen.tap("complete_button")
        val feedback = TestBackend.server.table("feedback").values.single { it.get("reservationId")?.asString == "$id" }
        assertEquals(2, feedback.get("rating").asInt)
        assertEquals("Quiet table, tipped well", feedback.get("message").asString)
        assertEquals(2, stored(id).get("rating").asInt)
        moreMenu("Add reservation note") // the note shows again
        assertEquals("Quiet table, tipped well", (Screen.find("comment") as TextView).text.toString())
    }

    companion object {
        /** Tonight's tables of the venue as the stand-in answers the seating call. */
        fun seating(venueId: Long): List<JsonObject> {
            val event = AppController.dataSource!!.event
            return JsonParser.parseString(call("GET", "api/v1/tables/seating?venueId=$venueId&eventId=${event.id}&date=${event.currentDate}"))
                .asJsonArray.map { it.asJsonObject }
        }

        /** A table of the venue as the table settings screen posts it; its id. */
        fun addTable(venueId: Long, place: String, minSpend: Int? = null): String = JsonParser.parseString(call("POST", "api/v1/tables",
            """{"venueId":$venueId,"placeNumber":"$place","bottleServiceType":"TABLE"${minSpend?.let { ",\"minSpend\":$it" } ?: ""}}"""))
            .asJsonObject.get("response").asString

        /** A staff member the owner invites with [role]; they sign in (REST, as their phone would) and give their name. */
        fun staff(venueId: Long, phone: String, name: String, role: String) {
            call("PUT", "api/v1/venue/$venueId/user/invite", """{"phoneNumber":"$phone","roles":["$role"],"permissions":[]}""")
            VenueSeed.call("PUT", "/api/v1/user", VenueSeed.signIn(phone), """{"fullName":"$name"}""")
        }
    }
}
