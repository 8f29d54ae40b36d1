/*
 * Runs against Robolectric's SharedPreferences under a plain Application in place of the app's
 * own. It checks that PrefService round-trips objects through JSON, returns null for missing or
 * malformed data, and removes keys.
 */
package tech.lanbelix.mrblack.api.services

import android.content.Context
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.lanbelix.mrblack.domain.models.Venue
import android.app.Application

/** Objects go into SharedPreferences as JSON and come back equal; null and clear remove keys. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefServiceTest {

    /**
     * The same preferences object backs every PrefService built here, so a second instance can
     * read what the first wrote.
     */
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)
    private val service = PrefService(Gson(), preferences)

    @Test
    fun objectComesBackFromTheStoredJson() {
        service.putObject("venue", Venue().apply { id = 7L; name = "Club"; tags = listOf("vip"); permissions = mapOf("DEPOSITS" to true) })
        // A fresh PrefService reads the venue back, so the values come from the stored JSON and
        // not from the first instance.
        val stored = PrefService(Gson(), preferences).getObject("venue", Venue::class.java)!!
        assertEquals(7L, stored.id)
        assertEquals("Club", stored.name)
        assertEquals(listOf("vip"), stored.tags)
        assertEquals(mapOf("DEPOSITS" to true), stored.permissions)
    }

    @Test
    fun absentOrUnreadableObjectIsNull() {
        assertNull(service.getObject("venue", Venue::class.java))
        // Malformed text under the object key shows that a parse failure yields null rather than
        // an exception.
        service.putString("venue", "not json {")
        assertNull(service.getObject("venue", Venue::class.java))
    }

    @Test
    fun nullValueRemovesTheKeyAndClearRemovesAll() {
        service.putString("apiKey", "k")
        service.putObject("venue", Venue())
        service.putString("apiKey", null)
        assertFalse(preferences.contains("apiKey"))
        service.putObject("venue", null)
        assertFalse(preferences.contains("venue"))

        service.putString("apiKey", "k")
        service.clear()
        // An empty map means clear removed every key, not just the one written last.
        assertEquals(emptyMap<String, Any>(), preferences.all)
    }
}
