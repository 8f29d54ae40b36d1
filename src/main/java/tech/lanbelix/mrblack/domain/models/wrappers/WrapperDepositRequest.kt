/*
 * Holds a deposit request's four text inputs in mutable StringBuilders and checks them with
 * extension functions in the companion object. isValid accepts the request only when there is a
 * valid email or phone, a valid amount and a valid hours value. Each check reads the builder's
 * current text through toString, so it sees edits made after construction.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import android.util.Patterns
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isValid
import kotlin.text.toIntOrNull

data class WrapperDepositRequest(
    val email: StringBuilder = StringBuilder(),
    val phone: StringBuilder = StringBuilder(),
    val amount: StringBuilder = StringBuilder(),
    val hoursToPay: StringBuilder = StringBuilder(),
) {
    companion object {
        fun WrapperDepositRequest.isValid(): Boolean {
            val isContactInfoValid = isEmailValid() || isPhoneValid()
            val isDepositAmountValid = isAmountValid()
            val isDueValid = isHoursValid()

            return isContactInfoValid && isDepositAmountValid && isDueValid
        }

        fun WrapperDepositRequest.isEmailValid() = email.toString().isValid(Patterns.EMAIL_ADDRESS)

        fun WrapperDepositRequest.isPhoneValid() = phone.toString().isValid(Patterns.PHONE)

        /**
         * The first character is dropped before parsing: "$50" gives "50", which passes. "$" fails
         * the length check, and "5" leaves an empty remainder that toIntOrNull rejects.
         */
        fun WrapperDepositRequest.isAmountValid(): Boolean {
            val amountString  = amount.toString()

            // skips the leading symbol, the rest must be an integer
            return amountString.length > 1 && amountString.substring(1).toIntOrNull().isNotNull()
        }

        fun WrapperDepositRequest.isHoursValid(): Boolean {
            val amountString  = hoursToPay.toString()
            return amountString.toIntOrNull().isNotNull()
        }
    }
}
