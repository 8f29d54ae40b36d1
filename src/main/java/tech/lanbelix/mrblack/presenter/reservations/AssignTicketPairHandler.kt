/*
 * Singleton callback taking a ResponseMessage; its body is empty, so the message is ignored.
 */
package tech.lanbelix.mrblack.presenter.reservations

import tech.lanbelix.mrblack.domain.ResponseMessage

// region Assign Ticket
internal object AssignTicketPairHandler : (ResponseMessage) -> Unit {
    override fun invoke(message: ResponseMessage) {}
}
// endregion
