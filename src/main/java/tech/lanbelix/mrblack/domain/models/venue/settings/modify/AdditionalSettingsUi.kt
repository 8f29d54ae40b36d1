/*
 * Mutable holder of a venue's additional-settings form values, which AdditionalSettingsUiFactory
 * fills from, validates and writes back into AdditionalSettingsTO.
 */
package tech.lanbelix.mrblack.domain.models.venue.settings.modify

data class AdditionalSettingsUi(
    var additionalGuests: Boolean,
    var individualTables: Boolean,
    var unavailableTables: Boolean,
    var hidePreferredSection: Boolean,
    var onlyTotalGuests: Boolean,
    var driverOption: Boolean,
    var maxAdditionalGuests: Int?,
    var ticketsUrl: String,
    var webformUrl: String,
)
