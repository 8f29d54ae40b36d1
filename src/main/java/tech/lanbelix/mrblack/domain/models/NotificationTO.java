/*
 * One entry of the notification feed: its type, a message template with fill-in data, date and
 * time strings, a seen flag, and the ids of the venue, event and reservation it points to. The
 * message has no plain getter. It is read only through getMessage(data), which hands the template
 * and a map supplied by the caller to TimelineItemTO.fill. The stored data map and the map passed
 * to getMessage are separate, so a caller that wants the entry's own values must pass getData().
 */
package tech.lanbelix.mrblack.domain.models;

import java.util.Map;
import tech.lanbelix.mrblack.enums.NotificationType;

/**
 * An entry of the venue's notification feed. message may hold {key} placeholders that data
 * fills in.
 */
public class NotificationTO {
    private Long id;
    private NotificationType type;
    /**
     * Raw template text, read back only through getMessage(Map).
     */
    private String message;
    private Map<String, String> data;
    private String date;
    private String time;
    /**
     * A primitive boolean, so it is false until set.
     */
    private boolean seen;
    private Long venueId;
    private Long eventId;
    private String eventDate;
    private Long reservationId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public NotificationType getType() {
        return type;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public Long getVenueId() {
        return venueId;
    }

    public void setVenueId(Long venueId) {
        this.venueId = venueId;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public Long getReservationId() {
        return reservationId;
    }

    public void setReservationId(Long reservationId) {
        this.reservationId = reservationId;
    }

    /**
     * The message with each {key} replaced by data's value for key.
     */
    public String getMessage(Map<String, String> data) {
        // Fills the stored template from the map passed in here, not from the data field.
        return TimelineItemTO.fill(message, data);
    }
}
