/*
 * Each test opens a fresh in-memory Room AppDatabase before it runs and closes it afterwards, so
 * no rows carry over from one test to the next. A helper builds a Venue whose list, map,
 * nested-object, float and number fields are all filled in. The tests write such venues through
 * venueDao and read them back with blocking RxJava calls, so every check runs on the test thread.
 */
package tech.lanbelix.mrblack.database

import android.app.Application
import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.lanbelix.mrblack.domain.models.ImageWithTitle
import tech.lanbelix.mrblack.domain.models.Venue

/**
 * The offline venue list: rows written through VenueDao come back from Robolectric's SQLite with
 * their converted columns, a clear empties the table, and a second insert of an id replaces it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VenueDaoTest {

    /**
     * Assigned in open() before every test and closed in close() after it.
     */
    private lateinit var database: AppDatabase

    @Before
    fun open() {
        // An in-memory database disappears when it is closed, and allowMainThreadQueries is needed
        // because blockingAwait and blockingGet run the queries on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = database.close()

    /**
     * Only id and name vary; every other field is fixed, so reading stored[0] back checks that
     * each kind of converted column survives the trip.
     */
    private fun venue(id: Long, name: String) = Venue().apply {
        this.id = id
        this.name = name
        tags = listOf("vip", "rooftop")
        preferredRoles = listOf("MANAGER")
        barImages = listOf(ImageWithTitle("https://img.example/bar.png").apply { title = "Bar" })
        permissions = mapOf("COMMUNICATIONS" to true)
        // A nested Venue stored inside the row; only its name is checked after the read.
        promoCompanies = listOf(Venue().apply { this.id = 99L; this.name = "Promo" })
        favorite = true
        lat = 1.5f
        ageVerification = 21
    }

    @Test
    fun storedVenuesAreReadBack() {
        val dao = database.venueDao()
        dao.insert(listOf(venue(1, "One"), venue(2, "Two"))).blockingAwait()

        // Sorted by id because the tests do not depend on the order the query returns rows in.
        val stored = dao.getVenues().blockingGet().sortedBy { it.id }
        assertEquals(listOf(1L, 2L), stored.map { it.id })
        with(stored[0]) {
            assertEquals("One", name)
            assertEquals(listOf("vip", "rooftop"), tags)
            assertEquals(listOf("MANAGER"), preferredRoles)
            assertEquals("https://img.example/bar.png", barImages!![0].url)
            assertEquals("Bar", barImages!![0].title)
            assertEquals(mapOf("COMMUNICATIONS" to true), permissions)
            assertEquals("Promo", promoCompanies!![0].name)
            assertEquals(true, favorite)
            assertEquals(1.5f, lat)
            assertEquals(21.toShort(), ageVerification)
        }
    }

    @Test
    fun clearEmptiesAndInsertReplacesById() {
        val dao = database.venueDao()
        dao.insert(listOf(venue(1, "One"))).blockingAwait()
        // Same id 1 with a new name: the check expects a single row named "Renamed", so the insert
        // replaces the row instead of adding a second one or failing.
        dao.insert(listOf(venue(1, "Renamed"))).blockingAwait()
        assertEquals(listOf("Renamed"), dao.getVenues().blockingGet().map { it.name })

        // After clearVenues completes, getVenues must return an empty list.
        dao.clearVenues().blockingAwait()
        assertTrue(dao.getVenues().blockingGet().isEmpty())
    }
}
