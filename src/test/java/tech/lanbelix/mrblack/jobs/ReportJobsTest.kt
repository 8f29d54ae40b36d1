package tech.lanbelix.mrblack.jobs

import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend

/** Reports and the end-of-day statement, as the venue's owner, over reservations the staff booked. */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {
    /** Books the venue's event of [day] (tonight's), approved, as a manager's booking screen does. */
    private fun book(venueId: Long, guest: String, guests: Int, min: Int, tableId: String? = null, day: LocalDate = Journeys.tonight()) =
        Journeys.call("POST", "/api/v1/reservation?approved=true", """{"venueId":$venueId,"eventId":${tonight(venueId, day)},"reservationDate":"$day","guestFullName":"$guest","guestsNumber":$guests,""" +
            """"minSpend":$min,"bottleService":"TABLE","preferedSection":{}${tableId?.let { ""","tableInfo":{"id":$it}""" } ?: ""}}""")

    private fun tonight(venueId: Long, day: LocalDate = Journeys.tonight()) = TestBackend.server.table("events").values
        .first { it.get("venueId")?.asLong == venueId && LocalDate.parse(it.get("date").asString).dayOfWeek == day.dayOfWeek }.get("id").asLong


    private fun names() = Screen.visible().filter { Screen.idName(it) == "nameTxt" }.map { (it as TextView).text.toString() }

    private fun titles() = Screen.visible().filter { Screen.idName(it) == "tvTitle" }.map { (it as TextView).text.toString() }

    private fun text(id: String) = (Screen.find(id) as TextView).text.toString()

    private fun count(item: String) = (Screen.find(item) as ViewGroup).findViewById<TextView>(R.id.countTxt)!!.text.toString()

    @Test
    fun venueReportAndItsReports() {
        val venueId = Journeys.enterOwnVenue("2025550774", "Report Room")
        // the reports ask for the device's day (the night before 6 in the morning is the day before)
        book(venueId, "Bob Ray", 4, 500, ReservationDetailsJobsTest.addTable(venueId, "T1"), LocalDate.now())
        book(venueId, "Cy Dee", 2, 300, day = LocalDate.now()) // approved before a table is assigned
        Screen.menu("Reports")
        assertEquals("2", count("itemEmployee"))
        assertEquals("0", count("itemPromoter"))
        assertEquals("6", count("itemBookedBy"))

        assertNotNull(Screen.find("Customers")) // job 72: each counter says what it counts
        Screen.tap("Employee")
        assertNotNull(Screen.find("Bob Ray"))
        assertNotNull(Screen.find("Unassigned"))
        assertNull(Screen.find("Pref Section")) // none was chosen
        assertEquals("Reservations: 0 of 2 booked\nGuests: 0 of 6 booked\nSpend: $0 of $800 booked", text("textTotals"))
        Screen.tap("buttonLeft")
        Screen.tap("Guests") // job 75: the guests block leads to the reservations report
        assertEquals(listOf("Bob Ray", "Cy Dee"), titles())
        Screen.type("search", "zz") // nobody by this name
        assertEquals(listOf<String>(), titles())
        Screen.type("search", "")
        Screen.tap("buttonLeft")
        Screen.tap("itemPromoter")
        assertEquals("Reservations: 0 of 0 booked\nGuests: 0 of 0 booked\nSpend: $0 of $0 booked", text("textTotals"))
        Screen.tap("buttonLeft")
        Screen.tap("btnChartMenu")
        assertEquals("0", (Screen.find("totalThroughput") as TextView).text.toString())
        Screen.tap("buttonLeft")
        Screen.tap("itemVenue")
        assertNotNull(Screen.find("Cy Dee"))
    }

    /** Job 73: the customer database: a search that finds nobody, then one guest, the guest's profile and contact, the filter. */
    @Test
    fun customerDatabase() {
        Journeys.signIn("2025760002")
        val venueId = Journeys.createVenue("H6 Guests")
        Journeys.call("POST", "/api/v1/tag", """{"venueId":$venueId,"name":"Regulars","bgColor":"FF0000FF"}""")
        Journeys.setPaid(venueId)
        Screen.pull("swipeRefreshLayout")
        Screen.tap("H6 Guests")
        book(venueId, "Bob Ray", 4, 500)
        val cy = JsonParser.parseString(Journeys.call("POST", "/api/v1/reservation?approved=true", """{"venueId":$venueId,"eventId":${tonight(venueId)},"guestFullName":"Cy Dee","guestsNumber":2,"bottleService":"NONE",""" +
            """"guestInfo":{"firstName":"Cy","lastName":"Dee","userpic":" "}}""")).asJsonObject.get("id").asLong // a blank photo address: the default avatar shows
        // an internal note and a feedback note (unrated: the filter below takes a rated guest out) as the reservation's menu sends them
        Journeys.call("POST", "/api/v1/internalNote", """{"reservationId":$cy,"note":"Birthday party"}""")
        Journeys.call("POST", "/api/v1/feedbacks", """{"message":"Tipped well","shortReservationInfo":{"reservationId":$cy}}""")
        Screen.menu("Reports")
        Screen.tap("itemVenue")
        Screen.type("search", "zz") // nobody by this name
        assertEquals(listOf<String>(), names())
        assertNotNull(Screen.find("No results found")) // the empty list says so
        Screen.type("search", "cy")
        assertEquals(listOf("Cy Dee"), names())
        Screen.tap("Cy Dee")
        assertEquals("Owner", text("firstBookedByRolesTxt"))
        // a tag picked through Add tag is kept on the profile and saved
        Journeys.call("POST", "api/v1/tag", """{"venueId":$venueId,"name":"Regular","bgColor":"FF0000FF"}""")
        Screen.tap("addTagBtn")
        Screen.tap("Regular")
        Screen.tap("buttonComplete")
        Screen.tap("save_button")
        val tagged = TestBackend.server.table("guests").values.single { it.get("venueId").asLong == venueId && it.get("fullName").asString == "Cy Dee" }
        assertEquals(listOf("Regular"), tagged.getAsJsonArray("coloredTags").map { it.asJsonObject.get("name").asString })
        assertEquals(listOf("Cy Dee"), titles()) // the guest's reservations
        assertEquals("N", (Screen.find("seatingNumber") as TextView?)?.text?.toString()) // the approved unassigned row shows its service letter
        Screen.type("email", "cy@example.com")
        Screen.tap("save_button", 2) // the contact tab's
        val guest = TestBackend.server.table("guests").values.single { it.get("venueId").asLong == venueId && it.get("fullName").asString == "Cy Dee" }
        assertEquals("cy@example.com", guest.get("email").asString)
        Screen.tap("Notes") // both notes, each with its reservation's date
        assertEquals(listOf("Birthday party", "Tipped well"), Screen.visible().filter { Screen.idName(it) == "descriptionTxt" }.map { (it as TextView).text.toString() })
        assertEquals("Reservation ${Journeys.tonight()}", text("reservationDateTxt"))
        Screen.tap("buttonLeft")
        Screen.tap("buttonAction4")
        assertNotNull(Screen.find("Regulars")) // the venue's customer tags
        Screen.tap("Regulars")
        Screen.tap("clearFilterTxt") // clear unticks the tag too
        Screen.tap("guestlistRB")
        Screen.tap("doneTxt")
        assertEquals(listOf("Cy Dee"), names())
    }

    /** Job 76: a promo company's staff book guests at two associated venues; the company's report lists and totals them. */
    @Test
    fun promoReservationsReport() {
        Journeys.signIn("2025760003")
        val club = Journeys.createVenue("H6 Promo Club")
        val bar = Journeys.createVenue("H6 Promo Bar")
        Journeys.signIn("2025760004")
        Screen.tap("Promo companies")
        Screen.tap("buttonCreatePromo")
        val promo = AccountSteps.promoCompany("H6 Promo Co")
        Screen.menu("Associated Venues")
        AccountSteps.associate("H6 Promo Club")
        AccountSteps.associate("H6 Promo Bar")
        Journeys.call("POST", "/api/v1/reservation", """{"venueId":$club,"reservationDate":"${LocalDate.now()}","guestFullName":"Di Fox","guestsNumber":3,"minSpend":200,"bottleService":"TABLE","bookedByPromoter":{"id":$promo}}""")
        Journeys.call("POST", "/api/v1/reservation", """{"venueId":$bar,"reservationDate":"${LocalDate.now()}","guestFullName":"Ed Gray","guestsNumber":5,"bookedByPromoter":{"id":$promo}}""")
        Screen.menu("Reports")
        assertEquals(listOf("Di Fox", "Ed Gray"), titles())
        assertEquals("Reservations: 2\nGuests: 8\nMinimums: $200\nSpend: $0", text("textTotals"))
        Screen.type("search", "zz") // nobody by this name
        assertEquals(listOf<String>(), titles())
        Screen.type("search", "")
        Screen.tap("firstFilter")
        Screen.tap("H6 Promo Club")
        assertEquals(listOf("Di Fox"), titles())
        assertEquals("Reservations: 1\nGuests: 3\nMinimums: $200\nSpend: $0", text("textTotals"))
    }

    @Test
    fun endOfDay() {
        val venueId = Journeys.enterOwnVenue("2025550775", "Night Room")
        book(venueId, "Bob Ray", 4, 500, ReservationDetailsJobsTest.addTable(venueId, "T1"))
        book(venueId, "Cy Dee", 2, 300, ReservationDetailsJobsTest.addTable(venueId, "T2"))
        Screen.menu("End of Day")
        assertNotNull(Screen.find("Cy Dee"))
        assertNotNull(Screen.find("Min 300"))
        Screen.tap("textMin") // the first row's minimum
        Screen.type("value_form", "800")
        Screen.tap("Save")
        val bob = TestBackend.server.table("reservations").values.single { it.get("guestFullName")?.asString == "Bob Ray" && it.get("venueId").asLong == venueId }
        assertEquals(800, bob.get("minSpend").asInt)
    }
}
