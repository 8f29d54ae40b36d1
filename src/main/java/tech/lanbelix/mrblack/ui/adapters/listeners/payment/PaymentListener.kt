/*
 * Reports a tapped payment method card with its PaymentMethodUi.
 */
package tech.lanbelix.mrblack.ui.adapters.listeners.payment

import tech.lanbelix.mrblack.domain.models.billing.PaymentMethodUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface PaymentListener : AdapterListener {
    fun onCardClick(paymentMethodUi: PaymentMethodUi)
}
