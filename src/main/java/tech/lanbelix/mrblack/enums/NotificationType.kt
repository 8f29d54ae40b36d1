package tech.lanbelix.mrblack.enums

/**
 * Type of a push or feed notification, sent by constant name.
 */
enum class NotificationType {
    NEW_ASSIGNMENT,
    NEW_TABLE_ASSIGNMENT,
    NEW_ASSIGNMENT_LEAD,
    TABLE_RELEASED,
    NEW_INCOMING_MESSAGE,
    NEW_APPROVAL_REQUEST_BS,
    RESERVATION_I_CREATED_REJECTED,
    RESERVATION_I_CREATED_APPROVED,
    NEW_APPROVAL_EMPLOYEE,
    NOTIFY_ME_ARRIVAL,
    RESERVATION_IM_ASSIGNED_TO_ARRIVED
}
