/*
 * Holds whether an event date's guest list and its table, bar and stand-up bottle service are
 * closed, with a default minimum spend for each of the three bottle-service kinds. The flags are
 * nullable Boolean values, and isAllClosed treats null the same as false. clone gives a shallow
 * field-by-field copy, and because every field is an immutable wrapper, the copy shares no mutable
 * state with the original.
 */
package tech.lanbelix.mrblack.domain.models;

import androidx.annotation.NonNull;
import java.io.Serializable;

/**
 * Open/closed state and default minimum spends of an event date's guest list and bottle
 * service (tables, bar, stand-up).
 */
public class State implements Serializable, Cloneable {
    /**
     * null counts as not closed in isAllClosed.
     */
    private Boolean glClosed;
    private Boolean bsTableClosed;
    private Boolean bsBarClosed;
    private Boolean bsStandupClosed;
    private Integer tableMinSpend;
    private Integer barMinSpend;
    private Integer standupMinSpend;

    public Boolean getGlClosed() {
        return glClosed;
    }

    public void setGlClosed(Boolean glClosed) {
        this.glClosed = glClosed;
    }

    public Boolean getBsTableClosed() {
        return bsTableClosed;
    }

    public void setBsTableClosed(Boolean bsTableClosed) {
        this.bsTableClosed = bsTableClosed;
    }

    public Boolean getBsBarClosed() {
        return bsBarClosed;
    }

    public void setBsBarClosed(Boolean bsBarClosed) {
        this.bsBarClosed = bsBarClosed;
    }

    public Boolean getBsStandupClosed() {
        return bsStandupClosed;
    }

    public void setBsStandupClosed(Boolean bsStandupClosed) {
        this.bsStandupClosed = bsStandupClosed;
    }

    public Integer getTableMinSpend() {
        return tableMinSpend;
    }

    public void setTableMinSpend(Integer tableMinSpend) {
        this.tableMinSpend = tableMinSpend;
    }

    public Integer getBarMinSpend() {
        return barMinSpend;
    }

    public void setBarMinSpend(Integer barMinSpend) {
        this.barMinSpend = barMinSpend;
    }

    public Integer getStandupMinSpend() {
        return standupMinSpend;
    }

    public void setStandupMinSpend(Integer standupMinSpend) {
        this.standupMinSpend = standupMinSpend;
    }

    /**
     * True when the guest list and all three kinds of bottle service are closed.
     */
    public boolean isAllClosed() {
        // Boolean.TRUE.equals avoids unboxing, so a null flag gives false instead of a
        // NullPointerException. For example, three true flags and one null flag give false.
        return Boolean.TRUE.equals(glClosed) && Boolean.TRUE.equals(bsTableClosed)
                && Boolean.TRUE.equals(bsBarClosed) && Boolean.TRUE.equals(bsStandupClosed);
    }

    @NonNull
    @Override
    public State clone() {
        try {
            // Object.clone copies each field reference, and because the class implements Cloneable
            // it does not throw here.
            return (State) super.clone();
        } catch (CloneNotSupportedException e) {
            // Reached only if the class stops implementing Cloneable. Wrapping the checked
            // exception lets clone declare no throws clause.
            throw new AssertionError(e);
        }
    }
}
