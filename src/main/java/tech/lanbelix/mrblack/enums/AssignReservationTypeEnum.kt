package tech.lanbelix.mrblack.enums

/** Sent by name as the "action" of an assignTable request. */
enum class AssignReservationTypeEnum {
    ADD_RESERVATION,
}
