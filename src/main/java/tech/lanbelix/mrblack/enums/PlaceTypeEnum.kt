package tech.lanbelix.mrblack.enums

/** Seating kinds in tab order of the tables screen. */
enum class PlaceTypeEnum {
    TABLE,
    STANDUP,
    BAR,
    ;

    companion object {
        /** The kind shown by the tab at this position. */
        @JvmStatic
        fun getItem(position: Int): PlaceTypeEnum = values()[position]
    }
}
