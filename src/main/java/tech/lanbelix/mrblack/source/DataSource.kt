/*
 * Holds the session's venue, user, event, API key, event date, square link, features and
 * additional settings in memory and mirrors each one into PrefService under its own key. The init
 * block reads every value back from preferences, so a new instance picks up what an earlier one
 * saved. Venue, user, event and additional settings fall back to fresh default objects when
 * nothing is stored, while the API key, square and features stay null. Every setter assigns the
 * field first and then writes it through, and clear() resets the fields before calling
 * prefService.clear().
 */
package tech.lanbelix.mrblack.source

import tech.lanbelix.mrblack.api.services.PrefService
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.venue.AdditionalSettingsTO
import tech.lanbelix.mrblack.domain.models.venue.FeaturesTO
import tech.lanbelix.mrblack.domain.models.venue.settings.data.SquareTO
import tech.lanbelix.mrblack.extension.safe

class DataSource(private val prefService: PrefService) {

    var features: FeaturesTO? = null
        private set

    var currentDate: String = ""
        private set

    var apiKey: String? = null
        private set

    var venue: Venue
        private set

    var user: UserInfo
        private set

    var event: EventInfo
        private set

    var square: String? = null
        private set

    var additionalSettings: AdditionalSettingsTO? = null
        private set

    init {
        apiKey = prefService.getString(API_KEY, null)
        venue = prefService.getObject(VENUE, Venue::class.java) ?: Venue()
        user = prefService.getObject(USER, UserInfo::class.java) ?: UserInfo()
        event = prefService.getObject(EVENT, EventInfo::class.java) ?: EventInfo()
        currentDate = prefService.getString(DATE, "").safe()
        square = prefService.getString(SQUARE, null)
        features = prefService.getObject(FEATURES, FeaturesTO::class.java)
        additionalSettings = prefService.getObject(ADDITIONAL_SETTINGS, AdditionalSettingsTO::class.java) ?: AdditionalSettingsTO()
    }

    fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
        prefService.putString(API_KEY, apiKey)
    }

    fun setCurrentEventDate(currentDate: String) {
        this.currentDate = currentDate
        prefService.putString(DATE, currentDate)
    }

    fun setUser(user: UserInfo) {
        this.user = user
        prefService.putObject(USER, this.user)
    }

    fun setVenue(venue: Venue) {
        this.venue = venue
        prefService.putObject(VENUE, venue)
        // Screens that build their own DataSource over the same preferences hand the venue on to the app's one.
        AppController.dataSource?.let { if (it !== this) it.venue = venue }
    }

    fun setEvent(event: EventInfo) {
        this.event = event
        // An event that carries its own date also replaces the current date, which is persisted
        // under DATE before the event itself is written; an event with a null date leaves the
        // previous date in place.
        this.event.currentDate?.let { setCurrentEventDate(it) }
        prefService.putObject(EVENT, this.event)
    }

    fun setSquare(square: SquareTO?) {
        // Only the square's url is kept; a null SquareTO stores null under SQUARE.
        this.square = square?.url
        prefService.putString(SQUARE, this.square)
    }

    fun setFeatures(features: FeaturesTO?) {
        this.features = features
        prefService.putObject(FEATURES, this.features)
    }

    fun setAdditionalSettings(additionalSettings: AdditionalSettingsTO?) {
        this.additionalSettings = additionalSettings
        prefService.putObject(ADDITIONAL_SETTINGS, this.additionalSettings)
    }

    /**
     * Other stored data of the session (the offline copies of the snapshot and reservations),
     * kept in the same preferences under the caller's key, so clear() wipes it too.
     */
    fun <T> getStoredObject(key: String, clazz: Class<T>): T? = prefService.getObject(key, clazz)

    /**
     * The key is chosen by the caller, so a key equal to one of the companion's keys would
     * overwrite that field's stored copy without touching the in-memory field.
     */
    fun storeObject(key: String, value: Any?) {
        prefService.putObject(key, value)
    }

    /**
     * Additional settings become null here, unlike init, which substitutes a new
     * AdditionalSettingsTO when none is stored; features, square and apiKey return to null and the
     * rest to fresh defaults.
     */
    fun clear() {
        this.additionalSettings = null
        this.apiKey = null
        this.currentDate = ""
        this.event = EventInfo()
        this.features = null
        this.square = null
        this.user = UserInfo()
        this.venue = Venue()
        prefService.clear()
    }

    /**
     * Each field has its own preference key, which callers of getStoredObject and storeObject must
     * not reuse.
     */
    companion object {
        private const val VENUE = "venue"
        private const val USER = "user"
        private const val EVENT = "event"
        private const val DATE = "date"
        private const val SQUARE = "square"
        private const val API_KEY = "api_key"
        private const val FEATURES = "features"
        private const val ADDITIONAL_SETTINGS = "additional_settings"
    }
}
