/*
 * Writes a session through one DataSource, then builds a new one through AppController and reads
 * everything back from it. restart() clears the current instance before setting up the next one,
 * so values can come back only from stored preferences and never from memory. tearDown clears the
 * instance after each test so the next test starts without one.
 */
package tech.lanbelix.mrblack.source

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue

/**
 * The session survives a restart: the DataSource the app sets up next starts from what the last one saved through
 * PrefService, and clear() leaves nothing for the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataSourceTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Clearing before setupDataSource makes it build a new instance. The !! throws if setup leaves
     * dataSource null.
     */
    private fun restart(): DataSource {
        AppController.clearDataSource()
        AppController.setupDataSource(app)
        return AppController.dataSource!!
    }

    @After
    fun tearDown() = AppController.clearDataSource()

    @Test
    fun savedSessionIsThereAfterRestart() {
        restart().apply {
            setApiKey("key-1")
            setVenue(Venue().apply { id = 7L; name = "Club" })
            setUser(UserInfo().apply { id = 3; fullName = "Ann Lee" })
            // restarted.currentDate is read back from the date stored with this event.
            setEvent(EventInfo().apply { id = 11L; name = "Friday"; currentDate = "2026-12-18" })
            storeObject("snapshot", Venue().apply { name = "offline copy" })
        }

        val restarted = restart()
        assertEquals("key-1", restarted.apiKey)
        assertEquals(7L, restarted.venue.id)
        assertEquals("Club", restarted.venue.name)
        assertEquals("Ann Lee", restarted.user.fullName)
        assertEquals(11L, restarted.event.id)
        assertEquals("2026-12-18", restarted.currentDate)
        assertEquals("offline copy", restarted.getStoredObject("snapshot", Venue::class.java)!!.name)
        // the push service decides by this key whether someone is signed in
        val prefs = AppController.getSharedPreferences(app, "MrBlack_preferenceDataKey")
        // The key is the api_key_pref string resource, looked up in the preferences file that
        // DataSource writes to.
        assertTrue(prefs.contains(app.getString(R.string.api_key_pref)))
    }

    @Test
    fun clearLeavesNothingForTheNextStart() {
        restart().apply {
            setApiKey("key-1")
            setVenue(Venue().apply { id = 7L })
            storeObject("snapshot", Venue())
            clear()
        }

        // After clear() the venue is still returned, but its id is null. currentDate comes back as
        // an empty string, not null.
        val restarted = restart()
        assertNull(restarted.apiKey)
        assertNull(restarted.venue.id)
        assertEquals("", restarted.currentDate)
        assertNull(restarted.getStoredObject("snapshot", Venue::class.java))
    }
}
