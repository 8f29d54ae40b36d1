/*
 * Holds three identifiers (event, reservation and venue) as boxed Long values. The setters take a
 * primitive long and autobox it, so a getter returns null only until its setter is called.
 */
package tech.lanbelix.mrblack.domain.models;

public class QRMessage {

    private Long eventId;
    private Long reservationId;
    private Long venueId;

    public Long getReservationId() {
        return reservationId;
    }

    public void setReservationId(long reservationId) {
        this.reservationId = reservationId;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public Long getVenueId() {
        return venueId;
    }

    public void setVenueId(long venueId) {
        this.venueId = venueId;
    }
}
