package tech.lanbelix.mrblack.domain.models.venue

import java.io.Serializable

/**
 * Provides the data to invite users in the venue,
 * needs the phone number and roles of user.
 */
data class UserInviteTO(
    val phoneNumber: String,
    val link: String?,
    val roles: List<String> = emptyList(),
    val permissions: List<String>? = null
) : Serializable
