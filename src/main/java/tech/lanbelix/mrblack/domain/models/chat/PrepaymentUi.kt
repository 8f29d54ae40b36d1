/*
 * Turns a prepayment request into display data and then into chat text. toPrepaymentUi reads the
 * request's time left as an "HH:mm" Date and renders it as hours and minutes. toChatMessage puts
 * that time under the currency-prefixed amount only when it is non-empty.
 */
package tech.lanbelix.mrblack.domain.models.chat

import java.util.Date

import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.toDate
import tech.lanbelix.mrblack.extension.toFormat

data class PrepaymentUi(
    val id: Long,
    val amount: Double,
    val currency: String,
    val timeLeft: String
) {
    companion object {
        /**
         * Returns empty when both hours and minutes are zero, so "00:00" adds no time line, while
         * "01:30" gives "1h 30m".
         */
        private fun getTimeLeft(timeLeft: Date): String {
            return when ((timeLeft.hours != 0) || (timeLeft.minutes != 0)) {
                false -> ""

                else -> "${timeLeft.hours}h ${timeLeft.minutes}m"
            }
        }

        fun PrepaymentRequestTO.toPrepaymentUi(currency: String): PrepaymentUi {
            val expDate: Date? = timeLeft.toDate("HH:mm")
            return PrepaymentUi(
                id = id.safe(),
                amount = amount,
                currency = currency,
                timeLeft = expDate?.let { getTimeLeft(it) } ?: ""
            )
        }

        /**
         * JvmName keeps this wrapper from clashing with the extension below, which compiles to the
         * same JVM signature.
         */
        @JvmName("toChatMessageOf")
        fun toChatMessage(prepaymentUi: PrepaymentUi) = prepaymentUi.toChatMessage()

        fun PrepaymentUi.toChatMessage(): String {
            val prepaymentString = "${currency}${amount.toFormat()}"
            return prepaymentString + when (timeLeft.isBlank()) {
                true -> ""
                else -> "\nTime Left: ${timeLeft}"
            }
        }
    }
}
