/*
 * Derives a reservation's inbox status: a blank raw status means guestlist, approval depends on
 * table assignment, and other statuses are matched by name.
 */
package tech.lanbelix.mrblack.enums.converters

import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.enums.status.InboxResoStatus

object ReservationStatusConverter {
    fun ReservationInfo.toResoStatus(): InboxResoStatus? {
        var res: InboxResoStatus? = null
        // With a blank status and no id, the result stays null.
        if (status.isNullOrBlank()) id?.let { res = InboxResoStatus.Guestlist }
        else
            res = when (resoStatus) {
                ReservationStatus.APPROVED -> {
                    // Elvis binds tighter than >, so a missing table or id counts as -1 and gives
                    // Unassigned.
                    if (tableInfo?.id ?: -1 > 0) InboxResoStatus.Assigned else InboxResoStatus.Unassigned
                }

                ReservationStatus.CONFIRMED_COMPLETE -> InboxResoStatus.Finalized
                else -> resoStatus.toString()
                    .split(" ")
                    .map { it.replaceFirstChar { s -> s.titlecase() } }
                    .fold(StringBuilder()) { acc, s -> acc.append("$s") }
                    .toString()
                    .let { str -> InboxResoStatus.fromString(str) }
            }
        return res
    }
}
