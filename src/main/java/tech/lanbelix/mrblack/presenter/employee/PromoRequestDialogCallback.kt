/*
 * Ignores the response message and asks the presenter's current view to show a dialog that names
 * the promotion and the venue.
 */
package tech.lanbelix.mrblack.presenter.employee

import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.ui.fragments.employee.EmployeeDetailsContract

/**
 * Shows the promo request dialog once the promoter request has been sent.
 *
 */
internal class PromoRequestDialogCallback(
    private val promotionName: String,
    private val associatedVenueName: String,
    private val presenter: EmployeeDetailsPresenter
) : (ResponseMessage) -> Unit {

    override fun invoke(message: ResponseMessage) {
        val title = String.format("A request has been sent to %s", promotionName)
        val text = String.format(
            "When it is accepted, you will see %s in your home screen and %s" + "  in the promotion tab", associatedVenueName, promotionName
        )
        // If the presenter has no view attached, nothing is shown.
        presenter.view?.showPromoRequestDialog(title, text)
    }

}
