package tech.lanbelix.mrblack.jobs

import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.ui.fragments.welcome.WelcomeFragment
import tech.lanbelix.mrblack.jobs.VenueJobsTest.Companion.show
import tech.lanbelix.mrblack.jobs.Journeys.start
import tech.lanbelix.mrblack.jobs.VenueJobsTest.Companion.text

/** Jobs 1-9: start, sign-in and the session. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    private val server = TestBackend.server

    @Test
    fun signInWithTheCodeTermsAndNameThenStartAgain() { // jobs 3, 2, 4, 5, 9, 1
        start(Intent().putExtra("clearApiKey", true))
        assertFalse(Screen.find("buttonProceed")!!.isEnabled) // the terms: proceed stays off until agreed
        Screen.tap("radioButtonAgree")
        Screen.tap("buttonProceed")
        Screen.tap("buttonContinue")
        assertFalse(Screen.find("buttonGetStarted")!!.isEnabled) // no phone yet
        Screen.type("editPhone", "2025550110")
        Screen.tap("buttonGetStarted")
        val code = server.lastCode("2025550110")
        Screen.type("editSmsCode", if (code == "0000") "1111" else "0000")
        assertNotNull(Screen.find("Invalid security code"))
        Screen.tap("OK")
        Screen.type("editSmsCode", code)
        assertFalse(Screen.find("buttonProceed")!!.isEnabled) // a blank name is refused
        Screen.type("editName", "Stella Start")
        Screen.tap("buttonProceed")
        val user = server.users().values.single { it.get("phoneNumber")?.asString == "+12025550110" } // the number in international form
        assertEquals("Stella Start", user.get("fullName").asString)
        assertEquals("FCM", user.get("tokenType").asString) // the device registered; no push service gives no token
        assertNull(Screen.find("A new version")) // remote config is out of reach: no update prompt
        Journeys.createVenue("Restart Bar")
        // a second start goes straight to the venue list of the stored user
        start()
        assertNull(Screen.find("buttonContinue"))
        assertNotNull(Screen.find("Restart Bar"))
    }

    @Test
    fun invitationLinkPrefillsTheWelcome() { // job 6
        start(Intent().putExtra("clearApiKey", true)) // nobody is signed in on the device
        assertTrue(Screen.open("https://invite.example/?phone=2025550112&venueName=Harbor%20Club&venueId=5"))
        if (Screen.find("radioButtonAgree") != null) {
            Screen.tap("radioButtonAgree")
            Screen.tap("buttonProceed")
        }
        assertEquals("You have been invited to Harbor Club", text("textWelcome"))
        val welcome = generateSequence(FragmentManager.findFragment<Fragment>(Screen.find("textWelcome")!!)) { it.parentFragment }
            .filterIsInstance<WelcomeFragment>().first()
        assertEquals(5L, welcome.requireArguments().getLong("inviteVenueIdKey", -1))
        Screen.tap("buttonContinue")
        assertTrue(Screen.visible().filterIsInstance<EditText>().any { it.text.filter(Char::isDigit).endsWith("2025550112") })
        Screen.tap("buttonGetStarted")
        assertNotNull(server.lastCode("2025550112"))
    }

    @Test
    fun pushOpensItsScreenAndOfflineShowsStoredVenues() { // jobs 7, 8
        Journeys.signIn("2025550113", "Nico Night")
        val id = Journeys.createVenue("Pager Lounge")
        Journeys.setPaid(id)
        Screen.pull("swipeRefreshLayout")
        Screen.tap("Pager Lounge")
        // a server of the venue asks on another phone for a table: the stand-in pushes it to the owner, signed in
        // here, and the tapped notification opens the request
        VenueSeed.call("PUT", "/api/v1/venue/$id/user/invite", VenueSeed.appKey(), """{"phoneNumber":"2025830001","roles":["SERVER"],"permissions":[]}""")
        val staff = VenueSeed.signIn("2025830001")
        val event = TestBackend.server.table("events").getValue(VenueSeed.tonight(id))
        val pia = VenueSeed.call("POST", "/api/v1/reservation", staff, """{"venueId":$id,"eventId":${event.get("id")},"reservationDate":${event.get("date")},""" +
            """"guestFullName":"Pia Page","guestsNumber":2,"bottleService":"TABLE","guestInfo":{"firstName":"Pia","lastName":"Page","phoneNumber":"2025830002"}}""")!!.get("id").asLong
        Screen.settle()
        assertTrue(Screen.notification())
        assertEquals("Pia" to "Page", text("editGuestFirstName") to text("editGuestLastName"))
        assertNull(Screen.find("textOffline"))
        // the guest texts on the reservation the owner leads: its chat opens; a staff message (no reservation): the night
        val owner = AppController.dataSource!!.user.id
        VenueSeed.call("PUT", "/api/v1/reservation/$pia/assignLead?userId=$owner", staff)
        Screen.settle()
        server.guestSms("2025830002", "Running ten minutes late")
        Screen.settle()
        assertTrue(Screen.notification())
        assertNotNull(Screen.find("Running ten minutes late"))
        VenueSeed.call("PUT", "/api/v1/customMessages/send", staff, """{"venueId":$id,"userIds":[$owner],"message":"Doors open at 9"}""")
        Screen.settle()
        assertTrue(Screen.notification())
        assertNotNull(Screen.find("Snapshot"))
        // a guest-list venue (no bottle service); with Profile's "Offline reservations" on, its list is kept
        server.venues().getValue(id).addProperty("hasBS", false)
        Journeys.call("POST", "api/v1/reservation?approved=true", """{"venueId":$id,"eventId":${event.get("id")},"guestFullName":"Lou Fox","guestsNumber":2,"bottleService":"NONE"}""")
        Screen.openDrawer()
        Screen.tap("name_family_text_id")
        Screen.tap("buttonSwitch")
        Screen.openDrawer()
        Screen.tap("my_venues_relative_button")
        Screen.pull("swipeRefreshLayout")
        Screen.tap("Pager Lounge")
        assertNotNull(Screen.find("Lou Fox"))
        // the network drops: the stored venues show, marked offline, and the venue's stored reservations
        try {
            Screen.network(false)
            start()
            assertNotNull(Screen.find("textOffline"))
            assertNotNull(Screen.find("Pager Lounge"))
            Screen.tap("Pager Lounge")
            assertNotNull(Screen.find("Lou Fox"))
            assertFalse(Screen.menu("Employees")) // the venue's offline side menu
            assertEquals("Pager Lounge", text("menu_venue_tv"))
        } finally {
            Screen.network(true)
        }
    }
}
