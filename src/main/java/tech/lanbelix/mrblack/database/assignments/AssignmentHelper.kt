/*
 * Holds one process-wide ReservationPreviousStatus in memory, replaced by saveCurrentStatus, reset
 * to a fresh default by clearStatus and read through status.
 */
package tech.lanbelix.mrblack.database.assignments

import tech.lanbelix.mrblack.database.BaseHelper
import tech.lanbelix.mrblack.domain.models.ReservationPreviousStatus

object AssignmentHelper : BaseHelper() {

    @Volatile
    private var prevStatus: ReservationPreviousStatus = ReservationPreviousStatus()

    @JvmStatic
    fun saveCurrentStatus(status: ReservationPreviousStatus) {
        prevStatus = status
    }

    @JvmStatic
    fun clearStatus() {
        prevStatus = ReservationPreviousStatus()
    }

    @JvmStatic
    val status: ReservationPreviousStatus
        get() = prevStatus

}
