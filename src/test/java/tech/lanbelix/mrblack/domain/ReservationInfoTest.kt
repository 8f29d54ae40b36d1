/*
 * A plain Gson with no adapters registered here parses JSON strings into ReservationInfo and
 * EODReservationInfo. The checks compare the typed properties that result, and one test serialises
 * an object back to JSON and reads its keys. The JSON keys differ from the property names:
 * "status" feeds resoStatus and "bottleService" feeds bottleServiceEnum.
 */
package tech.lanbelix.mrblack.domain

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.EODReservationInfo
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.enums.PaymentMethodEnum

/** Enum fields travel as constant names: read leniently from the server, written back by name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReservationInfoTest {

    private val gson = Gson()

    @Test
    fun serverNamesBecomeEnumsAndUnknownOnesNull() {
        // The lowercase "in_review" still becomes IN_REVIEW, so status names are matched without
        // regard to case.
        val reso = gson.fromJson(
            """{"status":"in_review","previousStatus":"APPROVED","bottleService":"TABLE","paymentMethod":"CASH"}""",
            ReservationInfo::class.java
        )
        assertEquals(ReservationStatus.IN_REVIEW, reso.resoStatus)
        assertEquals(ReservationStatus.APPROVED, reso.resoPreviousStatus)
        assertEquals(BottleServiceTypeEnum.TABLE, reso.bottleServiceEnum)
        assertEquals(PaymentMethodEnum.CASH, reso.paymentMethodEnum)

        // "LOST" matches no ReservationStatus constant and gives null instead of an error; the
        // missing bottleService also stays null.
        val guestList = gson.fromJson("""{"status":"LOST"}""", ReservationInfo::class.java)
        assertNull(guestList.resoStatus)
        assertNull(guestList.bottleServiceEnum)
    }

    @Test
    fun enumsAreSentByConstantNameNotLabel() {
        val reso = ReservationInfo().apply {
            resoStatus = ReservationStatus.NO_SHOW
            bottleServiceEnum = BottleServiceTypeEnum.STANDUP
        }
        // Parsed back into a JsonObject so the test can read the raw values written under each
        // key.
        val json = JsonParser.parseString(gson.toJson(reso)).asJsonObject
        assertEquals("NO_SHOW", json["status"].asString)
        assertEquals("STANDUP", json["bottleService"].asString)
    }

    @Test
    fun endOfDayRowWithoutTagsOrPhotosConverts() {
        // The JSON has no tags or photos, yet both the converted ReservationInfo and eod itself
        // expose empty lists rather than null.
        val eod = gson.fromJson("""{"id":4,"status":"COMPLETED","bottleService":"TABLE"}""", EODReservationInfo::class.java)
        val reso = eod.toReservationInfo()
        assertEquals(listOf<String>(), reso.tags)
        assertEquals(listOf<String>(), reso.photos)
        assertEquals(listOf<String>(), eod.photos)
    }
}
