package tech.lanbelix.mrblack.domain;

/**
 * The next (or previous) date with an event, yyyy-MM-dd; null when there is none.
 */
public class NextDate {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
