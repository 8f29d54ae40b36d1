/*
 * Venue fields without the owner contact, image URLs and events that VenueCreateTO also carries.
 */
package tech.lanbelix.mrblack.domain.models.venue

data class VenueCreateUi(
    val name: String,
    val address: String,
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String,
    val capacity: Int,
    val timeZone: String,
    val currency: String,
)
