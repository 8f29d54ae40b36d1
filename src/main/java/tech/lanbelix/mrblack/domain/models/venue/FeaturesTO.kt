/*
 * Holds a venue's feature settings as nullable fields, so any value may be absent; driverOption is
 * the only one with a default, false, when it is left out.
 */
package tech.lanbelix.mrblack.domain.models.venue

data class FeaturesTO(
    val activityDirection: String?,
    val additionalGuests: Boolean?,
    val additionalGuestsCount: Int?,
    val depositIdentificationPhoto: Boolean?,
    val id: Int?,
    val mqtt: Boolean?,
    val preferredTable: Boolean?,
    val premium: Boolean?,
    val premiumExpiredAt: String?,
    val reports: List<String>?,
    val reservationTypes: List<Any>?,
    val twilioNumber: String?,
    val venueId: Int?,
    val wasPremium: Boolean?,
    val driverOption: Boolean? = false,
)
