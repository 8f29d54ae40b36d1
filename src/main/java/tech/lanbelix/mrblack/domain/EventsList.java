/*
 * Wraps a list of EventInfo in one field; the getter returns the held list itself, which is null
 * until set.
 */
package tech.lanbelix.mrblack.domain;

import java.util.List;
import tech.lanbelix.mrblack.domain.models.EventInfo;

public class EventsList {
    private List<EventInfo> eventsList;

    public List<EventInfo> getEventsList() {
        return eventsList;
    }

    public void setEventsList(List<EventInfo> eventsList) {
        this.eventsList = eventsList;
    }

}
