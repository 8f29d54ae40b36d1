/*
 * Lists the statuses of a reso, each with a display string; toString returns that string, so
 * string templates show "In Review" rather than IN_REVIEW.
 */
package tech.lanbelix.mrblack.domain.models.reso

enum class ResoStatus(val value: String) {
    PENDING("Pending"),
    IN_REVIEW("In Review"),
    APPROVED("Approved"),
    ARRIVED("Arrived"),
    PRE_RELEASED("Pre Released"),
    RELEASED("Released"),
    COMPLETED("Completed"),
    NO_SHOW("No show"),
    CONFIRMED_COMPLETE("Confirmed Complete"),
    REJECTED("Rejected"),
    CANCELLED("Cancelled"),
    GUESTLIST("Guestlist"),
    NONE("None");

    override fun toString(): String {
        return value
    }
}
