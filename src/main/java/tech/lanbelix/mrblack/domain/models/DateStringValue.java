package tech.lanbelix.mrblack.domain.models;

/**
 * A single date value (yyyy-MM-dd), such as the venue's current working day.
 */
public class DateStringValue {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
