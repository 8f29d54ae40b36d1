/*
 * Each test parses a small JSON string with a fresh Gson into a Venue and checks the enum-typed
 * views it derives from raw strings: venueRoles, venuePermissions, requestStatusEnum and
 * venueTypeEnum. The "{}" cases show what each view gives when the field is absent.
 */
package tech.lanbelix.mrblack.domain.models

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tech.lanbelix.mrblack.enums.VenueTypeEnum

/** Venue's enum views of the strings the server sends. */
class VenueTest {

    private fun venue(json: String) = Gson().fromJson(json, Venue::class.java)

    @Test
    fun rolesAreReadByNameOrLabelAndUnknownOnesSkipped() {
        // "Head Doorman" matches by label, "vip_host" matches by a lowercase name, and "CHEF"
        // matches nothing and is dropped; the input order is kept.
        val venue = venue("""{"preferredRoles":["MANAGER","Head Doorman","vip_host","CHEF"]}""")
        assertEquals(listOf(VenueRole.MANAGER, VenueRole.HEAD_DOORMAN, VenueRole.VIP_HOST), venue.venueRoles)
        assertEquals(emptyList<VenueRole>(), venue("{}").venueRoles)
    }

    @Test
    fun onlyGrantedPermissionsCount() {
        // TICKETING is false and UNKNOWN matches nothing, so both are dropped, while the lowercase
        // key still counts; the result is compared as a set, so its order does not matter.
        val venue = venue("""{"permissions":{"DEPOSITS":true,"TICKETING":false,"communications":true,"UNKNOWN":true}}""")
        assertEquals(setOf(VenuePermissionType.DEPOSITS, VenuePermissionType.COMMUNICATIONS), venue.venuePermissions.toSet())
        assertEquals(emptyList<VenuePermissionType>(), venue("{}").venuePermissions)
    }

    @Test
    fun requestStatusIgnoresCaseAndUnknownIsNull() {
        assertEquals(VenueRequestStatus.APPROVED, venue("""{"requestStatus":"approved"}""").requestStatusEnum)
        // An unknown status gives null, just as a missing one does.
        assertNull(venue("""{"requestStatus":"BANNED"}""").requestStatusEnum)
        assertNull(venue("{}").requestStatusEnum)
    }

    @Test
    fun onlyAPromoterTypeMakesAPromoter() {
        assertEquals(VenueTypeEnum.PROMOTER, venue("""{"venueType":"PROMOTER"}""").venueTypeEnum)
        assertEquals(VenueTypeEnum.VENUE, venue("""{"venueType":"VENUE"}""").venueTypeEnum)
        // Any venueType other than PROMOTER, including a missing one, yields VENUE.
        assertEquals(VenueTypeEnum.VENUE, venue("{}").venueTypeEnum)
    }
}
