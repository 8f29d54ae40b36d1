/*
 * Holds a reservation note with its id and author. It is Serializable so a ReservationInfo holding
 * notes can itself be serialized.
 */
package tech.lanbelix.mrblack.domain;

import java.io.Serializable;

/**
 * A staff-only note on a reservation.
 */
public class InternalNoteTO implements Serializable {
    private Long id;
    private String note;
    private Long reservationId;
    private SearchUserInfo user;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Long getReservationId() {
        return reservationId;
    }

    public void setReservationId(Long reservationId) {
        this.reservationId = reservationId;
    }

    public SearchUserInfo getUser() {
        return user;
    }

    public void setUser(SearchUserInfo user) {
        this.user = user;
    }

    /**
     * Leaves every field null.
     */
    public InternalNoteTO() {
    }

    /**
     * Sets only the text and the reservation; id and user stay null.
     */
    public InternalNoteTO(String note, Long reservationId) {
        this.note = note;
        this.reservationId = reservationId;
    }
}
