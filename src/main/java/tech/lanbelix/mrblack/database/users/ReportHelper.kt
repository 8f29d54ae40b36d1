package tech.lanbelix.mrblack.database.users

import tech.lanbelix.mrblack.database.BaseHelper
import tech.lanbelix.mrblack.domain.ReservationInfo

/**
 * Holds the reservation opened from a promoter report, so the reservation details screen loads
 * it with that report's venue, event and date instead of the current ones.
 */
object ReportHelper : BaseHelper() {

    @Volatile
    private var reservation: ReservationInfo? = null

    @JvmStatic
    fun saveResoFrReport(reservation: ReservationInfo) {
        this.reservation = reservation
    }

    @JvmStatic
    fun clearPromoReportReservation() {
        reservation = null
    }

    @JvmStatic
    fun hasPromoReportReservation(): Boolean = reservation != null

    @JvmStatic
    fun getVenueId(): Long? = reservation?.venueId

    @JvmStatic
    fun getEventId(): Long? = reservation?.eventId

    @JvmStatic
    fun getReservationDate(): String? = reservation?.reservationDate
}
