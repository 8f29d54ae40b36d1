/*
 * Maps a display name such as "approved" to its entry, ignoring case; unknown names give null.
 */
package tech.lanbelix.mrblack.enums

enum class UpcomingEnum(val typeName: String) {
    ALL("All"),
    PENDING("Pending"),
    APPROVED("Approved"),
    ;

    companion object {
        fun fromString(name: String): UpcomingEnum? =
            UpcomingEnum.values().firstOrNull { it.typeName.equals(name, ignoreCase = true) }
    }
}
