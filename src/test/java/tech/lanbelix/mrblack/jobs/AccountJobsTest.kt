package tech.lanbelix.mrblack.jobs

import android.graphics.Bitmap
import android.widget.Checkable
import android.widget.TextView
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
import tech.lanbelix.mrblack.di.controller.AppController
import java.io.File

/** Jobs 19-21, 82, 83: profile and photo, account settings, the smartwatch login, the version row, associated venues. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private fun text(key: String) = (Screen.find(key) as TextView).text.toString()
    private fun all(id: String) = Screen.visible().filter { Screen.idName(it) == id }
    /** The user who signed in with this (US) number, which the app sends in international form. */
    private fun user(phone: String) = TestBackend.server.users().values.firstOrNull { it.get("phoneNumber")?.asString == "+1$phone" }

    /** Jobs 82, 21 (owner, no watch feature), 19: the version row, the watch access screen, the profile, its photo, logout. */
    @Test
    fun versionWatchAccessProfilePhotoAndLogout() {
        Journeys.enterOwnVenue("2025550226", "H2 Account")
        assertTrue(Screen.menu("Version 1.9.12"))
        assertEquals("Snapshot", AccountSteps.title())
        Screen.openDrawer()
        Screen.tap("smartWatchLoginButton")
        assertEquals("Smart watch login is not turned on for this venue.", text("text"))
        Screen.back() // the side menu stays open over the screen
        Screen.tap("okButton")

        Screen.openDrawer()
        Screen.tap("name_family_text_id")
        Screen.type("editFullName", "Ann Fox")
        // a save that fails (the device offline) leaves the stored user as it was
        val storedName = AppController.dataSource!!.user.fullName
        Screen.network(false)
        Screen.tap("buttonSave")
        Screen.network(true)
        assertEquals(storedName, AppController.dataSource!!.user.fullName)
        Screen.tap("OK")
        Screen.type("editEmail", "ann.fox@example.com")
        Screen.tap("buttonSave")
        assertEquals("Ann Fox", user("2025550226")!!.get("fullName").asString)
        assertEquals("ann.fox@example.com", user("2025550226")!!.get("email").asString)
        Screen.openDrawer()
        assertEquals("Ann Fox", text("name_family_text_id"))
        Screen.back()

        AccountSteps.pickImage("imagePhoto")
        assertTrue(user("2025550226")!!.get("userpic")?.asString.orEmpty().isNotEmpty())

        Screen.tap("buttonLogout")
        assertNotNull(Screen.find("buttonContinue"))
        // signed in again: on the venue list (no venue entered) the side menu's name opens the profile
        Screen.tap("buttonContinue")
        Screen.type("editPhone", "2025550226")
        Screen.tap("buttonGetStarted")
        Screen.type("editSmsCode", TestBackend.server.lastCode("2025550226"))
        Screen.openDrawer()
        Screen.tap("name_family_text_id")
        assertEquals("Ann Fox", text("editFullName"))
    }

    /** Job 20 before any venue (the venue list's menu): notification toggles saved and read back; deleting the account, cancelled once, then done. */
    @Test
    fun accountSettingsAndDeleteAccount() {
        Journeys.signIn("2025550227")
        Screen.tap("buttonAction1")
        Screen.tap("name_family_text_id")
        Screen.tap("buttonAction4")
        Screen.tap("buttonSwitch", 2) // RSVP
        Screen.tap("buttonSwitch", 4) // SMS messages
        Screen.back()
        Screen.tap("buttonAction4")
        assertEquals(listOf(true, false, true, false, true), all("buttonSwitch").map { (it as Checkable).isChecked })

        Screen.tap("buttonDelete")
        assertEquals("Delete your account? This cannot be undone.", text("textMessage"))
        Screen.tap("Cancel")
        assertNotNull(user("2025550227"))
        Screen.tap("buttonDelete")
        Screen.tap("Delete")
        assertNull(user("2025550227"))
        assertNotNull(Screen.find("buttonContinue"))
    }

    /** Job 21: a bartender sees no watch button until the venue has the watch feature; then the QR code shows. */
    @Test
    fun watchLoginQrForBartender() {
        val id = VenueSeed.staffInVenue("2025550228", "H2 Watch", "2025550229", "Max Reed", "BARTENDER")
        Screen.openDrawer()
        assertNull(Screen.find("smartWatchLoginButton"))
        TestBackend.server.venues().getValue(id).addProperty("watchFeature", true) // the venue's add-on, as billing sets it
        Screen.tap("my_venues_relative_button")
        Screen.pull("swipeRefreshLayout")
        Screen.tap("H2 Watch")
        Screen.openDrawer()
        Screen.tap("smartWatchLoginButton")
        assertNotNull(Screen.find("dialogImage"))
        assertTrue(TestBackend.server.table("watchLogins").values.any { it.get("venueId").asLong == id })
    }

    /** Job 83: a promoter creates a promo company (a required field left empty once) and asks two venues to join it. */
    @Test
    fun associatedVenuesOfPromoter() {
        Journeys.signIn("2025760001")
        Journeys.createVenue("H6 Club")
        Journeys.createVenue("H6 Lounge")
        Journeys.signIn("2025550230")
        Screen.tap("Promo companies")
        Screen.tap("buttonCreatePromo")
        Screen.type("address", "5 Promo St")
        assertFalse(Screen.find("save_button")!!.isEnabled) // required fields still empty
        val promoId = AccountSteps.promoCompany("H2 Promo Co")
        assertEquals("PROMOTER", TestBackend.server.venues().getValue(promoId).get("venueType").asString)
        assertTrue(Screen.menu("Associated Venues"))
        assertEquals("Associated venues", AccountSteps.title())
        Screen.tap("buttonAction4")
        assertEquals("Add venue", AccountSteps.title())
        Screen.type("search_venue_id", "H6 Nowhere") // no venue has this name
        assertNotNull(Screen.find("No results found"))
        Screen.tap("buttonLeft")
        AccountSteps.associate("H6 Club")
        AccountSteps.associate("H6 Lounge")
        assertEquals(listOf("H6 Club", "H6 Lounge"), all("promoterTitle").map { (it as TextView).text.toString() })
        assertEquals(listOf("Requested", "Requested"), all("promoterStatus").map { (it as TextView).text.toString() })
        val asked = TestBackend.server.table("promoterLinks").values.filter { it.get("promoterId").asLong == promoId }
        assertEquals(listOf("REQUESTED", "REQUESTED"), asked.map { it.get("status").asString })
        // an owner enters a venue and logs out; the company, tapped on the list, sets up its own side menu
        Journeys.enterOwnVenue("2025760002", "H6 Bar")
        Screen.openDrawer()
        Screen.tap("name_family_text_id")
        Screen.tap("buttonLogout")
        Screen.tap("buttonContinue")
        Screen.type("editPhone", "2025550230")
        Screen.tap("buttonGetStarted")
        Screen.type("editSmsCode", TestBackend.server.lastCode("2025550230"))
        Screen.tap("Promo companies")
        Screen.tap("H2 Promo Co")
        Screen.openDrawer()
        assertEquals("H2 Promo Co", text("menu_venue_tv"))
        assertTrue(Screen.menu("Associated Venues"))
    }
}

