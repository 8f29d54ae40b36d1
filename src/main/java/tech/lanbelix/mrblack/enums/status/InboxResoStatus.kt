/*
 * Reservation states for the inbox each carry a label string and a colour; entries are found
 * either by a filter's string resource id or by name text, and a fixed subset is offered for
 * filtering.
 */
package tech.lanbelix.mrblack.enums.status

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.inbox.InboxFilter

enum class InboxResoStatus(@StringRes val nameId: Int, @ColorRes val colorId: Int) {
    Guestlist(R.string.guestlist, R.color.colorMediumPurple),
    Pending(R.string.pending, R.color.colorSaffron),
    Unassigned(R.string.unassigned, R.color.colorDustyGray),
    Assigned(R.string.assigned, R.color.colorYellowGreen2nd),
    Arrived(R.string.arrived, R.color.colorDanube),
    Cancelled(R.string.cancelled, R.color.colorMonteCarlo),
    NoShow(R.string.no_show, R.color.colorButterflyBush),
    Completed(R.string.completed, R.color.colorTacha),
    Finalized(R.string.finalized, R.color.colorMobster),
    InReview(R.string.in_review, R.color.inReviewStatus),
    PreReleased(R.string.pre_released, R.color.releasedStatus),
    Released(R.string.released, R.color.releasedStatus),
    Rejected(R.string.rejected, R.color.rejectedStatus),
    Confirmed(R.string.confirmed, R.color.colorBilobaFlower),
    ;

    companion object {

        /**
         * Nine states in declaration order; InReview, PreReleased, Released, Rejected and
         * Confirmed are left out.
         */
        val filter: List<InboxResoStatus> =
            listOf(Guestlist, Pending, Unassigned, Assigned, Arrived, Cancelled, NoShow, Completed, Finalized)

        fun toResoStatus(filter: InboxFilter): InboxResoStatus? = getByNameId(filter.name)

        /**
         * Label ids are distinct here, so at most one state matches; none gives null.
         */
        fun getByNameId(nameId: Int): InboxResoStatus? = InboxResoStatus.values()
            .firstOrNull { status ->
                status.nameId == nameId
            }

        /**
         * Spaces are stripped and case ignored, so "No Show" finds NoShow; a null name matches
         * nothing.
         */
        fun fromString(name: String?): InboxResoStatus? =
            values().find { it.name.lowercase().equals(name?.lowercase()?.replace(" ", ""), ignoreCase = true) }
    }
}
