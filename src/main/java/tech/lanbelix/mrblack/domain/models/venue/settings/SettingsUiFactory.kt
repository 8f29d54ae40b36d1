/*
 * Copies webform preference choices into an AdditionalSettingsTO, turning selected string resource
 * ids into boolean flags through private helpers and passing the other values through unchanged.
 */
package tech.lanbelix.mrblack.domain.models.venue.settings

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.venue.AdditionalSettingsTO

object SettingsUiFactory {

    fun toAdditionalSettings(preferences: SettingsUi.WebformScreenUi.PreferencesUi, settings: AdditionalSettingsTO?) = with(preferences) {
        (settings ?: AdditionalSettingsTO()).apply {
            hidePreferredSectionWebform =
                getPreferredSectionById(preferedSection)
            preferredTable = getPreferredTablesById(preferedTables)
            additionalGuestsCount = maxGuests
            webformSuccessUri = resoUrl
            domeRedirectUri = ticketUrl
            hideGender = getHideGenderById(counter)
        }
    }

    /**
     * Three states: hide gives null, required gives false, and any other id gives true.
     */
    private fun getPreferredSectionById(selectedResId: Int): Boolean? = when (selectedResId) {
        R.string.hide -> null
        R.string.required -> false
        else -> true

    }


    /**
     * Any id other than show gives false.
     */
    private fun getHideGenderById(selectedResId: Int): Boolean = when (selectedResId) {
        R.string.show -> true

        else -> false

    }

    private fun getPreferredTablesById(selectedResId: Int): Boolean = when (selectedResId) {

        R.string.individual_tables -> true
        else -> false

    }


}
