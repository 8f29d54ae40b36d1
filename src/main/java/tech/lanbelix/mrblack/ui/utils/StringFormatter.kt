package tech.lanbelix.mrblack.ui.utils

import android.util.Pair
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * Text formats shared by the screens. Server times are "HH:mm" (seconds allowed on input), shown
 * times are "hh:mm AM".
 */
object StringFormatter {

    private const val SERVER_TIME = "HH:mm"
    private const val DISPLAY_TIME = "hh:mm aa"

    @JvmStatic
    fun formatDate(date: DateTime?, pattern: String): String =
        date?.toString(pattern, Locale.US) ?: ""

    /**
     * toServer = false turns a time into the shown "hh:mm AM" form; toServer = true turns it into
     * the server's "HH:mm". Either form is accepted as input; an empty or unreadable time gives "".
     */
    @JvmStatic
    fun formatTime(time: String?, toServer: Boolean): String {
        val localTime = parseTime(time) ?: return ""
        return localTime.toString(if (toServer) SERVER_TIME else DISPLAY_TIME, Locale.US)
    }

    private fun parseTime(time: String?): LocalTime? {
        val value = time?.trim()
        if (value.isNullOrEmpty()) return null
        val patterns = if (value.contains("M", ignoreCase = true))
            listOf("hh:mm aa", "h:mm aa", "hh:mmaa", "h:mmaa")
        else
            listOf("HH:mm:ss.SSS", "HH:mm:ss", "HH:mm")
        for (pattern in patterns) {
            try {
                return DateTimeFormat.forPattern(pattern).withLocale(Locale.US)
                    .parseLocalTime(value.uppercase(Locale.US))
            } catch (e: IllegalArgumentException) {
                // next pattern
            }
        }
        return null
    }

    @JvmStatic
    fun joinTime(hours: Int, minutes: Int): String =
        String.format(Locale.US, "%02d:%02d", hours, minutes)

    /** Hour of a time in either form, 24-hour clock; 0 when unreadable. */
    @JvmStatic
    fun separateTimeHours(time: String?): Int = parseTime(time)?.hourOfDay ?: 0

    @JvmStatic
    fun separateTimeMinutes(time: String?): Int = parseTime(time)?.minuteOfHour ?: 0

    /** For example ("$", 12.5) gives "$12.50". */
    @JvmStatic
    fun formattedValueOfMoney(currency: String?, value: Double?): String =
        (currency ?: "") + String.format(Locale.US, "%.2f", value ?: 0.0)

    /**
     * Tag colours are stored as RRGGBBAA; the result is AARRGGBB for Color.parseColor("#...").
     * For example "FF000080" becomes "80FF0000".
     */
    @JvmStatic
    fun getTagBackgroundColor(color: String): String {
        if (color.length < 2) return color
        return color.substring(color.length - 2) + color.substring(0, color.length - 2)
    }

    /** The first [count] roles, capitalized and comma separated, then "+N" for the rest. */
    @JvmStatic
    fun multiRoleFormer(roles: Collection<*>?, count: Int): String {
        if (roles.isNullOrEmpty()) return ""
        val shown = roles.take(count).joinToString(", ") { stringToFirstCapitalized(it) }
        return if (roles.size > count) "$shown +${roles.size - count}" else shown
    }

    /** "MANAGER" or "manager" gives "Manager"; underscores become spaces. */
    @JvmStatic
    fun stringToFirstCapitalized(value: Any?): String {
        val text = value?.toString()?.replace('_', ' ')?.lowercase(Locale.US) ?: return ""
        return text.replaceFirstChar { it.titlecase(Locale.US) }
    }

    /** "John Smith Jr" gives ("John", "Smith Jr"); a single word gives (word, ""). */
    @JvmStatic
    fun splitFullName(fullName: String?): Pair<String, String> {
        val parts = (fullName ?: "").trim().split(Regex("\\s+"), 2)
        return Pair(parts[0], if (parts.size > 1) parts[1] else "")
    }
}
