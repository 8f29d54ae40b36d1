package tech.lanbelix.mrblack.domain.models

import tech.lanbelix.mrblack.enums.NotificationType

/**
 * The data of a push notification the app was opened from: what happened and the reservation and
 * event date it concerns.
 */
data class NotificationPushTO(
    val type: NotificationType? = null,
    val venueId: Long? = null,
    val eventId: Long? = null,
    val eventDate: String? = null,
    val reservationId: Long? = null
)
