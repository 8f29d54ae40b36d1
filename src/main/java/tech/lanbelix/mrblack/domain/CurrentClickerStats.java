/*
 * A plain holder: no getter computes anything from the other fields, so totals and capacity are
 * only what was set.
 */
package tech.lanbelix.mrblack.domain;

/**
 * The door clicker's counts: people in and out, and men and women inside.
 */
public class CurrentClickerStats {
    /**
     * The four counts start at 0, so unset counts read zero rather than null. Capacity has no
     * default and stays null until set.
     */
    private Integer men = 0;
    private Integer women = 0;
    private Integer totalIn = 0;
    private Integer totalOut = 0;
    private Integer capacity;

    public Integer getMen() {
        return men;
    }

    public void setMen(Integer men) {
        this.men = men;
    }

    public Integer getWomen() {
        return women;
    }

    public void setWomen(Integer women) {
        this.women = women;
    }

    public Integer getTotalIn() {
        return totalIn;
    }

    public void setTotalIn(Integer totalIn) {
        this.totalIn = totalIn;
    }

    public Integer getTotalOut() {
        return totalOut;
    }

    public void setTotalOut(Integer totalOut) {
        this.totalOut = totalOut;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

}
