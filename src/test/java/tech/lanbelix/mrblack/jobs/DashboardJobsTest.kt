package tech.lanbelix.mrblack.jobs

import android.widget.Checkable
import android.widget.TextView
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.AppController

/** Jobs 22-27: the timeline, the notifications feed and settings, tonight's snapshot, its locks and minimums. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {

    private fun text(key: String) = (Screen.find(key) as TextView).text.toString()
    private fun all(id: String) = Screen.visible().filter { Screen.idName(it) == id }.map { it as TextView }
    private fun checked(id: String) = (Screen.find(id) as Checkable).isChecked

    /** Jobs 25-28: the owner reads tonight's snapshot, writes its notes, closes GL and parts of BS, sets its minimums. */
    @Test
    fun snapshotLocksAndMinimums() {
        Journeys.enterOwnVenue("2025550222", "H2 Snapshot")
        assertEquals("Snapshot", AccountSteps.title())
        assertEquals("0 / 0", text("textGuestValues"))
        assertEquals("No minimums", text("eventMinimumsCustomText"))

        Screen.tap("imageButtonEventNoteLL") // tonight's event notes: an empty note can't be sent; a sent one reads back
        assertFalse(Screen.find("sendButton")!!.isEnabled)
        Screen.type("note_edittext", "Dress code: black")
        // the server can't be reached though the device keeps its network: a failed send keeps the screen with the note, and says so
        TestBackend.offline = true
        (ApiService.getRetrofit(RuntimeEnvironment.getApplication()).callFactory() as OkHttpClient).connectionPool.evictAll()
        Screen.tap("sendButton")
        TestBackend.offline = false
        assertEquals("Dress code: black", (Screen.find("note_edittext") as? TextView)?.text?.toString())
        Screen.tap("OK")
        Screen.tap("sendButton")
        Screen.tap("imageButtonEventNoteLL")
        assertEquals("Dress code: black", text("note_edittext"))
        Screen.tap("Close")

        Screen.tap("buttonGuestLock")
        assertEquals("Are you sure you want to close GL reservations?", text("textMessage"))
        Screen.tap("Yes")
        Screen.tap("buttonGuestLock")
        assertEquals("Are you sure you want to open GL reservations?", text("textMessage"))
        Screen.tap("Cancel")
        Screen.tap("buttonTableLock")
        Screen.tap("Close Bar")
        assertEquals("Closed: Bar", text("textLockStatus"))
        Screen.tap("buttonTableLock")
        Screen.tap("Close Table")
        assertEquals("Closed: Bar, Table", text("textLockStatus"))

        Screen.tap("setTableMinimums")
        assertFalse(Screen.find("saveButton")!!.isEnabled) // nothing changed yet
        all("event_table_edit_text").let { it[0].text = "500"; it[1].text = "300" }
        Screen.settle()
        Screen.tap("saveButton")
        Screen.tap("viewTableMinimums")
        assertEquals(listOf("500", "300", "0"), all("event_table_edit_text").map { it.text.toString() })
        assertNull(Screen.find("saveButton"))
    }

    /** Jobs 22, 24: the owner's venue timeline with a search, and the notification switches saved and read back. */
    @Test
    fun timelineSearchAndNotificationSettings() {
        val venueId = Journeys.enterOwnVenue("2025550223", "H2 Timeline")
        Screen.tap("buttonTableLock")
        Screen.tap("Close Standup")
        Screen.menu("Timeline")
        val rows = all("textMessage").map { it.text.toString() }
        assertTrue(rows.toString(), rows.any { it.contains("created H2 Timeline") })
        assertTrue(rows.toString(), rows.any { it == "Standup reservations closed" })
        Screen.type("editText", "no such entry")
        assertNotNull(Screen.find("There is no timeline yet"))
        Screen.type("editText", "created")
        assertEquals(1, all("textMessage").size)

        Screen.tap("Settings")
        assertTrue(checked("switchRAR"))
        assertTrue(checked("switchRemovedTableAssignments"))
        Screen.tap("switchRAR")
        Screen.tap("switchNEAR")
        Screen.tap("switchRemovedTableAssignments")
        Screen.back()
        Screen.menu("Timeline")
        Screen.tap("Settings")
        assertFalse(checked("switchRAR"))
        assertFalse(checked("switchNEAR"))
        assertFalse(checked("switchRemovedTableAssignments"))
        assertTrue(checked("switchCRC"))
        // Job 22: a guest-list reservation's entry opens it over the Guest list tab, which lists it; back on the timeline, each entry shows once
        val event = AppController.dataSource!!.event
        Journeys.call("POST", "api/v1/reservation", """{"venueId":$venueId,"eventId":${event.id},"reservationDate":"${event.currentDate}",
            "bottleService":"NONE","guestsNumber":2,"guestInfo":{"fullName":"Gia Moss","phoneNumber":"2025550932"}}""")
        Screen.back()
        Screen.menu("Timeline")
        val entries = all("textMessage").map { it.text.toString() }
        Screen.tap("Gia Moss")
        Screen.back()
        assertNotNull(Screen.find("guestListBar"))
        assertNotNull(Screen.find("Gia Moss"))
        Screen.back()
        assertEquals(entries, all("textMessage").map { it.text.toString() })
    }

    /** Job 23: a server (no timeline right) reads the feed of messages the owner sent to the staff. */
    @Test
    fun staffReadsTheNotificationsFeed() {
        val venueId = VenueSeed.staffInVenue("2025550224", "H2 Feed", "2025550225", "Sam Cole", "SERVER")
        val staffId = TestBackend.server.users().values.first { it.get("phoneNumber")?.asString == "2025550225" }.get("id").asLong
        for (message in listOf("Doors open at 9", "Staff meeting at 8:30")) {
            VenueSeed.call("PUT", "/api/v1/customMessages/send", VenueSeed.ownerKey,
                """{"venueId":$venueId,"userIds":[$staffId],"message":"$message"}""")
        }
        assertFalse(Screen.menu("Timeline"))
        assertTrue(Screen.menu("Notifications"))
        println("==== feed\n" + Screen.describe())
        assertNotNull(Screen.find("Doors open at 9"))
        assertNotNull(Screen.find("Staff meeting at 8:30"))
        // back from the profile, the feed's page shows again
        Screen.openDrawer()
        Screen.tap("name_family_text_id")
        assertNotNull(Screen.find("editFullName"))
        Screen.back()
        assertNotNull(Screen.find("Doors open at 9"))
    }
}
