/*
 * Null-tolerant number helpers: most fall back to zero on null or unparsable input, some test for
 * null or zero, and others render numbers as display text or whole percentages.
 */
package tech.lanbelix.mrblack.extension

import java.text.DecimalFormat
import kotlin.math.roundToInt

fun Int?.isNotNullOrZero(): Boolean = this.isNotNull() && this != 0

fun Short?.shortOrZero(): Short = this ?: 0

fun Int?.isNullOrZero(): Boolean = this.isNull() || this == 0

fun Long?.isNotNullOrZero(): Boolean = this.isNotNull() && this != 0L

fun Double?.toDepositString(): String {
    if (this == null) return "0"
    // Values below 0.004, negatives included, print with no decimals, so 0.003 shows as 0; larger
    // values keep two, so 12.5 shows as 12.50 with the default locale's decimal mark.
    val format = if (this < 0.004) "%.0f" else "%.2f"
    return String.format(format, this)
}

fun Int?.calculatePercent(divider: Int): Int {
    if (this == null) {
        return 0
    }
    if (divider == 0) {
        return 0
    }
    // Float division, then rounding to the nearest whole number: 1 of 3 gives 33.33, which becomes
    // 33, and 2 of 3 gives 67.
    return ((this.toFloat() / divider) * 100).roundToInt()
}

fun String?.shortOrZero(): Short = this?.toShortOrNull() ?: 0

fun Short?.safe(): Short = this ?: 0

fun Int?.intOrZero(): Int = this ?: 0

fun Long?.safe(): Long = this ?: 0

fun String?.toIntOrZero(): Int = this?.toIntOrNull() ?: 0

/**
 * The default pattern drops trailing zeros and keeps at most two fraction digits, so 3.0 prints 3
 * and 3.456 prints 3.46.
 */
fun Double?.toFormat(format: String = "#.##"): String = DecimalFormat(format).format(this ?: 0.0)

fun Double?.safe(): Double = this ?: 0.0

fun Float?.safe(): Float = this ?: 0f

fun <T : Number> T?.safe(): T = this ?: 0 as T

/**
 * Zero becomes an empty string; any other value, null included, goes through toString.
 */
fun <T : Number> T?.asMin(): String = if (this == 0) "" else this.toString()

fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0
