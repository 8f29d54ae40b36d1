package tech.lanbelix.mrblack.domain.models.reso

/**
 * A chat message the venue sends to a guest.
 */
data class MessageTO(
    val message: String
)
