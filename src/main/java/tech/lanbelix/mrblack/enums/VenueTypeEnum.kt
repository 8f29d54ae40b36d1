package tech.lanbelix.mrblack.enums

/**
 * Kind of a venue record: a real venue or a promoter company. Matches Venue.venueType by name.
 */
enum class VenueTypeEnum {
    VENUE,
    PROMOTER
}
