/*
 * Holds the reservations in two lists, split by approval. Both start as empty ArrayLists, so a
 * fresh object can be iterated without null checks. Each setter replaces a whole list and stores
 * exactly what it is given, null included.
 */
package tech.lanbelix.mrblack.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * The pending and approved reservations of an event date.
 */
public class ReservationsLists {
    private List<ReservationInfo> pending = new ArrayList<>();
    private List<ReservationInfo> approved = new ArrayList<>();

    public List<ReservationInfo> getPending() {
        return pending;
    }

    public void setPending(List<ReservationInfo> pending) {
        this.pending = pending;
    }

    public List<ReservationInfo> getApproved() {
        return approved;
    }

    public void setApproved(List<ReservationInfo> approved) {
        this.approved = approved;
    }

}
