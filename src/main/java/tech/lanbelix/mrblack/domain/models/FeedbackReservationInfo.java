/*
 * Carries the id and the date of the reservation that a feedback belongs to. It is Serializable,
 * so it can travel through Java serialization.
 */
package tech.lanbelix.mrblack.domain.models;

import java.io.Serializable;

/**
 * The reservation a feedback belongs to.
 */
public class FeedbackReservationInfo implements Serializable {
    private Long reservationId;
    /**
     * Kept as a String; nothing here parses or checks its format.
     */
    private String reservationDate;

    public Long getReservationId() {
        return reservationId;
    }

    public void setReservationId(Long reservationId) {
        this.reservationId = reservationId;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

}
