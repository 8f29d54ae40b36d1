/*
 * Serializable, cloneable data holder for a table section: id, name, venue id, minimum spend, its
 * tables, a bottle service type, ordering and flags, and staff assignments. The two list fields
 * are fixed instances whose contents the setters replace. The bottle service type is stored as an
 * enum name string and converted back on read.
 */
package tech.lanbelix.mrblack.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.ObjectUtils;

import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;

public class TableSectionTO implements Serializable, Cloneable {

    private Long id;
    private String name;
    private Long venueId;
    private Integer minSpend;

    /**
     * The list object never changes; setTables refills it, and getTables hands out this same live
     * list.
     */
    private final List<TableInfo> tables = new ArrayList<>();

    /**
     * Stored as the enum constant's name, so equals, hashCode and serialization work on the string
     * rather than the enum.
     */
    private String bottleServiceType;
    private Integer orderIndex;
    private Boolean closed;
    private Boolean regular;
    private final List<StaffAssignment> staff = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getVenueId() {
        return venueId;
    }

    public void setVenueId(Long venueId) {
        this.venueId = venueId;
    }

    public Integer getMinSpend() {
        return minSpend;
    }

    public void setMinSpend(Integer minSpend) {
        this.minSpend = minSpend;
    }

    public List<TableInfo> getTables() {
        return tables;
    }

    public void setTables(List<TableInfo> tables) {
        // Clears first, so a null argument leaves an empty list rather than keeping the old
        // tables. Later changes to the caller's list do not reach this one.
        this.tables.clear();
        if(tables == null)
            return;
        this.tables.addAll(tables);
    }

    public void setBottleService(BottleServiceTypeEnum bottleService) {
        // A null argument throws NullPointerException here; the stored type cannot be reset to
        // null through this setter.
        this.bottleServiceType = bottleService.name();
    }

    public BottleServiceTypeEnum getBottleService() {
        if(bottleServiceType != null)
            return BottleServiceTypeEnum.valueOf(bottleServiceType);
        return null;
    }

    public Integer getOrderIndex() {
        // A null index reads as 0. equals and hashCode use the raw field, though, so a section
        // with null and one with 0 compare as different.
        return ObjectUtils.defaultIfNull(orderIndex, 0);
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public Boolean getClosed() {
        return closed;
    }

    public void setClosed(Boolean closed) {
        this.closed = closed;
    }

    public Boolean getRegular() {
        return regular;
    }

    public void setRegular(Boolean regular) {
        this.regular = regular;
    }

    public List<StaffAssignment> getStaff() {
        return staff;
    }

    public void setStaff(List<StaffAssignment> staff) {
        // Same clear-then-copy rule as setTables: null empties the staff list.
        this.staff.clear();
        if(staff == null)
            return;
        this.staff.addAll(staff);
    }

    @Override
    public TableSectionTO clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the copy shares the same tables and staff list
        // objects with the original. A setTables or setStaff call on either one changes both.
        TableSectionTO clone = (TableSectionTO) super.clone();
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TableSectionTO that = (TableSectionTO) o;
        // Lists compare element by element, so their order and every element's own equals affect
        // the result.
        return Objects.equals(id, that.id) && Objects.equals(name, that.name) && Objects.equals(venueId, that.venueId) && Objects.equals(minSpend, that.minSpend) && Objects.equals(tables, that.tables) && Objects.equals(bottleServiceType, that.bottleServiceType) && Objects.equals(orderIndex, that.orderIndex) && Objects.equals(closed, that.closed) && Objects.equals(regular, that.regular) && Objects.equals(staff, that.staff);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, venueId, minSpend, tables, bottleServiceType, orderIndex, closed, regular, staff);
    }
}
