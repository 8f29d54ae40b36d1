/*
 * Carries venue report figures as int fields with Lombok-generated accessors, plus a static helper
 * that splits an integer into groups of three digits separated by spaces.
 */
package tech.lanbelix.mrblack.domain;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class VenueReport {

    private int customers;

    private int employeeReservations;
    private int promoterReservations;

    private int prevEmployeeReservations;
    private int prevPromoterReservations;

    private int guestBooked;
    private int guestBookedSpent;

    private int guestActual;
    private int guestActualSpent;

    private int clickerMen;
    private int clickerWomen;

    public VenueReport() {}

    /**
     * Zero is returned directly because every part would be zero and nothing would be appended; a
     * negative value yields an empty string, since none of its parts is positive.
     */
    static public String cast(int value) {
        if (value == 0) return "0";
        String res = "";
        // Leading parts that are not positive are skipped and later parts are zero-padded,
        // e.g. 1500 gives parts 0, 1 and 500, which become "1 500".
        for(int v: new int[]{ (value / 1000000), (value / 1000) % 1000, value % 1000 }) {
            if (!res.isEmpty()) {
                res += String.format("%03d ", v);
            } else if (v > 0) {
                res += v + " ";
            }
        }
        // Trim drops the space appended after the last part.
        return res.trim();
    }


}
