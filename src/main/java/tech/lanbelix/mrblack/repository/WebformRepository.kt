/*
 * Supplies the webform screen: two copy blocks, each with a link and an iframe embed code built
 * from the stored venue's short name; the preferences model, mapped from the stored venue and
 * additional settings; the title and add button of the virtual-users section; and network calls
 * for settings, the venue and virtual users. Every UI model is lazy, so it is built on first
 * access and kept for the life of this repository, and later changes to the stored venue or
 * settings do not reach it. The settings getter is renamed on the JVM to getStoredSettings because
 * its default name, getSettings, would clash with the getSettings() function.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.SearchUserInfo
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.venue.AdditionalSettingsTO
import tech.lanbelix.mrblack.domain.models.venue.settings.ISettingsButton
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.extension.getRandomId
import tech.lanbelix.mrblack.source.DataSource

/**
 * The webform and calendar screen: the blocks to copy, the webform preferences (built once from
 * the stored venue and additional settings, then edited in place by the screen) and the venue's
 * virtual users.
 */
class WebformRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val venueService: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }
    /**
     * The virtual-user endpoints live on an interface nested in RxVenueService and are created
     * from the same Retrofit setup.
     */
    private val virtualService: RxVenueService.RxVirtualSerivce by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService.RxVirtualSerivce::class.java)
    }

    /** The stored settings (getSettings() loads the server's). */
    val settings: AdditionalSettingsTO?
        @JvmName("getStoredSettings") get() = dataSource.additionalSettings

    /**
     * Both label ids are webform_link. The shown link is embedUrl("form"), and the copied code is
     * the iframe around that same link; embedUrl appends the page after the venue's short name.
     */
    val webfomBlock: SettingsUi.WebformScreenUi.BlockCopyUi by lazy {
        SettingsUi.WebformScreenUi.BlockCopyUi(R.string.webform_link, R.string.webform_link, embedUrl("form"),
            R.string.embed_code, embedCode(embedUrl("form")))
    }

    /**
     * Same shape as webfomBlock, with the calendar page as the last path segment.
     */
    val calendarBlock: SettingsUi.WebformScreenUi.BlockCopyUi by lazy {
        SettingsUi.WebformScreenUi.BlockCopyUi(R.string.calendar_link, R.string.calendar_link, embedUrl("calendar"),
            R.string.embed_code, embedCode(embedUrl("calendar")))
    }

    /**
     * The selectors hold the string ids the preferences screen shows; they are the reverse of
     * SettingsUiFactory.toAdditionalSettings.
     */
    val preferences: SettingsUi.WebformScreenUi.PreferencesUi by lazy {
        // The venue and the settings are read once here. Settings may be null, and then every
        // field that reads it takes its fallback branch.
        val venue = dataSource.venue
        val settings = dataSource.additionalSettings
        // preferedTables is individual_tables only when preferredTable is true, otherwise
        // sections. counter is show when hideGender is true and hide otherwise. etaRequired is
        // always not_required. Missing messages and URLs become empty strings, while maxGuests
        // stays null when unset.
        SettingsUi.WebformScreenUi.PreferencesUi(
            titleId = R.string.settings,
            tableServiceMessage = venue.resConfirmMessage ?: "",
            guestlistMessage = venue.resGlConfirmMessage ?: "",
            preferedSection = when (settings?.hidePreferredSectionWebform) {
                // Three-way mapping: null (no settings, or the flag unset) gives hide, false gives
                // required and true gives not_required. For example, hidePreferredSectionWebform =
                // false yields R.string.required.
                null -> R.string.hide
                false -> R.string.required
                true -> R.string.not_required
            },
            preferedTables = if (settings?.preferredTable == true) R.string.individual_tables else R.string.sections,
            etaRequired = R.string.not_required,
            counter = if (settings?.hideGender == true) R.string.show else R.string.hide,
            maxGuests = settings?.additionalGuestsCount,
            resoUrl = settings?.webformSuccessUri ?: "",
            ticketUrl = settings?.domeRedirectUri ?: "",
            age = venue.ageVerification
        )
    }

    /**
     * getRandomId runs once, on first access, so this item keeps the same id for the life of the
     * repository.
     */
    val titleUser: SettingsUi by lazy {
        SettingsUi.TitleAndDescUi(getRandomId(), R.string.virtual_users_title)
    }

    /**
     * The button has empty text and the add_new label, and carries ISettingsButton.Webform as its
     * action type.
     */
    val buttonAddUser: SettingsUi.SingleButtonUi by lazy {
        SettingsUi.SingleButtonUi(getRandomId(), "", R.string.add_new, R.color.colorHavelockBlueFifth,
            R.color.colorWhiteText, ISettingsButton.Webform)
    }

    fun getApprovedVenues(): Single<List<Venue>> = venueService.getApprovedVenues(dataSource.apiKey)

    /**
     * Returns the server copy of the settings. This method does not store it, so the settings
     * property still returns what the data source holds.
     */
    fun getSettings(): Single<AdditionalSettingsTO> =
        venueService.getVenueSettingsAdditional(dataSource.venue.id, dataSource.apiKey)

    /**
     * Sends the whole settings object for the stored venue; the lazy preferences model is not
     * rebuilt afterwards.
     */
    fun updateAdditionalSettings(settings: AdditionalSettingsTO): Completable =
        venueService.updateAdditionalVenueSettings(dataSource.venue.id, dataSource.apiKey, settings)

    /**
     * The venue to update, including its id, comes from the argument; the stored venue is neither
     * read nor changed here.
     */
    fun updateVenue(venue: Venue): Single<ResponseMessage> = venueService.updateVenue(dataSource.apiKey, venue)

    fun getVirtualUsers(): Single<List<UserInfo>> = virtualService.getVirtualUsers(dataSource.venue.id, dataSource.apiKey)

    /**
     * Create and update both send a SearchUserInfo, while delete takes only the user id; all three
     * are scoped to the stored venue.
     */
    fun createVirtualUser(user: SearchUserInfo): Completable =
        virtualService.createVirtualUser(dataSource.venue.id, dataSource.apiKey, user)

    fun updateVirtualUser(user: SearchUserInfo): Completable =
        virtualService.updateVirtualUser(dataSource.venue.id, dataSource.apiKey, user)

    fun deleteVirtualUser(userId: Long): Completable =
        virtualService.deleteVirtualUser(dataSource.venue.id, userId, dataSource.apiKey)

    /** The iframe the copy block colours: `<iframe src="…" height="…" width="…" frameborder="…">`. */
    private fun embedCode(url: String) =
        "<iframe src=\"$url\" height=\"1000\" width=\"100%\" frameborder=\"0\"></iframe>"

    /** The venue's own page, by the short name the backend gives it (as its other embed links are). */
    private fun embedUrl(page: String) = "https://api.webform.example/embed/${dataSource.venue.shortName}/$page"
}
