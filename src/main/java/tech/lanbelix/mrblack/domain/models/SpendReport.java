/*
 * Plain holder for spend figures and a reservation count; accessors only store and return values,
 * with nothing derived or validated here.
 */
package tech.lanbelix.mrblack.domain.models;

public class SpendReport {

    private int min;
    private int total;
    private int totalAvg;
    /**
     * Stored as a short, so it holds -32768 to 32767, and setPercentSpend needs an explicit cast
     * from an int expression such as (short) (a * 100 / b).
     */
    private short percentSpend;
    private int reservationCount;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalAvg() {
        return totalAvg;
    }

    public void setTotalAvg(int totalAvg) {
        this.totalAvg = totalAvg;
    }

    public short getPercentSpend() {
        return percentSpend;
    }

    public void setPercentSpend(short percentSpend) {
        this.percentSpend = percentSpend;
    }

    public int getReservationCount() {
        return reservationCount;
    }

    public void setReservationCount(int reservationCount) {
        this.reservationCount = reservationCount;
    }
}
