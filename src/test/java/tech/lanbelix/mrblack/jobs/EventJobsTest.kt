package tech.lanbelix.mrblack.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.gson.JsonObject
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/** Jobs 61-63 and 69-71: events list and calendar, create/edit/delete an event, ticket sales, ticket types, promo codes, my tickets. */
@RunWith(RobolectricTestRunner::class)
class EventJobsTest {
    companion object {

        fun text(key: String) = (Screen.find(key) as? TextView)?.text?.toString()

        fun signIn(phone: String, name: String) = Journeys.signIn(phone, name)

        /** A new owner creates a venue, test code pays it (and connects Stripe if asked), the owner enters it. */
        fun enterVenue(phone: String, venueName: String, stripe: Boolean = false): Long {
            signIn(phone, "Ann Lee")
            val id = Journeys.createVenue(venueName)
            Journeys.setPaid(id)
            if (stripe) TestBackend.server.venues().getValue(id).addProperty("stripeConnectId", "acct_test")
            Screen.pull("swipeRefreshLayout")
            Screen.tap(venueName)
            return id
        }

        /** The next Friday after today, a night of the weekly events a venue made in the app has. */
        fun nextFriday(): LocalDate = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.FRIDAY))

        /** Opens [day] in the Events calendar (which opens on today) as a user does: the next month's arrow, if there, then the day. */
        fun openDay(day: LocalDate) {
            if (day.monthValue != LocalDate.now().monthValue) Screen.tap("DirectionButton", 2)
            Screen.tap(Screen.visible().first { it.javaClass.simpleName == "DayView" && it.isShown &&
                (it.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(it) as CalendarDay).date == java.sql.Date.valueOf(day) })
        }

        fun events(venueId: Long): List<JsonObject> =
            TestBackend.server.table("events").values.filter { it.get("venueId").asLong == venueId }

        /** Sets a time on the event form as a user does: the hour opens the clock, OK keeps it. */
        fun pickTime(key: String) {
            Screen.tap((Screen.find(key) as ViewGroup).findViewById<View>(R.id.textHour)!!)
            Screen.tap("OK")
        }

        /** Taps a 12-hour time field, sets its clock to [hour]:[minute] and keeps it; gives the time the clock opened at. */
        fun pickClock(key: String, hour: Int, minute: Int): String {
            Screen.tap(key)
            val clock = Screen.visible().first { it is TimePicker } as TimePicker
            val opened = "%02d:%02d".format(clock.hour, clock.minute)
            clock.hour = hour
            clock.minute = minute
            Screen.tap("OK")
            return opened
        }
    }


    @Test
    fun browseCreateEditAndDeleteEvents() { // jobs 61, 62
        // the calendar: another day's list, then back to today
        val id = enterVenue("2025550660", "Maple Lounge")
        Screen.menu("Events")
        val (today, tonight) = text("textDate")!! to text("textName")!! // today's header and its first event
        val friday = nextFriday()
        openDay(friday)
        val fridayHeader = friday.format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.US))
        assertNotNull(Screen.find(fridayHeader))
        // pulling the list reloads that day; its event, with no picture, shows the image of its weekday (Glide's error image)
        Screen.pull()
        assertNotNull(Screen.find(fridayHeader))
        Screen.tap(text("textName")!!)
        assertEquals(friday.format(DateTimeFormatter.ofPattern("EEEE MMM dd, yyyy", Locale.US)), text("textEventDate"))
        val request = DrawableImageViewTarget(Screen.find("imageEvent") as ImageView).request!!
        val options = request.javaClass.getDeclaredField("requestOptions").apply { isAccessible = true }.get(request) as BaseRequestOptions<*>
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.resources.getIdentifier("ic_${friday.dayOfWeek.name.lowercase()}_foreground", "drawable", app.packageName), options.errorId)
        Screen.tap("buttonAction1")
        Screen.tap("buttonToday")
        assertEquals(today to tonight, text("textDate") to text("textName"))
        // a new event: without a name it can't be saved
        Screen.tap("buttonAction4")
        Screen.type("editEventName", "Jazz Night")
        Screen.type("editEventDesc", "Live band")
        pickTime("timeStart")
        pickTime("timeEnd")
        Screen.type("editEventName", "")
        assertFalse(Screen.find("buttonSave")!!.isEnabled)
        Screen.type("editEventName", "Jazz Night")
        Screen.tap("buttonSave")
        assertNotNull(Screen.find(tonight))
        assertNotNull(Screen.find("Jazz Night"))
        assertEquals("Live band", events(id).single { it.get("name").asString == "Jazz Night" }.get("description").asString)
        // edit its name, then delete it (it has no reservations)
        Screen.tap("Jazz Night")
        Screen.type("editEventName", "Jazz Night Live")
        Screen.tap("buttonSave")
        assertNotNull(Screen.find("Jazz Night Live"))
        Screen.tap("Jazz Night Live")
        Screen.tap("buttonAction4")
        Screen.tap("Yes")
        assertNull(Screen.find("Jazz Night Live"))
        assertTrue(events(id).single { it.get("name").asString == "Jazz Night" }.get("deleted").asBoolean)
        // job 62: the minimums saved for all events show again when the event is reopened
        Screen.tap(tonight)
        Screen.type("editMinimum", "300")
        Screen.type("editMinimum", "150", 2)
        Screen.tap("buttonSave")
        Screen.tap("All events")
        Screen.tap(tonight)
        assertEquals(listOf("300", "150", ""), Screen.visible().filter { Screen.idName(it) == "editMinimum" }.map { (it as TextView).text.toString() })
    }

    @Test
    fun ticketSalesNeedAPaymentAccountAndKeepTheTax() { // job 63
        val id = enterVenue("2025550661", "Birch Bar")
        Screen.menu("Events")
        Screen.tap(text("textName")!!)
        Screen.tap("switchTickets")
        assertNotNull(Screen.find("Connect a payment account"))
        assertEquals("Max $0.00", text("textMaxFee")) // the venue's fee settings
        Screen.tap("checkboxAgreement")
        Screen.tap("buttonAccept")
        assertFalse((Screen.find("switchTickets") as Checkable).isChecked)
        assertFalse(events(id).any { it.get("ticketsEvent")?.asBoolean == true })
        // the owner connects Stripe (test code); the terms dialog learns of it when shown and offers it the next time
        TestBackend.server.venues().getValue(id).addProperty("stripeConnectId", "acct_test")
        Screen.tap("switchTickets")
        Screen.tap("buttonCancel")
        Screen.tap("switchTickets")
        Screen.type("editTax", "8.25")
        Screen.tap("checkboxAgreement")
        Screen.tap("buttonAccept")
        Screen.tap("buttonSave")
        Screen.tap("Today only")
        assertEquals(8.25, TestBackend.server.venues().getValue(id).get("ticketsTax").asDouble, 0.0)
    }

    @Test
    fun ticketTypesCreatePublishAllocateAndSend() { // jobs 69, 71
        val id = enterVenue("2025550662", "Cedar Club", stripe = true)
        Screen.menu("My Tickets")
        Screen.tap("enableBtn")
        Screen.tap("checkboxAgreement")
        Screen.tap("buttonAccept")
        Screen.tap("createBtn")
        Screen.type("create_ticket_name", "General")
        Screen.type("create_ticket_price", "20")
        Screen.type("create_ticket_max_to_allocate", "50")
        assertFalse(Screen.find("create_promo_save_button")!!.isEnabled) // the sales capacity is still empty
        Screen.type("create_ticket_max_to_sale", "100")
        assertEquals("00:00", pickClock("create_ticket_sales_start_time", 21, 30))
        pickClock("create_ticket_sales_end_time", 23, 45)
        Screen.tap("create_promo_save_button")
        assertEquals("Unpublished", text("ticketStatus"))
        assertEquals("0", text("ticketSalesCount"))
        Screen.tap("ticketDotsButton")
        Screen.tap("Publish")
        assertEquals("Published", text("ticketStatus"))
        val ticket = TestBackend.server.table("tickets").values.single { it.get("venueId").asLong == id }
        assertEquals("General", ticket.get("name").asString)
        assertTrue(ticket.get("publish").asBoolean)
        assertTrue(ticket.get("salesStart").asString.endsWith("T21:30") && ticket.get("liveTime").asString.endsWith("T23:45"))
        // allocate: more than the 50 to allocate is cleared, then 5 go to the owner
        Screen.tap("ticketDotsButton")
        Screen.tap("Allocate")
        Screen.type("countOfTicketInput", "60")
        Screen.tap("Ann Lee")
        assertFalse(Screen.find("sendActionButton")!!.isEnabled)
        Screen.type("countOfTicketInput", "5")
        Screen.tap("sendActionButton")
        assertEquals("5", text("ticketAllocatedCount"))
        Screen.pull("refreshLayout")
        // my tickets: two go to a guest (a bad e-mail keeps Send off); the door checks one in (REST, as its scanner would)
        Screen.tap("My Tickets")
        Screen.tap("Send Ticket")
        Screen.type("guestNameET", "Rita Moss")
        Screen.tap("imgBluePlus")
        Screen.type("ticketEmailET", "rita@")
        assertFalse(Screen.find("ticketRedeemBtn")!!.isEnabled)
        Screen.type("ticketEmailET", "rita@example.com")
        Screen.tap("ticketRedeemBtn")
        val sent = TestBackend.server.table("ticketItems").values.filter { it.get("ticketId").asLong == ticket.get("id").asLong }
        assertEquals(2, sent.size)
        Journeys.call("PUT", "api/v1/tickets/check?id=${sent[0].get("qrCode").asString}&state=true")
        Screen.pull("refreshLayout")
        assertEquals("2/5", text("ticketQuantityTV"))
        assertEquals(2, Screen.visible().count { (it as? TextView)?.text?.toString() == "Rita Moss" })
        assertNotNull(Screen.find("Redeemed By: Ann Lee"))
    }

    @Test
    fun promoCodesCreateEditAndDelete() { // job 70
        val id = enterVenue("2025740001", "H4 Promo Lounge", stripe = true)
        Screen.menu("My Tickets")
        Screen.tap("enableBtn")
        Screen.tap("checkboxAgreement")
        Screen.tap("buttonAccept")
        Screen.tap("Promo")
        Screen.tap("buttonAction4")
        Screen.type("create_promo_code_input", "SPRING")
        Screen.type("create_promo_discount_percents_input", "15")
        Screen.type("create_promo_number_of_max_uses_input", "0") // zero uses is cleared: Save stays off
        assertFalse(Screen.find("create_promo_save_button")!!.isEnabled)
        Screen.type("create_promo_number_of_max_uses_input", "20")
        pickClock("create_promo_available_until_time_text", 18, 15)
        Screen.tap("create_promo_save_button")
        Screen.tap("buttonAction4")
        Screen.type("create_promo_code_input", "TENOFF")
        Screen.type("create_promo_discount_dollars_input", "10")
        Screen.type("create_promo_number_of_max_uses_input", "5")
        Screen.tap("create_promo_save_button")
        // the first code (SPRING) gets 30 uses, then is deleted
        Screen.tap("promoCodeMenuButton")
        Screen.tap("Edit")
        assertEquals("18:15", pickClock("create_promo_available_until_time_text", 18, 15))
        Screen.type("create_promo_number_of_max_uses_input", "30")
        Screen.tap("create_promo_save_button")
        assertEquals("30", text("promoCodeUsedCountAll"))
        Screen.tap("promoCodeMenuButton")
        Screen.tap("Delete")
        Screen.tap("Ok")
        assertNotNull(Screen.find("SPRING (Deleted)"))
        val codes = TestBackend.server.table("promoCodes").values.filter { c -> events(id).any { it.get("id") == c.get("eventId") } }
            .associateBy { it.get("code").asString }
        assertEquals(30, codes.getValue("SPRING").get("maxUsesNumber").asInt)
        assertTrue(codes.getValue("SPRING").get("deleted").asBoolean)
        assertTrue(codes.getValue("SPRING").get("availableUntil").asString.endsWith("T18:15"))
        assertFalse(codes.getValue("TENOFF").get("isPercent").asBoolean)
        assertFalse(codes.getValue("TENOFF").get("deleted").asBoolean)
    }
}
