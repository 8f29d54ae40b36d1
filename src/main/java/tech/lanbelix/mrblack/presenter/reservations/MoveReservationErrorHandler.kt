/*
 * Accepts a Throwable and discards it without logging or rethrowing.
 */
package tech.lanbelix.mrblack.presenter.reservations

internal object MoveReservationErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
