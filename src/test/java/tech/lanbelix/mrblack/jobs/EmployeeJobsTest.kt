package tech.lanbelix.mrblack.jobs

import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend
import tech.lanbelix.mrblack.jobs.EventJobsTest.Companion.signIn

/** Jobs 65-67: the employees list, inviting an employee, join requests and roles. */
@RunWith(RobolectricTestRunner::class)
class EmployeeJobsTest {
    companion object {
        fun member(venueId: Long, phone: String) = TestBackend.server.table("members").values.firstOrNull {
            it.get("venueId").asLong == venueId &&
                TestBackend.server.users()[it.get("userId").asLong]?.get("phoneNumber")?.asString == phone
        }

        fun roles(venueId: Long, phone: String) = member(venueId, phone)!!.getAsJsonArray("roles").map { it.asString }.sorted()

        /** A signed-in user asks to join the venue as staff with these roles, through the venue list's search. */
        fun requestToJoin(venueName: String, vararg roles: String) {
            Screen.tap("buttonAction4")
            Screen.type("search_venue_id", venueName.take(4)) // a part of the name: the field itself then shows no match
            Screen.tap(venueName)
            Screen.tap("send_request_employee_button_id")
            roles.forEach { Screen.tap(it) }
            Screen.tap("buttonSave")
            Screen.tap("OK")
        }
    }


    @Test
    fun employeesListAndInvite() { // jobs 65, 66
        val id = EventJobsTest.enterVenue("2025550663", "Oak Tavern")
        Screen.menu("Employees")
        assertEquals("Ann Lee", EventJobsTest.text("textName"))
        assertEquals("Roles: Owner", EventJobsTest.text("textRoles"))
        Screen.tap("buttonInvite")
        Screen.type("editPhone", "12")
        assertFalse(Screen.find("buttonInvite")!!.isEnabled)
        Screen.type("editPhone", "2025550664")
        Screen.tap("buttonInvite")
        Screen.tap("Server")
        Screen.tap("Bartender")
        Screen.tap("buttonInvite")
        // the invite link comes from Firebase Dynamic Links, which can't be reached here: the app says so
        assertNotNull(Screen.find("Can't create invite link"))
        assertNull(member(id, "2025550664"))
    }

    @Test
    fun approveAJoinRequest() { // job 67
        signIn("2025550665", "Olga Owner")
        val id = Journeys.createVenue("Pine Room")
        Journeys.setPaid(id)
        signIn("2025550666", "Bob Stone")
        requestToJoin("Pine Room", "Bartender", "Security")
        signIn("2025550667", "Cy Cole")
        requestToJoin("Pine Room", "Server")
        signIn("2025550665", "Olga Owner")
        Screen.pull("swipeRefreshLayout")
        Screen.tap("Pine Room")
        Screen.menu("Employees")
        // both requests are listed; Bob is approved with the roles he asked for
        assertNotNull(Screen.find("Cy Cole"))
        Screen.tap("Bob Stone")
        Screen.tap("buttonSave")
        Screen.tap("OK")
        assertEquals("APPROVED", member(id, "2025550666")!!.get("status").asString)
        assertEquals(listOf("BARTENDER", "SECURITY"), roles(id, "2025550666"))
        assertEquals("REQUESTED", member(id, "2025550667")!!.get("status").asString)
    }
}
