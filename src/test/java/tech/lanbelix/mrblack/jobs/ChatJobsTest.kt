package tech.lanbelix.mrblack.jobs

import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend
import java.time.LocalDate

/**
 * Set-up steps the jobs of guest chat, sales and the door share: what the stand-in's REST flow does for people who are
 * not the one at the screen (a reservation booked elsewhere, an owner who invites door or bar staff).
 */
object VenueSeed {
    /** The key of the last owner [staffInVenue] signed in. */
    var ownerKey = ""

    /** The API key the app under test holds (the signed-in user's). */
    fun appKey(): String = RuntimeEnvironment.getApplication()
        .getSharedPreferences("MrBlack_preferenceDataKey", 0).getString("api_key", null)!!

    fun call(method: String, path: String, key: String?, body: String? = null): JsonObject? =
        JsonParser.parseString(Journeys.call(method, path, body, key)).takeIf { it.isJsonObject }?.asJsonObject

    /** Signs [phone] in through the stand-in's REST flow (the SMS code, then the key), as another phone would; the key. */
    fun signIn(phone: String): String {
        call("GET", "/api/v1/user/secure/code?phoneNumber=$phone", null)
        return call("GET", "/api/v1/user/api_key?phoneNumber=$phone&securityCode=${TestBackend.server.lastCode(phone)}", null)!!.get("apiKey").asString
    }

    /** Tonight's event of the venue (the one the app shows first). */
    fun tonight(venueId: Long): Long = TestBackend.server.table("events").values.first {
        it.get("venueId").asLong == venueId && LocalDate.parse(it.get("date").asString).dayOfWeek == Journeys.tonight().dayOfWeek
    }.get("id").asLong

    /** A guest's approved reservation for tonight, booked with the signed-in user's key; returns its id. */
    fun reservation(venueId: Long, guest: String, phone: String, guests: Int = 4): Long = call(
        "POST", "/api/v1/reservation", appKey(),
        """{"venueId":$venueId,"eventId":${tonight(venueId)},"guestFullName":"$guest","guestInfo":{"fullName":"$guest",""" +
            """"phoneNumber":"$phone"},"guestContactInfo":{"phoneNumber":"$phone"},"bottleService":"TABLE","status":"APPROVED","guestsNumber":$guests}"""
    )!!.get("id").asLong

    /**
     * An owner (signed in through the stand-in's REST flow) opens a paid venue with tonight's event and invites
     * [staffPhone] with [roles]; the staff member then signs in through the app and enters the venue. Returns its id.
     */
    fun staffInVenue(ownerPhone: String, venueName: String, staffPhone: String, staffName: String, vararg roles: String): Long {
        val key = signIn(ownerPhone)
        val day = Journeys.tonight().dayOfWeek
        val venue = call("POST", "/api/v1/venue/custom", key, """{"name":"$venueName","address":"9 Side St","city":"Austin",""" +
            """"country":"United States","currency":"USD","capacity":100,"events":[{"dayOfWeek":"$day"}]}""")!!
        val id = venue.get("id").asLong
        ownerKey = key
        Journeys.setPaid(id)
        val list = roles.joinToString(",") { "\"$it\"" }
        call("PUT", "/api/v1/venue/$id/user/invite", key, """{"phoneNumber":"$staffPhone","roles":[$list],"permissions":[]}""")
        Journeys.signIn(staffPhone, staffName)
        Screen.pull("swipeRefreshLayout")
        Screen.tap(venueName)
        return id
    }

}

@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private fun chat(venueId: Long) =
        TestBackend.server.table("chat").values.filter { it.get("venueId").asLong == venueId }.map { it.get("message").asString }

    /** Jobs 52, 53, 56: the owner texts a guest about tonight's reservation, saves and uses a snippet, opens the guest card. */
    @Test
    fun chatWithGuest() {
        val vid = Journeys.enterOwnVenue("2025550555", "H5 Chat Club")
        VenueSeed.reservation(vid, "Rita Moss", "2025550581")
        Screen.pull("refreshLayout")
        Screen.tap("buttonApproved")
        Screen.tap("buttonMessages")
        Screen.tap("buttonSend")
        Screen.type("viewChatInput", "Your table is ready at 11")
        Screen.tap("buttonSend")
        assertEquals(listOf("Your table is ready at 11"), chat(vid))
        assertNotNull(Screen.find("Your table is ready at 11"))
        TestBackend.server.guestSms("2025550581", "Great, see you then")
        Screen.settle(3000)
        println("reply on screen: " + (Screen.find("Great, see you then") != null))
        // the chat reads down from the day's date header, oldest message first
        fun top(key: String) = IntArray(2).also { Screen.find(key)!!.getLocationOnScreen(it) }[1]
        assertTrue(top("textDate") < top("Your table is ready at 11") && top("Your table is ready at 11") < top("Great, see you then"))
        Screen.tap("buttonSnippet")
        Screen.tap("buttonAdd")
        Screen.type("editName", "Dress code")
        assertFalse(Screen.find("buttonSave")!!.isEnabled)
        Screen.type("editMessage", "Smart casual, no sneakers")
        Screen.tap("buttonSave")
        Screen.settle(1500) // the saved snippet comes back from the server into the list
        Screen.tap("Smart casual, no sneakers")
        Screen.settle(1500)
        Screen.tap("buttonSend")
        Screen.settle(1500)
        assertEquals("Smart casual, no sneakers", chat(vid).last())
        assertEquals("Dress code", TestBackend.server.table("snippets").values.single { it.get("venue_id").asLong == vid }.get("name").asString)
        Screen.tap("textShortName")
        assertEquals("Rita Moss", (Screen.find("textName") as TextView).text.toString())
        assertEquals("2025550581", (Screen.find("textPhone") as TextView).text.toString())
        Screen.tap("buttonClose")
    }

    /** Job 54: a deposit for a phone-only guest needs Stripe first; the connect page opens with the venue as its state. */
    @Test
    fun depositAsksToConnectStripe() {
        val vid = Journeys.enterOwnVenue("2025730001", "H3 Deposit Lounge")
        VenueSeed.reservation(vid, "Lena Ortiz", "2025730002")
        Screen.pull("refreshLayout")
        Screen.tap("buttonApproved")
        Screen.tap("buttonMessages")
        assertNull(Screen.find("buttonWebformLink"))
        Screen.tap("buttonDeposit")
        assertEquals("Deposits", (Screen.find("textTitle") as TextView).text.toString())
        Screen.tap("buttonConnect")
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data!!
        assertEquals("connect.stripe.com", page.host)
        assertEquals("$vid", page.getQueryParameter("state"))
        assertNull(TestBackend.server.venues()[vid]!!.get("stripeConnectId"))
        assertNotNull(Screen.find("buttonConnect"))
    }
}
