/*
 * Carries three minimum-spend amounts, one each for table, bar and standup, as Integer so any of
 * them can be null when unset; it is Serializable and has an explicit no-argument constructor.
 */
package tech.lanbelix.mrblack.domain.models;

import java.io.Serializable;

public class MinimumsTO implements Serializable {

    /**
     * Null, not 0, marks an amount that was never set.
     */
    private Integer tableMinSpend;
    private Integer barMinSpend;
    private Integer standupMinSpend;

    public MinimumsTO() {}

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
}
