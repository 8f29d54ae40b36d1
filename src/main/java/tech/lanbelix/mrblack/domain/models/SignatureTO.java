/*
 * Links a guest's signature image URL to the minimum spend and the bottle minimum it confirms. It
 * is Serializable, so it can be passed whole.
 */
package tech.lanbelix.mrblack.domain.models;

import java.io.Serializable;

/**
 * A guest's signature confirming the minimums of a reservation (image URL).
 */
public class SignatureTO implements Serializable {
    private Long id;
    private String url;
    /**
     * Both minimums are nullable Integer values, so an unset minimum stays distinct from zero.
     */
    private Integer minSpend;
    private Integer bottleMin;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getMinSpend() {
        return minSpend;
    }

    public void setMinSpend(Integer minSpend) {
        this.minSpend = minSpend;
    }

    public Integer getBottleMin() {
        return bottleMin;
    }

    public void setBottleMin(Integer bottleMin) {
        this.bottleMin = bottleMin;
    }

}
