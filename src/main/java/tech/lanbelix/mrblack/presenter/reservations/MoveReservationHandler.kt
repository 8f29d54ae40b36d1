/*
 * Accepts a ResponseMessage and ignores it; invoking has no effect.
 */
package tech.lanbelix.mrblack.presenter.reservations

import tech.lanbelix.mrblack.domain.ResponseMessage

internal object MoveReservationHandler : (ResponseMessage) -> Unit {
    override fun invoke(message: ResponseMessage) {}
}
