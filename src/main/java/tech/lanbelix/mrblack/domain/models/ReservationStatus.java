package tech.lanbelix.mrblack.domain.models;

/**
 * Status of a reservation, sent and stored by constant name (valueOf/name()). toString() gives
 * the display label ("In Review"), the same labels as reso.ResoStatus.
 */
public enum ReservationStatus {
    PENDING("Pending"),
    IN_REVIEW("In Review"),
    APPROVED("Approved"),
    ARRIVED("Arrived"),
    PRE_RELEASED("Pre Released"),
    RELEASED("Released"),
    COMPLETED("Completed"),
    NO_SHOW("No Show"),
    CONFIRMED_COMPLETE("Confirmed Complete"),
    REJECTED("Rejected"),
    CANCELLED("Cancelled"),
    GUESTLIST("Guestlist"),
    NONE("None");

    private final String label;

    ReservationStatus(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
