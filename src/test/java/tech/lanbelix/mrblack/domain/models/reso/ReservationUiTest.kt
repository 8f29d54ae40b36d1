/*
 * One PENDING reservation parsed with Gson is shared by every test. staff() builds a Venue with a
 * single role and an APPROVED request status. pendingFor() passes that venue, through a
 * RolesHelper and its venueRoles, to PendingUi.toPendingUi. The tests check the row's fields and
 * how the role and the communications flag change the shortcuts and notes. The en-rUS qualifier
 * fixes how the time is formatted.
 */
package tech.lanbelix.mrblack.domain.models.reso

import android.app.Application
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.enums.ShortcutEnum

/** A reservation from the server becomes a list row: guest header, time, seats, status, and what the user may do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "en-rUS")
class ReservationUiTest {

    private val gson = Gson()

    /**
     * Fixed input for every test: guest and booker names, 2 of 6 guests arrived, 3 tables
     * required, attached places 5 and 6, and one internal note.
     */
    private val reservation = gson.fromJson(
        """{"id":5,"eventId":9,"status":"PENDING","bottleService":"TABLE","estimatedArrivalTime":"20:30",
           "guestInfo":{"id":3,"guestInfoId":4,"fullName":"Ann Lee","userpic":"ann.png"},"bookedBy":{"fullName":"Bob Ray"},
           "arrivedGuests":2,"totalGuests":6,"tablesRequired":3,"minSpend":500,"tableInfo":{"id":12},
           "attachedTables":[{"placeNumber":"5"},{"placeNumber":"6"}],"internalNotes":[{"id":1,"note":"VIP"}]}""",
        ReservationInfo::class.java
    )

    /**
     * The role name is dropped into the JSON as given; a name Venue does not recognise would leave
     * venueRoles empty.
     */
    private fun staff(role: String) =
        gson.fromJson("""{"preferredRoles":["$role"],"requestStatus":"APPROVED"}""", Venue::class.java)

    private fun pendingFor(role: String, communications: Boolean): ReservationUi.PendingUi {
        val venue = staff(role)
        // Only the role and the communications flag vary between calls; every other argument is
        // the same each time.
        return ReservationUi.PendingUi.toPendingUi(
            reservation, RolesHelper(venue), venue.venueRoles, false, communications, "$", "NewReservationsFragment"
        )
    }

    @Test
    fun rowShowsTheReservationsData() {
        val row = pendingFor("MANAGER", true)
        assertEquals(5L, row.id)
        assertEquals(BottleServiceTypeEnum.TABLE, row.resoType)
        // fullName "Ann Lee" is split at the space into "Ann" to "Lee", and guestsPair takes
        // arrivedGuests 2 and totalGuests 6.
        assertEquals(ReservationUi.UserInfoUi(3, 4, "Ann Lee", "Ann" to "Lee", "ann.png", bookedBy = "Bob Ray",
            guestsVisibility = true, guestsPair = 2 to 6), row.userInfo)
        assertEquals(ReservationStatus.PENDING, row.statusUi.status)
        // The "20:30" estimate shows as "08:30 PM" under the US locale.
        assertEquals("08:30 PM", row.time)
        // The string combines the attached place numbers 5 and 6 with tablesRequired 3 in
        // parentheses.
        assertEquals("T+5+6(3)", row.seatingNumber)
        assertEquals(500, row.minSpend.first)
        assertEquals(12, row.tableId)
    }

    @Test
    fun managerGetsEveryShortcutAndTheNotes() {
        val row = pendingFor("MANAGER", true)
        // A manager with communications enabled gets all five shortcuts, in this order.
        assertEquals(listOf(ShortcutEnum.MESSAGES, ShortcutEnum.ASSIGN_LEAD, ShortcutEnum.REQUEST_PAYMENT,
            ShortcutEnum.ASSIGN_TABLE, ShortcutEnum.ASSIGN_STAFF), row.shortcutMenu)
        assertEquals(listOf("VIP"), row.internalNotes.map { it.note })
    }

    @Test
    fun basicStaffGetNoShortcutsNotesOrMessages() {
        // Both the role and the communications flag differ from the manager case here, and the row
        // comes out with no shortcuts and no notes.
        val row = pendingFor("SERVER", false)
        assertTrue(row.shortcutMenu.isEmpty())
        assertTrue(row.internalNotes.isEmpty())
    }

    @Test
    fun liveSpendOnlyForThoseWhoMaySeeIt() {
        val venue = staff("SERVER")
        // The two calls differ only in their fifth argument: false leaves liveSpend null, while
        // true fills it in.
        val approved = ReservationUi.ApprovedUi.toApprovedUi(
            reservation, RolesHelper(venue), 1L, "$", false, false, false, "NewReservationsFragment"
        )
        assertNull(approved.liveSpend)
        val owner = ReservationUi.ApprovedUi.toApprovedUi(
            reservation, RolesHelper(venue), 1L, "$", true, false, false, "NewReservationsFragment"
        )
        assertTrue(owner.liveSpend != null)
    }

    @Test
    fun tableWithoutServiceTypeListsAsTable() {
        // The first table has no bottleService yet is listed as TABLE; isLastTable is true only
        // for the final entry.
        val tables = gson.fromJson("""[{"id":12,"placeNumber":"5"},{"id":13,"placeNumber":"6","bottleService":"BAR"}]""", Array<TableInfo>::class.java)
        val rows = SectionRequestUi.TableUi.toTableUiList(tables.toList(), "$")
        assertEquals(listOf(BottleServiceTypeEnum.TABLE, BottleServiceTypeEnum.BAR), rows.map { it.type })
        assertEquals(listOf(false, true), rows.map { it.isLastTable })
    }
}
