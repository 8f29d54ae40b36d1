package tech.lanbelix.mrblack.domain.models;

/**
 * The staff notes of an event date.
 */
public class EventNotesTO {
    private String notes;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public EventNotesTO(String notes) {
        this.notes = notes;
    }
}
