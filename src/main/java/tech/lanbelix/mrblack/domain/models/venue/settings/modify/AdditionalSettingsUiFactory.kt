/*
 * Converts between AdditionalSettingsTO and the form-side AdditionalSettingsUi, pairing each
 * transfer field with one UI field under a different name (hideGender becomes onlyTotalGuests,
 * domeRedirectUri becomes ticketsUrl). isValid and isChanged only read their arguments.
 * toUpdateAdditionalSettings is the only step that mutates, copying every UI field into the given
 * transfer object.
 */
package tech.lanbelix.mrblack.domain.models.venue.settings.modify

import android.util.Patterns
import tech.lanbelix.mrblack.domain.models.venue.AdditionalSettingsTO
import tech.lanbelix.mrblack.extension.intOrZero
import tech.lanbelix.mrblack.extension.isValid
import tech.lanbelix.mrblack.extension.safe

object AdditionalSettingsUiFactory {

    /**
     * The JvmName keeps this wrapper from clashing on the JVM with the extension below, since both
     * compile to toAdditionSettingsUi(AdditionalSettingsTO).
     */
    @JvmName("toAdditionSettingsUiOf")
    fun toAdditionSettingsUi(settings: AdditionalSettingsTO) = settings.toAdditionSettingsUi()

    /**
     * Every field except additionalGuestsCount passes through safe(); the count is copied
     * unchanged, so a null count stays null.
     */
    fun AdditionalSettingsTO.toAdditionSettingsUi(): AdditionalSettingsUi {
        return AdditionalSettingsUi(
            additionalGuests = additionalGuests.safe(),
            individualTables = preferredTable.safe(),
            unavailableTables = showUnavailableTables.safe(),
            hidePreferredSection = hidePreferredSectionWebform.safe(),
            onlyTotalGuests = hideGender.safe(),
            driverOption = driverRequest.safe(),
            maxAdditionalGuests = additionalGuestsCount,
            ticketsUrl = domeRedirectUri.safe(),
            webformUrl = webformSuccessUri.safe()
        )
    }

    /**
     * Returns false on the first failing rule. A blank URL counts as valid, so only non-blank URLs
     * are matched against the pattern.
     */
    fun isValid(settingsUi: AdditionalSettingsUi): Boolean = with(settingsUi) {
        val webFormValue = Patterns.WEB_URL
        when {
            // For example, maxAdditionalGuests = -1 gives false here, and the URL checks are never
            // reached.
            maxAdditionalGuests.intOrZero() < 0 -> false
            ticketsUrl.isNotBlank() && ticketsUrl.isValid(webFormValue).not() -> false
            webformUrl.isNotBlank() && webformUrl.isValid(webFormValue).not() -> false
            else -> true
        }
    }

    /**
     * Applies the same safe() calls as toAdditionSettingsUi, so a UI object just built from
     * settings and not edited yields false.
     */
    fun isChanged(settingsUi: AdditionalSettingsUi, settings: AdditionalSettingsTO): Boolean = with(settingsUi) {
        when {
            additionalGuests != settings.additionalGuests.safe() -> true
            individualTables != settings.preferredTable.safe() -> true
            unavailableTables != settings.showUnavailableTables.safe() -> true
            hidePreferredSection != settings.hidePreferredSectionWebform.safe() -> true
            onlyTotalGuests != settings.hideGender.safe() -> true
            driverOption != settings.driverRequest.safe() -> true
            // The count is compared without normalizing, so null against null counts as unchanged.
            maxAdditionalGuests != settings.additionalGuestsCount -> true
            ticketsUrl != settings.domeRedirectUri.safe() -> true
            webformUrl != settings.webformSuccessUri.safe() -> true
            else -> false
        }
    }

    @JvmName("toUpdateAdditionalSettingsOf")
    fun toUpdateAdditionalSettings(settings: AdditionalSettingsTO, settingsUi: AdditionalSettingsUi) = settings.toUpdateAdditionalSettings(settingsUi)

    /**
     * Mutates the receiver and returns that same instance rather than a copy.
     */
    fun AdditionalSettingsTO.toUpdateAdditionalSettings(settingsUi: AdditionalSettingsUi): AdditionalSettingsTO {
        additionalGuests = settingsUi.additionalGuests
        preferredTable = settingsUi.individualTables
        showUnavailableTables = settingsUi.unavailableTables
        hidePreferredSectionWebform = settingsUi.hidePreferredSection
        hideGender = settingsUi.onlyTotalGuests
        driverRequest = settingsUi.driverOption
        additionalGuestsCount = settingsUi.maxAdditionalGuests
        domeRedirectUri = settingsUi.ticketsUrl
        webformSuccessUri = settingsUi.webformUrl
        return this
    }

}
