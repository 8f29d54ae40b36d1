/*
 * Declares the MVP contract for a payment information screen. The View renders PaymentMethodUi
 * entries with a price text and opens the card editor, the add-card screen or a congrats dialog.
 * The Presenter receives the load, pay and card-click events.
 */
package tech.lanbelix.mrblack.ui.fragments.billing

import tech.lanbelix.mrblack.domain.models.billing.CreditCardTO
import tech.lanbelix.mrblack.domain.models.billing.PaymentMethodUi
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface PaymentInfoContract {
    interface View: NetworkView {
        fun setupViews(paymentUi: List<PaymentMethodUi>, priceText: String, isPayment: Boolean)
        fun updateSelectedItems(paymentUi: List<PaymentMethodUi>)
        fun showEditCardView(card: CreditCardTO, customerId: String)
        fun showCongratsDialog()
        fun showAddCard()
        fun updatePremiumMenuItem()
    }

    interface Presenter: BasePresenter<View> {
        fun loadVenueState()
        fun onPayClick()
        fun onCardClick(paymentUi: PaymentMethodUi)
        fun onEditCardClick(paymentUi: PaymentMethodUi)
    }
}
