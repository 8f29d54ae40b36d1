package tech.lanbelix.mrblack.jobs

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend

/** Jobs 2-4: phone + SMS sign-in, the terms, a name for a new user; then the (empty) venue list. */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {
    @Test
    fun newUserSignsInAndReachesTheVenueList() {
        val server = TestBackend.server
        TestBackend.launch()
        // the terms first: proceed stays off until the user agrees
        assertFalse(Screen.find("buttonProceed")!!.isEnabled)
        Screen.tap("radioButtonAgree")
        Screen.tap("buttonProceed")
        Screen.tap("buttonContinue")
        // an empty phone number is refused: the button stays off
        assertFalse(Screen.find("buttonGetStarted")!!.isEnabled)
        Screen.type("editPhone", "2025550147")
        assertTrue(Screen.find("buttonGetStarted")!!.isEnabled)
        Screen.tap("buttonGetStarted")
        val code = server.lastCode("2025550147")
        assertNotNull("the server sent a code", code)
        Screen.type("editSmsCode", code)
        Screen.type("editName", "Ann Lee")
        Screen.tap("buttonProceed")
        assertTrue(server.users().values.any { it.get("fullName")?.asString == "Ann Lee" })
        // the (empty) venue list, with its ways to create or join
        assertEquals("No results found", (Screen.find("textDescription") as TextView).text.toString())
        Screen.tap("Promo companies")
        assertNotNull(Screen.find("buttonCreatePromo"))
    }
}