/** Steps the account, dashboard, report and settings tests share. */
object AccountSteps {
    /** Picks a photo from the library for the screen's image button; [ok] false: the picker is closed without one. */
    fun pickImage(button: String, ok: Boolean = true) {
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Screen.tap(button)
        Screen.tap("Photo Library")
        Screen.answerPermission(true) // the system asks the first time
        assertTrue(Screen.pick(if (ok) picked else null))
    }

    /** On the promo companies tab's new-company form: fills it in and saves; the new company's id. */
    fun promoCompany(name: String): Long {
        Screen.type("address", "5 Promo St")
        Screen.type("operating_name", name)
        Screen.type("city", "Austin")
        Screen.type("state", "TX")
        Screen.type("country", "United States")
        Screen.type("postal_code", "73301")
        Screen.type("email", "promo@example.com")
        Screen.type("customFlagPhone", "2025550231")
        Screen.tap("save_button")
        return TestBackend.server.venues().values.last { it.get("name").asString == name }.get("id").asLong
    }

    /** From the associated venues: "+", the venue searched by its name, its info screen, the request. */
    fun associate(venueName: String) {
        Screen.tap("buttonAction4")
        Screen.type("search_venue_id", venueName)
        Screen.tap(venueName)
        Screen.tap("send_request_employee_button_id")
    }

    /** The toolbar's title on the screen. */
    fun title(): String = Screen.visible().filter { Screen.idName(it) == "textTitle" }.first { v ->
        generateSequence(v.parent as? android.view.View) { it.parent as? android.view.View }.any { Screen.idName(it) == "viewToolbar" }
    }.let { (it as TextView).text.toString() }
}
