/*
 * Collects coming events and their reservations in two separate, independently indexed lists, both
 * starting empty. addEvent and addReservation append to the end, and replaceReso overwrites one
 * reservation in place.
 */
package tech.lanbelix.mrblack.domain;

import java.util.ArrayList;
import java.util.List;
import tech.lanbelix.mrblack.domain.models.EventInfo;

/**
 * The coming events of a venue with their reservations.
 */
public class UpcomingReservations {
    private List<EventInfo> eventInfos = new ArrayList<>();
    private List<ReservationInfo> reservationInfos = new ArrayList<>();

    public void addEvent(EventInfo eventInfo) {
        eventInfos.add(eventInfo);
    }

    public void addReservation(ReservationInfo reservationInfo) {
        reservationInfos.add(reservationInfo);
    }

    /**
     * Uses List.set, so the index must already exist. An index outside 0 to size minus 1 throws
     * IndexOutOfBoundsException, and nothing is added.
     */
    public void replaceReso(ReservationInfo reservationInfo, int index) {
        reservationInfos.set(index, reservationInfo);
    }

    public List<EventInfo> getEventInfos() {
        return eventInfos;
    }

    public void setEventInfos(List<EventInfo> eventInfos) {
        this.eventInfos = eventInfos;
    }

    public List<ReservationInfo> getReservationInfos() {
        return reservationInfos;
    }

    public void setReservationInfos(List<ReservationInfo> reservationInfos) {
        this.reservationInfos = reservationInfos;
    }

}
