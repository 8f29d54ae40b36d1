package tech.lanbelix.mrblack.domain.models.venue

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.venue.settings.data.SquareTO

/**
 * Provides all data for selected venue.
 */
data class SelectedVenue(
    var id: Long = 0,
    var venue: Venue? = null,
    var additionalSettingsTO: AdditionalSettingsTO? = null,
    var features: FeaturesTO? = null,
    var squareLink: SquareTO? = null,
)
