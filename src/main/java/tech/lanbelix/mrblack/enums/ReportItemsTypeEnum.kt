package tech.lanbelix.mrblack.enums

/** Reservation kinds a report covers: all, bottle service or guest list. */
enum class ReportItemsTypeEnum {
    ALL,
    BS,
    GL,
}
