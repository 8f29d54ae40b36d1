/*
 * Ties one table on a date to what is placed at it: a single reservation, a reservation list, the
 * staff, attached tables and POS tickets, plus the ids of a combined table and of the event. It is
 * Serializable so the whole object graph can be passed around. Every field except
 * copiedFromMultiRes takes part in that serialization.
 */
package tech.lanbelix.mrblack.domain;

import java.io.Serializable;
import java.util.List;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO;

/**
 * A table on a date with what sits at it: the reservation(s), the staff, tables attached to it
 * and its POS checks. combinedWith is set when the table is combined with another.
 */
public class TableWithSeating implements Serializable {
    private TableInfo tableInfo;
    /**
     * Held alongside the reservations list. Nothing in this class keeps the two in step, so a
     * reader gets only whichever one was filled.
     */
    private ReservationInfo reservationInfo;
    private List<ReservationInfo> reservations;
    private List<StaffAssignment> staff;
    private List<TableInfo> attachedTables;
    private List<OmnivoreTicketTO> posTickets;
    /**
     * A Long, while TableInfo.getId returns an Integer, so comparing the two needs a conversion
     * first.
     */
    private Long combinedWith;
    private Long eventId;
    /**
     * Marked transient, so Java serialization drops it and it comes back false after a round trip.
     */
    private transient boolean copiedFromMultiRes;

    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public void setTableInfo(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    public ReservationInfo getReservationInfo() {
        return reservationInfo;
    }

    public void setReservationInfo(ReservationInfo reservationInfo) {
        this.reservationInfo = reservationInfo;
    }

    public List<ReservationInfo> getReservations() {
        return reservations;
    }

    public void setReservations(List<ReservationInfo> reservations) {
        this.reservations = reservations;
    }

    public List<StaffAssignment> getStaff() {
        return staff;
    }

    public void setStaff(List<StaffAssignment> staff) {
        this.staff = staff;
    }

    public List<TableInfo> getAttachedTables() {
        return attachedTables;
    }

    public void setAttachedTables(List<TableInfo> attachedTables) {
        this.attachedTables = attachedTables;
    }

    public List<OmnivoreTicketTO> getPosTickets() {
        return posTickets;
    }

    public void setPosTickets(List<OmnivoreTicketTO> posTickets) {
        this.posTickets = posTickets;
    }

    public Long getCombinedWith() {
        return combinedWith;
    }

    public void setCombinedWith(Long combinedWith) {
        this.combinedWith = combinedWith;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public boolean isCopiedFromMultiRes() {
        return copiedFromMultiRes;
    }

    public void setCopiedFromMultiRes(boolean copiedFromMultiRes) {
        this.copiedFromMultiRes = copiedFromMultiRes;
    }

    public TableWithSeating() {
    }

    /**
     * Sets only the table and its single reservation; every list field stays null.
     */
    public TableWithSeating(TableInfo tableInfo, ReservationInfo reservationInfo) {
        this.tableInfo = tableInfo;
        this.reservationInfo = reservationInfo;
    }
}
