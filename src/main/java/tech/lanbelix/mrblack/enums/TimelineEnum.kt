/*
 * Lists timeline event kinds, each tied to a color resource for drawing its timeline element. Only
 * the constants before CONFIRMED_RELEASE get a visible color, and all later ones use the
 * transparent system color. toString returns the bare identifier. toReservation picks out the
 * kinds that concern a reservation, so callers can filter events by that list.
 */
package tech.lanbelix.mrblack.enums

import tech.lanbelix.mrblack.R

/**
 * colorId is a color resource id, and several kinds share one value.
 */
enum class TimelineEnum(val colorId: Int) {
    STAFF_CREATED_RESERVATION(R.color.timeline_element_color_created),
    STAFF_APPROVED_RESERVATION(R.color.timeline_element_color_approved),
    STAFF_REJECTED_RESERVATION(R.color.timeline_element_color_rejected),
    STAFF_CANCELLED_RESERVATION(R.color.timeline_element_color_cancelled),
    CLIENT_ARRIVED(R.color.timeline_element_color_arrived),
    RESERVATION_RELEASED(R.color.timeline_element_color_released),
    /**
     * The assigned color is shared by this entry, STAFF_ASSIGNMENT and
     * RESERVATION_TO_TABLE_ASSIGNMENT.
     */
    RESERVATION_ASSIGNED_TO_STAFF(R.color.timeline_element_color_assigned),
    /**
     * Kinds without their own color share timeline_element_color_other.
     */
    NEW_EMPLOYEE_APPROVAL(R.color.timeline_element_color_other),
    NEW_APPROVAL_EMPLOYEE(R.color.timeline_element_color_other),
    EVENT_MODIFIED(R.color.timeline_element_color_other),
    FEEDBACK_MODIFIED(R.color.timeline_element_color_other),
    IMAGE_MODIFIED(R.color.timeline_element_color_other),
    PROMOTION_PUBLISHED(R.color.timeline_element_color_other),
    STAFF_ASSIGNMENT(R.color.timeline_element_color_assigned),

    RESERVATION_TO_TABLE_ASSIGNMENT(R.color.timeline_element_color_assigned),
    /**
     * Unassigning from a table reuses the approved color, not a color of its own.
     */
    RESERVATION_TO_TABLE_UNASSIGNED(R.color.timeline_element_color_approved),
    RESERVATION_DELETE(R.color.timeline_element_color_other),
    RESERVATION_GUESTS_CHANGED(R.color.timeline_element_color_other),


    /**
     * From here to the end, every constant uses android.R.color.transparent, so these kinds draw
     * with no visible color.
     */
    CONFIRMED_RELEASE(android.R.color.transparent),
    EMPLOYEE_REMOVED(android.R.color.transparent),
    EMPLOYEE_LEFT_VENUE(android.R.color.transparent),
    MOVED_RESERVATION(android.R.color.transparent),
    UNAPPROVED_RESERVATION(android.R.color.transparent),
    NO_SHOW(android.R.color.transparent),
    COMBINED_TABLE(android.R.color.transparent),
    TABLE_MINIMUM(android.R.color.transparent),
    SECTION_MINIMUM(android.R.color.transparent),
    RESERVATION_MINIMUM(android.R.color.transparent),
    RESEND_CONFIRMATION_SMS(android.R.color.transparent),
    RESEND_CONFIRMATION_EMAIL(android.R.color.transparent),
    LAYOUT_MODIFIED(android.R.color.transparent),
    TABLE_ADD_ON_LAYOUT(android.R.color.transparent),
    TABLE_REMOVE_FROM_LAYOUT(android.R.color.transparent),
    COMMENT_MODIFIED(android.R.color.transparent),
    LEAD_REJECTED_RESERVATION(android.R.color.transparent),
    LEAD_APPROVED_RESERVATION(android.R.color.transparent),
    RESERVATION_ASSIGNED_TO_LEAD(android.R.color.transparent),
    EVENT_ADDED(android.R.color.transparent),
    EVENT_DELETED(android.R.color.transparent),
    EVENT_TABLE_MINIMUM(android.R.color.transparent),
    EVENT_SECTION_MINIMUM(android.R.color.transparent),
    CONFIRMED_ASSIGNED_AT_TABLE(android.R.color.transparent),
    CONFIRMED_ASSIGNED_AT_SECTION(android.R.color.transparent),
    TICKET_MODIFIED(android.R.color.transparent),
    TICKET_ALLOCATED(android.R.color.transparent),
    TICKET_DEALLOCATED(android.R.color.transparent),
    TICKET_SENT(android.R.color.transparent),
    TICKET_CHECKED_IN(android.R.color.transparent),
    TICKET_UNCHECKED(android.R.color.transparent),
    TICKET_PURCHASE(android.R.color.transparent),
    TICKET_CANCELLED(android.R.color.transparent),
    TICKET_RECONCILED(android.R.color.transparent),
    PROMO_CODE_MODIFIED(android.R.color.transparent),
    COMP_SEND(android.R.color.transparent),
    OMP_REDEEMED(android.R.color.transparent),
    STAFF_SEND_RESERVATION(android.R.color.transparent),
    NEW_APPROVAL_PROMOTER(android.R.color.transparent),
    STAFF_DEPOSIT_PAYED(android.R.color.transparent);

    /**
     * Returns name explicitly, so the text always matches the identifier that valueOf accepts.
     */
    override fun toString(): String {
        return this.name
    }

    companion object {
        /**
         * Holds the 20 reservation-related kinds, both colored ones such as CLIENT_ARRIVED and
         * transparent ones such as NO_SHOW. Kinds like EVENT_MODIFIED, STAFF_ASSIGNMENT,
         * TICKET_SENT and STAFF_DEPOSIT_PAYED are left out, so a membership check returns false
         * for them.
         */
        val toReservation: List<TimelineEnum> = listOf(
            STAFF_CREATED_RESERVATION,
            STAFF_APPROVED_RESERVATION,
            STAFF_REJECTED_RESERVATION,
            STAFF_CANCELLED_RESERVATION,
            CLIENT_ARRIVED,
            RESERVATION_RELEASED,
            RESERVATION_ASSIGNED_TO_STAFF,
            RESERVATION_TO_TABLE_ASSIGNMENT,
            RESERVATION_TO_TABLE_UNASSIGNED,
            RESERVATION_DELETE,
            RESERVATION_GUESTS_CHANGED,
            CONFIRMED_RELEASE,
            MOVED_RESERVATION,
            UNAPPROVED_RESERVATION,
            NO_SHOW,
            RESERVATION_MINIMUM,
            LEAD_REJECTED_RESERVATION,
            LEAD_APPROVED_RESERVATION,
            RESERVATION_ASSIGNED_TO_LEAD,
            STAFF_SEND_RESERVATION
        )
    }

}
