/*
 * Describes one chat message with phone, reservation and venue references; every field is
 * nullable.
 */
package tech.lanbelix.mrblack.domain.models.reso

import com.google.gson.annotations.SerializedName
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO

/**
 * Gson fills request from the JSON key prepaymentRequest; other properties use their own names as
 * keys.
 */
data class ChatMessageTO(
    val id: Long?,
    val phoneFrom: String?,
    val phoneTo: String?,
    val dateTime: String?,
    val message: String?,
    val reservationDate: String?,
    val guestFullname: String?,
    val senderName: String?,
    val venueId: Long?,
    val reservationId: Long?,
    val read: Boolean?,
    @SerializedName("prepaymentRequest")
    val request: PrepaymentRequestTO?,
    val messageType: String?
)
