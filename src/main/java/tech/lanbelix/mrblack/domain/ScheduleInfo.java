/*
 * Carries one date's assignment data as five independent fields with plain getters and setters and
 * no logic. None of the lists is initialised, unlike in ReservationsLists, so each getter returns
 * null until its setter has run.
 */
package tech.lanbelix.mrblack.domain;

import java.util.List;
import tech.lanbelix.mrblack.domain.models.EventInfo;

/**
 * The signed-in user's assignments for a date: the events, the reservations and tables they
 * serve and the reservations they lead.
 */
public class ScheduleInfo {
    /**
     * Kept as the String it was set to; nothing here parses or checks its format.
     */
    private String date;
    private List<EventInfo> eventInfos;
    private List<ReservationInfo> reservations;
    /**
     * Each entry pairs a table with its reservations, staff and checks; see TableWithSeating.
     */
    private List<TableWithSeating> tableAssignments;
    private List<ReservationInfo> leadReservations;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<EventInfo> getEventInfos() {
        return eventInfos;
    }

    public void setEventInfos(List<EventInfo> eventInfos) {
        this.eventInfos = eventInfos;
    }

    public List<ReservationInfo> getReservations() {
        return reservations;
    }

    public void setReservations(List<ReservationInfo> reservations) {
        this.reservations = reservations;
    }

    public List<TableWithSeating> getTableAssignments() {
        return tableAssignments;
    }

    public void setTableAssignments(List<TableWithSeating> tableAssignments) {
        this.tableAssignments = tableAssignments;
    }

    public List<ReservationInfo> getLeadReservations() {
        return leadReservations;
    }

    public void setLeadReservations(List<ReservationInfo> leadReservations) {
        this.leadReservations = leadReservations;
    }

}
