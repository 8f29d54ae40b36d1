/*
 * Singleton callback that receives a ResponseMessage and drops it; invoking it performs no work.
 */
package tech.lanbelix.mrblack.presenter.reservations

import tech.lanbelix.mrblack.domain.ResponseMessage

// region Redeem Ticket
internal object RedeemTicketPairHandler : (ResponseMessage) -> Unit {
    override fun invoke(message: ResponseMessage) {}
}
// endregion
