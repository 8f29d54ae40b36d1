/*
 * Describes one seating place of a venue: its id, label, bottle-service type, section, sort
 * position, minimum spend, and closed and free flags. Equality and hashing use only id. Two
 * objects with the same id but different fields therefore compare equal and collapse to one entry
 * in a HashSet. It implements Serializable, so it can travel inside TableWithSeating, which is
 * Serializable too.
 */
package tech.lanbelix.mrblack.domain;

import java.io.Serializable;
import java.util.Objects;
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum;

/**
 * A table (or bar or stand-up place) of a venue. Two TableInfo objects are equal when their ids
 * are.
 */
public class TableInfo implements Serializable {
    private Integer id;
    private String placeNumber;
    private BottleServiceTypeEnum bottleService;
    private Long sectionId;
    private Integer orderIndex;
    private Integer minSpend;
    /**
     * Primitive booleans default to false, so a new table reads as not closed and not free until a
     * setter changes it.
     */
    private boolean closed;
    private boolean free;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPlaceNumber() {
        return placeNumber;
    }

    public void setPlaceNumber(String placeNumber) {
        this.placeNumber = placeNumber;
    }

    public BottleServiceTypeEnum getBottleService() {
        return bottleService;
    }

    public void setBottleService(BottleServiceTypeEnum bottleService) {
        this.bottleService = bottleService;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public Integer getMinSpend() {
        return minSpend;
    }

    public void setMinSpend(Integer minSpend) {
        this.minSpend = minSpend;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * Whether the table is marked free (no one seated) for the date.
     */
    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Objects.equals treats two null ids as equal, so all tables whose id is still null match
        // each other.
        return Objects.equals(id, ((TableInfo) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
