/*
 * A plain holder of a date and its event count, with no checks on either value.
 */
package tech.lanbelix.mrblack.domain;

import java.util.Date;

/**
 * How many events a date has, for the calendar.
 */
public class EventCalendar {
    private Date dateTime;
    /**
     * A primitive int, so an unset count reads 0 rather than null.
     */
    private int numberOfEvents;

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public int getNumberOfEvents() {
        return numberOfEvents;
    }

    public void setNumberOfEvents(int numberOfEvents) {
        this.numberOfEvents = numberOfEvents;
    }

}
