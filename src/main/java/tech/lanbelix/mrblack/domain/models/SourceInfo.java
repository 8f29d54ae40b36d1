/*
 * A stored payment card as shown to the user: id, cardholder name, brand, last four digits, and
 * expiry month and year, all behind plain getters and setters.
 */
package tech.lanbelix.mrblack.domain.models;

/**
 * A payment card.
 */
public class SourceInfo {
    private String id;
    private String name;
    private String brand;
    /**
     * Only the last four digits are held, as a String so that leading zeros are kept.
     */
    private String last4;
    /**
     * Both expiry parts are nullable Integer values; the month gets no range check.
     */
    private Integer expMonth;
    private Integer expYear;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public void setExpMonth(Integer expMonth) {
        this.expMonth = expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public void setExpYear(Integer expYear) {
        this.expYear = expYear;
    }

}
