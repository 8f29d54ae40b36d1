/*
 * Payload for creating a venue, with location, capacity, time zone, owner contact, logo and cover
 * URLs, currency and a list of retail events.
 */
package tech.lanbelix.mrblack.domain.models.venue

data class VenueCreateTO(
    val name: String,
    val address: String,
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String,
    val capacity: Int,
    val timeZone: String,
    val ownerName: String,
    val ownerPhoneNumber: String,
    val logoUrl: String,
    val coverUrl: String,
    val currency: String,
    val events: List<RetailEventCreationTO>,
)
