/*
 * Predicate that accepts only null reservations; any non-null reservation yields false.
 */
package tech.lanbelix.mrblack.presenter.reservations

import tech.lanbelix.mrblack.domain.ReservationInfo

internal object GuestUiMapFilter : (ReservationInfo?) -> Boolean {
    override fun invoke(reservation: ReservationInfo?) = reservation == null
}
