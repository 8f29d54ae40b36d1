package tech.lanbelix.mrblack.jobs

import tech.lanbelix.mrblack.jobs.VenueJobsTest.Companion.member
import android.content.Intent
import android.net.Uri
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

/** Jobs 65-68: the employees list, inviting an employee, join requests, roles and invitations, promoters. */
@RunWith(RobolectricTestRunner::class)
class EmployeeJobsTest {
    companion object {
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

        /** Someone signs in elsewhere, opens a promo company and asks to promote the venue; the company's id. */
        fun promoCompanyAsks(venueId: Long, phone: String, name: String): Long {
            val key = VenueSeed.signIn(phone)
            val promo = VenueSeed.call("POST", "/api/v1/venue/signup?venueType=PROMOTER", key,
                """{"name":"$name","address":"3 Oak St","city":"Austin","country":"United States"}""")!!.get("id").asLong
            VenueSeed.call("POST", "/api/v1/venue/$venueId/promoter?promoterId=$promo", key)
            return promo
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
        listOf("Server", "Bartender").forEach { Screen.scroll("recyclerRoles", it); Screen.tap(it) }
        Screen.tap("buttonInvite")
        assertNotNull(Screen.find("An invitation to join Oak Tavern has been sent to +12025550664."))
        Screen.tap("OK")
        // the invitation is stored with the code of its short link, and that link opens the invited person's welcome
        val invited = member(id, "+12025550664")!!
        assertEquals("INVITED", invited.get("status").asString)
        assertEquals(listOf("BARTENDER", "SERVER"), roles(id, "+12025550664"))
        Journeys.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://invite.example/" + invited.get("link").asString)).putExtra("clearApiKey", true))
        if (Screen.find("radioButtonAgree") != null) {
            Screen.tap("radioButtonAgree")
            Screen.tap("buttonProceed")
        }
        assertEquals("You have been invited to Oak Tavern", EventJobsTest.text("textWelcome"))
        signIn("2025550664", "Ben Cole") // the number as the sign-in screen asks for it: the invited person
        assertEquals("APPROVED", member(id, "+12025550664")!!.get("status").asString)
        assertNotNull(Screen.find("Oak Tavern"))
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
        // an invitation the owner sent before (what the invite screen sends once it has its link)
        VenueSeed.call("PUT", "/api/v1/venue/$id/user/invite", VenueSeed.appKey(), """{"phoneNumber":"2025750001","roles":["BUSSER"],"permissions":[]}""")
        Screen.pull("swipeRefreshLayout")
        Screen.tap("Pine Room")
        Screen.menu("Employees")
        // both requests are listed; Bob is approved with the roles he asked for and one more the owner adds
        assertNotNull(Screen.find("Cy Cole"))
        Screen.tap("Bob Stone")
        Screen.scroll("recyclerRoles", "Server")
        Screen.tap("Server")
        Screen.tap("buttonSave")
        Screen.tap("OK")
        assertEquals("APPROVED", member(id, "2025550666")!!.get("status").asString)
        assertEquals(listOf("BARTENDER", "SECURITY", "SERVER"), roles(id, "2025550666"))
        assertEquals("REQUESTED", member(id, "2025550667")!!.get("status").asString)
        // the invitation is sent once more, then cancelled
        Screen.tap("Requesting")
        // a resend that fails (no network) takes its progress off the screen
        try {
            Screen.network(false)
            Screen.tap("buttonResend")
            assertNull(Screen.find("progressBar1"))
            Screen.tap("OK")
        } finally {
            Screen.network(true)
        }
        Screen.tap("buttonResend")
        assertEquals(2, TestBackend.server.table("sent").values.count { it.get("to").asString == "2025750001" })
        Screen.tap("buttonDelete")
        assertNull(member(id, "2025750001"))
    }

    @Test
    fun promoters() { // job 68
        val id = EventJobsTest.enterVenue("2025750002", "H5 Elm Hall")
        val owls = promoCompanyAsks(id, "2025750003", "H5 Owls")
        val larks = promoCompanyAsks(id, "2025750004", "H5 Larks")
        fun link(promo: Long) = TestBackend.server.table("promoterLinks").values
            .firstOrNull { it.get("venueId").asLong == id && it.get("promoterId").asLong == promo }?.get("status")?.asString
        Screen.menu("Employees")
        Screen.tap("Requesting")
        Screen.tap("H5 Larks")
        Screen.tap("buttonDecline")
        assertNull(link(larks))
        Screen.tap("Requesting")
        Screen.tap("H5 Owls")
        Screen.tap("buttonSave")
        assertEquals("APPROVED", link(owls))
        // the promoters page lists the company; its menu takes it off the venue and brings it back
        Screen.tap("Promoters")
        assertNotNull(Screen.find("H5 Owls"))
        Screen.tap("buttonPromo")
        Screen.tap("Delete")
        assertEquals("PREVIOUS", link(owls))
        Screen.tap("buttonPromo")
        Screen.tap("Restore")
        assertEquals("APPROVED", link(owls))
    }
}
