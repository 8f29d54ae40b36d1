package tech.lanbelix.mrblack.domain.models;

/**
 * An alert raised from the door clicker (police, fire, capacity reached...), with an optional
 * message.
 */
public class AlertClicker {
    private Long venueId;
    private AlertType type;
    private String message;

    public AlertClicker(Long venueId, AlertType type, String message) {
        this.venueId = venueId;
        this.type = type;
        this.message = message;
    }
}
