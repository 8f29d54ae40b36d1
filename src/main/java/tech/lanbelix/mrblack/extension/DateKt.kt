/*
 * Holds date pattern constants and converters between date strings, Date objects and epoch
 * milliseconds. Formatting goes through Android's DateFormat in the device time zone. Parsing goes
 * through toDate with SimpleDateFormat, which toMillis, toFormat, toServerFormat and toUiFormat
 * build on. Most of these fall back to the input text or today's date when parsing yields null.
 * toPosFormat instead parses with Joda-Time's ISO parser.
 */
@file:JvmName("DateKt")

package tech.lanbelix.mrblack.extension

import android.text.format.DateFormat

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

const val DD_MM_YYYY = "dd.MM.yyyy"
const val MMM_DD_YYYY = "MMM dd, yyyy"
const val EEEE = "EEEE"
const val EEE_MMM_DD_HH_MM_AA = "EEE, MMM dd, hh:mm aa"
const val EEE_MMM_DD_HH_MM_SS_AA = "EEE, MMM dd, hh:mm:ss aa"
const val MMM_DD_YYYY_HH_MM_AA = "MMM dd, yyyy hh:mm aa"
const val HH_MM_AA = "hh:mm aa"
const val HH_MM = "HH:mm"
const val HH_MM_AA_CAP = "hh:mm AA"
const val HH_MM_SS = "hh:mm:ss"

const val EEE_MMM_DD_YYYY = "EEE, MMM dd, yyyy"
const val EEEE_MMMM_DD_YYYY = "EEEE, MMMM dd, yyyy"
const val EEEE_DD_MMMM_YYYY = "EEEE, dd MMMM yyyy"
const val EEEE_MMM_DD_YYYY = "EEEE MMM dd, yyyy"
const val EEE_MMM_DD  = "EEE, MMM dd"
const val EE_MMM_DD  = "EE, dd MMM"
const val EEE_DD_MMM_YYYY  = "EEE, dd MMM yyyy"
const val YYYY_MM_DD = "yyyy-MM-dd"
const val YYYY_MM_DD_HH_MM_AA = "yyyy-MM-dd hh:mm aa"
const val YYYY_MM_DD_T_HH_MM_SS = "yyyy-MM-dd'T'HH:mm:ss"
const val YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"
const val DD_MM_YYYY_SLASH = "dd/MM/yyyy"
const val YYYY_MM_DD_HH_MM_SS_SSS = "yyyy-MM-dd'T'HH:mm:ss.SSS"

/**
 * Renders in the device's default time zone using Android's DateFormat.
 */
fun Date.toFormat(format: String): String = DateFormat.format(format, this).toString()

fun Long.toFormat(format: String): String = DateFormat.format(format, this).toString()

/**
 * Parses with the default locale, so month and day names must match the device language. Without
 * timeZoneId the device zone is used; unparseable text gives null, blank text (no date) without a
 * ParseException.
 */
fun String?.toDate(format: String, timeZoneId: String? = null): Date? =
    if (!this.isNullOrBlank()) {
        try {
            // A new SimpleDateFormat is built on every call, because instances are not thread-safe
            // and the time zone is set per call.
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            timeZoneId?.let {
                sdf.timeZone = TimeZone.getTimeZone(it)
            }
            sdf.parse(this)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }


/**
 * Gives milliseconds since the epoch, or null whenever toDate returns null.
 */
fun String?.toMillis(format: String, timeZoneId: String? = null): Long? = toDate(format, timeZoneId)?.time

/**
 * A null string yields today's date in newFormat, and text that does not parse is returned
 * unchanged, so callers always get a non-null string.
 */
fun String?.toFormat(format: String, newFormat: String): String = try {
    if (this == null) {
        today(newFormat)
    } else {
        this.toDate(format)?.toFormat(newFormat) ?: this
    }
} catch (e: ParseException) {
    e.printStackTrace()
    ""
}

fun String.toPosFormat(outFormat: String): String {
    // DateTime.parse expects ISO-8601 text such as yyyy-MM-ddTHH:mm:ss. It throws
    // IllegalArgumentException on anything else, unlike the null-returning parsers above.
    val date = DateTime.parse(this)
    val formatter  = DateTimeFormat.forPattern(outFormat)
    return formatter.print(date) ?: ""
}

/**
 * Turns dd.MM.yyyy input into yyyy-MM-dd; text that does not parse is returned as it is.
 */
fun String.toServerFormat() = toDate(DD_MM_YYYY)?.let {
    it.toFormat(YYYY_MM_DD)
} ?: this

/**
 * Reverse of toServerFormat: it reads yyyy-MM-dd and writes outFormat, and returns the input
 * unchanged when parsing fails.
 */
fun String.toUiFormat(outFormat: String = DD_MM_YYYY) = toDate(YYYY_MM_DD)?.let {
    it.toFormat(outFormat)
} ?: this

fun today(toFormat: String = YYYY_MM_DD) = System.currentTimeMillis().toFormat(toFormat)


fun String?.timeToPair(): Pair<Int, Int> {
    return if (this == null || this.isBlank()) {
        Pair(0,0)
    } else {
        // Expects HH:mm-style text of at least five characters, so "09:30" gives (9, 30); a part
        // that is not numeric becomes 0.
        Pair(this.substring(0,2).toIntOrNull() ?: 0, this.substring(3,5).toIntOrNull() ?: 0)
    }
}

/**
 * Zero-pads both parts, so toTime(9, 5) gives "09:05", the form that timeToPair reads back.
 */
fun toTime(hours: Int, minutes: Int) = String.format("%02d:%02d", hours, minutes)


fun String?.toUtcTime(inFormat: String = MMM_DD_YYYY_HH_MM_AA, outFormat: String = MMM_DD_YYYY_HH_MM_AA): String? {
    // Reads the input as UTC, and toFormat then renders it in the device zone. The result is
    // therefore the local time of that UTC instant, or null when the input is null or does not
    // parse.
    val sdf = SimpleDateFormat(inFormat, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    return this?.let {
        try {
            sdf.parse(this)?.toFormat(outFormat)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }
}
