/*
 * Names one section of the end-of-day statement and lists the EndOfDayItem entries under it.
 */
package tech.lanbelix.mrblack.domain.models;

import java.util.List;

/**
 * A section of the end-of-day statement with its tables' reservations.
 */
public class EndOfDaySection {
    private String name;
    /**
     * Each item pairs one table with its reservations.
     */
    private List<EndOfDayItem> endOfDayItems;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EndOfDayItem> getEndOfDayItems() {
        return endOfDayItems;
    }

    public void setEndOfDayItems(List<EndOfDayItem> endOfDayItems) {
        this.endOfDayItems = endOfDayItems;
    }

}
