package tech.lanbelix.mrblack.domain.models.customMessages

/**
 * A message pushed to the chosen staff members of a venue.
 */
data class CustomNotification(
    val userIds: List<Long>,
    val message: String,
    val venueId: Long
)
