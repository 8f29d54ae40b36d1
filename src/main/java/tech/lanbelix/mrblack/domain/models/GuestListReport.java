/*
 * Holds four int counts for a guest list report, each 0 until set, with plain getters and setters.
 */
package tech.lanbelix.mrblack.domain.models;

public class GuestListReport {

    /**
     * The setters store any value, negative included, and nothing here ties the arrival counts to
     * the reservation and guest counts.
     */
    private int countReservations;
    private int countArrival;
    private int countGuests;
    private int countArrivalGuests;

    public int getCountReservations() {
        return countReservations;
    }

    public void setCountReservations(int countReservations) {
        this.countReservations = countReservations;
    }

    public int getCountArrival() {
        return countArrival;
    }

    public void setCountArrival(int countArrival) {
        this.countArrival = countArrival;
    }

    public int getCountGuests() {
        return countGuests;
    }

    public void setCountGuests(int countGuests) {
        this.countGuests = countGuests;
    }

    public int getCountArrivalGuests() {
        return countArrivalGuests;
    }

    public void setCountArrivalGuests(int countArrivalGuests) {
        this.countArrivalGuests = countArrivalGuests;
    }
}
