package tech.lanbelix.mrblack.enums

/**
 * Date patterns used across the app; toString() gives the pattern itself, so it can be handed
 * straight to SimpleDateFormat, DateTimeFormat.forPattern or DateTime.toString.
 */
enum class DateFormatEnum(private val pattern: String) {
    SERVER("yyyy-MM-dd"),
    SINCE("dd/MM/yyyy"),
    DOB("dd.MM.yyyy"),
    HEADER("EEEE, MMM dd, yyyy"),
    SHORT_HEADER("EEE, MMM dd"),
    UPCOMING_EVENT("EEE, MMM dd, yyyy"),
    JUST_TIME("hh:mm aa"),
    TICKET_REDEEMED("MMM dd, yyyy hh:mm aa");

    override fun toString(): String = pattern
}
