/*
 * Holds four counts for men and women going in and out. The setters accept null, but every getter
 * maps null to 0, so callers can add or compare the counts without null checks.
 */
package tech.lanbelix.mrblack.domain;

public class CurrentClickerHumanStats {

    Integer menIn;
    Integer menOut;
    Integer womenIn;
    Integer womenOut;

    public CurrentClickerHumanStats(Integer menIn, Integer menOut, Integer womenIn, Integer womenOut) {
        this.menIn = menIn;
        this.menOut = menOut;
        this.womenIn = womenIn;
        this.womenOut = womenOut;
    }

    public CurrentClickerHumanStats() {
    }

    public Integer getMenIn() {
        // For example, after the no-argument constructor the field is null, yet `getMenIn()`
        // returns 0.
        return menIn == null ? 0 : menIn;
    }

    public void setMenIn(Integer menIn) {
        this.menIn = menIn;
    }

    public Integer getMenOut() {
        return menOut == null ? 0 : menOut;
    }

    public void setMenOut(Integer menOut) {
        this.menOut = menOut;
    }

    public Integer getWomenIn() {
        return womenIn == null ? 0 : womenIn;
    }

    public void setWomenIn(Integer womenIn) {
        this.womenIn = womenIn;
    }

    public Integer getWomenOut() {
        return womenOut == null ? 0 : womenOut;
    }

    public void setWomenOut(Integer womenOut) {
        this.womenOut = womenOut;
    }
}
