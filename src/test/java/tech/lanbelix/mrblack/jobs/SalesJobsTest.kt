package tech.lanbelix.mrblack.jobs

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend

@RunWith(RobolectricTestRunner::class)
class SalesJobsTest {

    private fun firstEdit(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstEdit(g.getChildAt(it)) } }

    /** Types a net sale into the bartender's field and presses Enter, as the keyboard does. */
    private fun enterBarSale(value: String) {
        val edit = firstEdit(Screen.find("miscLL")!!)!!
        edit.requestFocus()
        edit.setText(value)
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        Screen.settle()
    }

    /** Jobs 57 and 58: a bartender sees tonight's reservations assigned to them and enters the bar's net sales. */
    @Test
    fun assignmentsAndMiscSales() {
        val vid = VenueSeed.staffInVenue("2025550558", "H5 Bar Hall", "2025550559", "Bea Bar", "BARTENDER")
        val staffId = TestBackend.server.users().values.first { it.get("phoneNumber")?.asString == "2025550559" }.get("id").asLong
        for ((guest, phone) in listOf("Ivy Lane" to "2025550582", "Max Reed" to "2025550583")) {
            VenueSeed.call("POST", "/api/v1/reservation", VenueSeed.ownerKey, """{"venueId":$vid,"eventId":${VenueSeed.tonight(vid)},""" +
                """"guestFullName":"$guest","guestInfo":{"fullName":"$guest","phoneNumber":"$phone"},"bottleService":"NONE",""" +
                """"status":"APPROVED","guestsNumber":2,"staff":[{"id":$staffId}]}""")
        }
        assertTrue(Screen.menu("My Assignments"))
        assertNotNull(Screen.find("Ivy Lane"))
        enterBarSale("0")
        assertTrue(TestBackend.server.table("misc").values.none { it.get("venueId").asLong == vid })
        enterBarSale("250")
        assertEquals("\$250", firstEdit(Screen.find("miscLL")!!)!!.text.toString())
        val sale = TestBackend.server.table("misc").values.single { it.get("venueId").asLong == vid }
        assertEquals("BAR_SALE", sale.get("type").asString)
        assertEquals(250, sale.get("total").asInt)
    }

    /** Jobs 59 and 60: the venue's menu items (seeded: no endpoint creates them), a new comp sent to a guest, moved on. */
    @Test
    fun createSendAndMoveComps() {
        val vid = Journeys.enterOwnVenue("2025550554", "H5 Comps Bar")
        val items = TestBackend.server.nomenclatures()
        items[55401] = JsonParser.parseString("""{"id":55401,"venueId":$vid,"name":"Champagne","size":1,"price":90,"categoryTO":{"id":1,"name":"Bottles"}}""").asJsonObject
        items[55402] = JsonParser.parseString("""{"id":55402,"venueId":$vid,"name":"Mojito","size":1,"price":12,"categoryTO":{"id":2,"name":"Cocktails"}}""").asJsonObject
        assertTrue(Screen.menu("Comps"))
        Screen.tap("button_qr_code")
        Screen.tap("buttonNext")
        assertNotNull(Screen.find("Champagne"))
        Screen.tap("Mojito")
        Screen.tap("buttonNext")
        assertEquals("\$12", (Screen.find("textCost") as TextView).text.toString())
        assertFalse(Screen.find("buttonSend")!!.isEnabled)
        Screen.type("editTextName", "Dana Fox")
        Screen.type("customPhoneEditText", "2025550590")
        Screen.tap("buttonSend")
        assertEquals("Dana Fox", (Screen.find("textName2") as TextView).text.toString())
        Screen.tap("buttonChangeState")
        val comp = TestBackend.server.table("comps").values.single { it.get("venueId").asLong == vid }
        assertEquals("REQUESTED", comp.get("complimentStatus").asString)
        assertEquals("Mojito", comp.getAsJsonObject("nomenclatureTO").get("name").asString)
    }
}
