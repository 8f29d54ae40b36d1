/*
 * Holds one staff note on a reservation, with its message, rating, time, author, the author's role
 * and a short form of the reservation.
 */
package tech.lanbelix.mrblack.domain.models;

import java.io.Serializable;
import tech.lanbelix.mrblack.domain.UserInfo;

/**
 * A staff note/feedback on a reservation with its 0-5 rating; time is HH:mm.
 */
public class FeedbackInfo implements Serializable {
    private Long id;
    private String message;
    /**
     * Primitive int, so a missing rating reads as 0; nothing here enforces the 0-5 range.
     */
    private int rating;
    /**
     * Time of day only as text; the date comes from the reservation, not from this field.
     */
    private String time;
    private UserInfo author;
    /**
     * Stored apart from the author's own userRoles, so the role shown is the one recorded here.
     */
    private VenueRole authorRole;
    /**
     * A shortened reservation record rather than the full reservation.
     */
    private FeedbackReservationInfo shortReservationInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public UserInfo getAuthor() {
        return author;
    }

    public void setAuthor(UserInfo author) {
        this.author = author;
    }

    public VenueRole getAuthorRole() {
        return authorRole;
    }

    public void setAuthorRole(VenueRole authorRole) {
        this.authorRole = authorRole;
    }

    public FeedbackReservationInfo getShortReservationInfo() {
        return shortReservationInfo;
    }

    public void setShortReservationInfo(FeedbackReservationInfo shortReservationInfo) {
        this.shortReservationInfo = shortReservationInfo;
    }

}
