/*
 * Holds mutable payment-form fields for a card and its billing address, and formats a stored
 * card's expiry as month/year text.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import com.stripe.android.model.CardBrand
import tech.lanbelix.mrblack.domain.models.billing.CreditCardTO

data class WrapperEditPayment(
    var cardHolder: String = "",
    var addressLine1: String = "",
    var addressLine2: String = "",
    var city: String = "",
    var state: String = "",
    var country: String = "",
    var postalCode: String = "",
    var newCard: Boolean = true,
    var cardNumber: String = "",
    var brand: CardBrand = CardBrand.Unknown,
    var expiry: String = "",
) {
    companion object {
        /**
         * Both functions would compile to the same JVM static signature,
         * getExpiryDate(CreditCardTO), so this one is renamed to avoid the clash.
         */
        @JvmName("getExpiryDateOf")
        fun getExpiryDate(card: CreditCardTO) = card.getExpiryDate()

        fun CreditCardTO.getExpiryDate(): String {
            val expMonth = this.expMonth
            val expYear = this.expYear

            return if (expMonth != null && expYear != null) {
                val expiryMonth = if (expMonth < 10) {
                    "0%d".format(expMonth)
                } else {
                    expMonth.toString()
                }
                // Only the last two digits of the year are kept: month 3 and year 2027 give
                // "03/27". If either part is null, the result is empty.
                val expiryYear = expYear % 100
                "%s/%d".format(expiryMonth, expiryYear)
            } else {
                ""
            }
        }

    }

}
