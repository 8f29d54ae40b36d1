package tech.lanbelix.mrblack.domain.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The statuses reservations had before a batch change, kept to undo it (ids and status names in
 * the same order).
 */
public class ReservationPreviousStatus {
    private List<String> reservationIdList = new ArrayList<>();
    private List<String> reservationStatusList = new ArrayList<>();

    public List<String> getReservationIdList() {
        return reservationIdList;
    }

    public void setReservationIdList(List<String> reservationIdList) {
        this.reservationIdList = reservationIdList;
    }

    public List<String> getReservationStatusList() {
        return reservationStatusList;
    }

    public void setReservationStatusList(List<String> reservationStatusList) {
        this.reservationStatusList = reservationStatusList;
    }

}
