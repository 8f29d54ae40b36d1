package tech.lanbelix.mrblack.jobs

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
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class DoorJobsTest {
    private fun text(id: String) = (Screen.find(id) as TextView).text.toString()


    /** Jobs 78 and 79: the head doorman counts guests in and out (no more out than in), then alerts the staff. */
    @Test
    fun clickerAndAlert() {
        val vid = VenueSeed.staffInVenue("2025550556", "H5 Door Club", "2025550557", "Sam Door", "HEAD_DOORMAN")
        assertTrue(Screen.menu("Clicker"))
        Screen.tap("buttonOutGirls")
        assertEquals("0", text("textOutGirls"))
        Screen.tap("buttonInGuys"); Screen.tap("buttonInGuys"); Screen.tap("buttonInGirls"); Screen.tap("buttonOutGuys")
        assertEquals("2", text("textInGuys"))
        Screen.settle(7000)
        assertEquals("Out 1 · In 3 / 100", text("textStats"))
        assertEquals("2", text("textCapacityCount"))
        Screen.tap("buttonAlert")
        Screen.tap("Fire Dept. In the House")
        val alert = TestBackend.server.table("alerts").values.last()
        assertEquals(vid, alert.get("venueId").asLong)
        assertNotNull(Screen.find("buttonInGuys"))
        // a poll that fails (the device offline) closes the clicker
        Screen.network(false)
        Screen.settle(7000)
        Screen.network(true)
        assertNull(Screen.find("buttonInGuys"))
    }

    /** Job 80: a free-text message to the chosen staff; with nobody chosen the send is refused. */
    @Test
    fun messageStaff() {
        Journeys.enterOwnVenue("2025550553", "H5 Message Hall")
        assertTrue(Screen.menu("Custom Messages"))
        Screen.type("editInputMessage", "Doors open in ten minutes")
        Screen.tap("buttonSend")
        assertFalse(Screen.tap("buttonSend")) // nobody chosen: Send is off
        Screen.tap("buttonRight")
        Screen.tap("buttonSend")
        assertNotNull(Screen.find("Your notification has been sent"))
        Screen.tap("Thanks")
        assertTrue(TestBackend.server.table("notifications").values.any { it.get("message").asString.endsWith(": Doors open in ten minutes") })
    }

    /** Job 81: the owner fills the help form; a bad e-mail keeps Send off; the stand-in stores the request. */
    @Test
    fun supportForm() {
        Journeys.enterOwnVenue("2025550552", "H5 Help Hall")
        assertTrue(Screen.menu("Help"))
        Screen.type("editEmail", "owner@example")
        Screen.type("editComment", "The door clicker froze twice")
        assertFalse(Screen.find("buttonSend")!!.isEnabled)
        Screen.type("editEmail", "help.owner@example.com")
        assertTrue(Screen.find("buttonSend")!!.isEnabled)
        Screen.tap("buttonSend")
        assertNotNull(Screen.find("Thanks"))
        val form = TestBackend.server.table("help").values.last()
        assertEquals("The door clicker froze twice", form.get("comment").asString)
        assertEquals("help.owner@example.com", form.get("email").asString)
    }
}
