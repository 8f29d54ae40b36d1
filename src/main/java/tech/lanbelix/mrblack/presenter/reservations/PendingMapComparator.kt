package tech.lanbelix.mrblack.presenter.reservations

import tech.lanbelix.mrblack.domain.ReservationInfo

// Orders reservations by last change date and time, newest first.
class PendingMapComparator<T> : Comparator<ReservationInfo>
{
    /**
     * Compares joined strings, so newest-first holds only for fixed-width, most-significant-first
     * date and time fields.
     */
    override fun compare(a: ReservationInfo, b: ReservationInfo) =
        compareValues(b.lastChangeDate + b.lastChangeTime, a.lastChangeDate + a.lastChangeTime)
}
