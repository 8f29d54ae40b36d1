/*
 * Calls StringFormatter's functions directly and compares their results. The time tests run both
 * ways: false turns server time into 12-hour text, and true turns it back into 24-hour "HH:mm".
 * Null or unreadable input gives empty text. The other tests cover joining and splitting hour and
 * minute, date patterns, money, tag colours, role names and full names.
 */
package tech.lanbelix.mrblack.ui.utils

import android.app.Application
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringFormatterTest {

    @Test
    fun serverTimeIsShownWithAmPm() {
        // "20:30" becomes "08:30 PM". A trailing seconds part is accepted: "09:05:00" becomes
        // "09:05 AM".
        assertEquals("08:30 PM", StringFormatter.formatTime("20:30", false))
        assertEquals("09:05 AM", StringFormatter.formatTime("09:05:00", false))
    }

    @Test
    fun shownTimeGoesBackToServerForm() {
        // Lowercase "am" is read too, and 12 AM becomes hour 00. Input that is already 24-hour
        // loses only its seconds.
        assertEquals("20:30", StringFormatter.formatTime("08:30 PM", true))
        assertEquals("00:15", StringFormatter.formatTime("12:15 am", true))
        assertEquals("20:30", StringFormatter.formatTime("20:30:00", true))
    }

    @Test
    fun emptyOrUnreadableTimeGivesEmptyText() {
        assertEquals("", StringFormatter.formatTime(null, false))
        assertEquals("", StringFormatter.formatTime("", true))
        assertEquals("", StringFormatter.formatTime("soon", false))
    }

    @Test
    fun timeIsJoinedAndSplit() {
        assertEquals("09:05", StringFormatter.joinTime(9, 5))
        // Splitting reads 12-hour text and returns the 24-hour hour, so "08:30 PM" gives 20.
        // Unreadable text gives 0.
        assertEquals(20, StringFormatter.separateTimeHours("08:30 PM"))
        assertEquals(30, StringFormatter.separateTimeMinutes("08:30 PM"))
        assertEquals(0, StringFormatter.separateTimeHours("?"))
    }

    @Test
    fun dateUsesThePattern() {
        // 5 March 2024 with "dd/MM/yyyy" gives "05/03/2024". A null date gives empty text.
        assertEquals("05/03/2024", StringFormatter.formatDate(DateTime(2024, 3, 5, 10, 0), "dd/MM/yyyy"))
        assertEquals("", StringFormatter.formatDate(null, "dd/MM/yyyy"))
    }

    @Test
    fun moneyHasTwoDecimals() {
        // The symbol goes in front of the amount, which is always shown with two decimals: 12.5
        // gives "$12.50".
        assertEquals("$12.50", StringFormatter.formattedValueOfMoney("$", 12.5))
        assertEquals("7.00", StringFormatter.formattedValueOfMoney("", 7.0))
    }

    @Test
    fun tagColourMovesAlphaToTheFront() {
        // The last two hex digits move to the front: "FF000080" becomes "80FF0000".
        assertEquals("80FF0000", StringFormatter.getTagBackgroundColor("FF000080"))
    }

    @Test
    fun rolesAndNames() {
        assertEquals("Manager", StringFormatter.stringToFirstCapitalized("MANAGER"))
        // Underscores become spaces, and only the first letter stays capital.
        assertEquals("Door staff", StringFormatter.stringToFirstCapitalized("DOOR_STAFF"))
        // The first 2 roles are shown, and the rest are counted: 3 roles with a limit of 2 give
        // "+1". A null list gives empty text.
        assertEquals("Owner, Manager +1", StringFormatter.multiRoleFormer(listOf("OWNER", "MANAGER", "HOST"), 2))
        assertEquals("", StringFormatter.multiRoleFormer(null, 2))
        // The first word is the first name. The remaining words are joined as the second part, and
        // the double space does not add an empty word. A single word gives an empty second part.
        val name = StringFormatter.splitFullName("John  Smith Jr")
        assertEquals("John", name.first)
        assertEquals("Smith Jr", name.second)
        assertEquals("", StringFormatter.splitFullName("Cher").second)
    }
}
