/*
 * Carries one timeline entry as plain mutable fields. getReplacedMessage passes message and data
 * to fill, which builds the display text on each call without changing either field, so later
 * edits to data show up in the next result.
 */
package tech.lanbelix.mrblack.domain.models;

import java.util.Map;

/**
 * An entry of a venue's or reservation's timeline. type is a TimelineEnum name; message may hold
 * {key} placeholders that data fills in. Ids are longs here, unlike comps.TimelineItemTO.
 */
public class TimelineItemTO {
    private Integer id;
    private String type;
    /**
     * date and time are kept as the strings received; nothing here parses or combines them.
     */
    private String date;
    private String time;
    private Long venueId;
    private Long eventId;
    private String eventDate;
    private Long reservationId;
    private String message;
    private Map<String, String> data;
    private String bottleService;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getMessage() {
        return message;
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

    public String getBottleService() {
        return bottleService;
    }

    public void setBottleService(String bottleService) {
        this.bottleService = bottleService;
    }

    /**
     * The message with its placeholders filled in.
     */
    public String getReplacedMessage() {
        // Not cached: setMessage or setData take effect on the next call.
        return fill(message, data);
    }

    /**
     * Each {key} in message becomes the value data holds for that key, and a null value becomes an
     * empty string; placeholders with no entry stay as written. Example: "Table {t} for {n}" with
     * {t: "5", n: null} gives "Table 5 for ". A null message or null data returns message
     * unchanged.
     */
    static String fill(String message, Map<String, String> data) {
        if (message == null || data == null) {
            return message;
        }
        String result = message;
        for (Map.Entry<String, String> entry : data.entrySet()) {
            // String.replace swaps every literal occurrence rather than matching a regex, so keys
            // may hold any characters. Entries apply in the map's iteration order, so a value that
            // itself contains {otherKey} can be replaced again by a later entry.
            result = result.replace("{" + entry.getKey() + "}", entry.getValue() == null ? "" : entry.getValue());
        }
        return result;
    }
}
