package tech.lanbelix.mrblack.domain.models.chat

import com.google.gson.annotations.SerializedName

/**
 * Snippet Data Model
 */
data class Snippet(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("venue_id")
    val venueId: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("message")
    val message: String? = null,
)
