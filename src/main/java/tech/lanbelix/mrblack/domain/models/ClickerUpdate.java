/*
 * Tallies clicker counts for men and for women, each split into regular, comped and reduced
 * counters that start at zero. Callers change counters through the inc and dec methods or the
 * setters, read each category or the per-sex totals, and call isEmpty to tell whether anything was
 * counted.
 */
package tech.lanbelix.mrblack.domain.models;

import java.io.Serializable;

public class ClickerUpdate implements Serializable {
    private int men;
    private int women;
    private int menComped = 0;
    private int menReduced = 0;
    private int womenComped = 0;
    private int womenReduced = 0;

    /**
     * Sums all three categories; for example men 3, comped 1 and reduced 2 give 6.
     */
    public int getAllMen() {
        return men + menComped + menReduced;
    }

    public int getAllWomen() {
        return women + womenComped + womenReduced;
    }

    public int getMen() {
        return men;
    }

    public void setMen(int men) {
        this.men = men;
    }

    public int getWomen() {
        return women;
    }

    public void setWomen(int women) {
        this.women = women;
    }

    public int getMenComped() {
        return menComped;
    }

    public void setMenComped(int menComped) {
        this.menComped = menComped;
    }

    public int getMenReduced() {
        return menReduced;
    }

    public void setMenReduced(int menReduced) {
        this.menReduced = menReduced;
    }

    public int getWomenComped() {
        return womenComped;
    }

    public void setWomenComped(int womenComped) {
        this.womenComped = womenComped;
    }

    public int getWomenReduced() {
        return womenReduced;
    }

    public void setWomenReduced(int womenReduced) {
        this.womenReduced = womenReduced;
    }

    /**
     * True only when all six counters are zero; counts that cancel out, such as men 1 and
     * menComped -1, do not make it empty.
     */
    public boolean isEmpty() {
        return (men == 0 && women == 0
                && menComped == 0 && menReduced == 0
                && womenComped == 0 && womenReduced == 0);
    }

    /**
     * Each inc and dec method changes its counter by one and returns the new value.
     */
    public int incMen() { return ++men; }

    public int incWomen() { return ++women; }

    /**
     * No lower bound is enforced, so decMen at 0 returns -1.
     */
    public int decMen() { return --men; }

    public int decWomen() { return --women; }

    public int incMenComped() { return ++menComped; }

    public int incWomenComped() { return ++womenComped; }

    public int decMenComped() { return --menComped; }

    public int decWomenComped() { return --womenComped; }

    public int incMenReduced() { return ++menReduced; }

    public int incWomenReduced() { return ++womenReduced; }

    public int decMenReduced() { return --menReduced; }

    public int decWomenReduced() { return --womenReduced; }
}
