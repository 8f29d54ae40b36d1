/*
 * Plain holder for a signed minimums record: two int amounts, a full name and a URL string, each
 * with a getter and setter that store values unchanged.
 */
package tech.lanbelix.mrblack.domain.models;

public class SignedMinimums {
    /**
     * The int amounts default to 0 and the strings to null until set.
     */
    private int bottleMin;
    private String fullName;
    private int minSpend;
    private String url;

    public int getBottleMin() {
        return bottleMin;
    }

    public void setBottleMin(int bottleMin) {
        this.bottleMin = bottleMin;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getMinSpend() {
        return minSpend;
    }

    public void setMinSpend(int minSpend) {
        this.minSpend = minSpend;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
