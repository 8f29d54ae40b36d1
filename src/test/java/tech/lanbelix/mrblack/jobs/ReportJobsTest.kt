package tech.lanbelix.mrblack.jobs

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import org.greenrobot.eventbus.EventBus
import org.robolectric.android.controller.ActivityController
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend
import tech.lanbelix.mrblack.di.controller.AppController
import java.net.HttpURLConnection
import java.net.URL

/** Reports and the end-of-day statement, as the venue's owner, over reservations the staff booked. */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {
    /** The REST call the app's booking screens make, under the signed-in user's key. */
    private fun post(path: String, body: String): String {
        val url = TestBackend.server.baseUrl.trimEnd('/') + path + (if ('?' in path) "&" else "?") +
            "api_key=" + AppController.dataSource!!.apiKey
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    /** Books tonight's event of the venue, approved, as a manager's booking screen does. */
    private fun book(venueId: Long, guest: String, guests: Int, min: Int, tableId: Long? = null) =
        post("/api/v1/reservation?approved=true", """{"venueId":$venueId,"eventId":${tonight(venueId)},"guestFullName":"$guest","guestsNumber":$guests,""" +
            """"minSpend":$min,"bottleService":"TABLE"${tableId?.let { ""","tableInfo":{"id":$it}""" } ?: ""}}""")

    private fun tonight(venueId: Long) = TestBackend.server.table("events").values
        .first { it.get("venueId")?.asLong == venueId && it.get("date")?.asString == java.time.LocalDate.now().toString() }.get("id").asLong


    private fun count(item: String) = (Screen.find(item) as ViewGroup).findViewById<TextView>(R.id.countTxt)!!.text.toString()

    private fun table(venueId: Long, number: String) = Regex("\\d+").find(
        post("/api/v1/tables", """{"venueId":$venueId,"placeNumber":"$number","bottleServiceType":"TABLE"}"""))!!.value.toLong()

    @Test
    fun venueReportAndItsReports() {
        val venueId = Journeys.enterOwnVenue("2025550774", "Report Room")
        book(venueId, "Bob Ray", 4, 500, table(venueId, "T1"))
        book(venueId, "Cy Dee", 2, 300, table(venueId, "T2"))
        Screen.menu("Reports")
        assertEquals("2", count("itemEmployee"))
        assertEquals("0", count("itemPromoter"))
        assertEquals("6", count("itemBookedBy"))

        Screen.tap("itemEmployee")
        assertNotNull(Screen.find("Bob Ray"))
        Screen.tap("buttonLeft")
        Screen.tap("guest_block")
        Screen.tap("buttonLeft")
        Screen.tap("btnChartMenu")
        assertEquals("0", (Screen.find("totalThroughput") as TextView).text.toString())
        Screen.tap("buttonLeft")
        Screen.tap("itemVenue")
        assertNotNull(Screen.find("Cy Dee"))
    }

    @Test
    fun endOfDay() {
        val venueId = Journeys.enterOwnVenue("2025550775", "Night Room")
        book(venueId, "Bob Ray", 4, 500, table(venueId, "T1"))
        book(venueId, "Cy Dee", 2, 300, table(venueId, "T2"))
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
