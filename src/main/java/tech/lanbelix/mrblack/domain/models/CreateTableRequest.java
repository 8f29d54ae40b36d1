/*
 * Carries the fields sent to create or edit a venue table: its place number, venue, section and
 * seat kind.
 */
package tech.lanbelix.mrblack.domain.models;

public class CreateTableRequest {
    private Long id;
    /**
     * Text, so the place label may contain more than digits.
     */
    private String placeNumber;
    private Long venueId;
    private Long sectionId;
    /**
     * The enum's toString() gives its label, while the constant name is a separate value, so
     * whatever builds the request body decides which one is sent.
     */
    private BottleServiceTypeEnum bottleServiceType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlaceNumber() {
        return placeNumber;
    }

    public void setPlaceNumber(String placeNumber) {
        this.placeNumber = placeNumber;
    }

    public Long getVenueId() {
        return venueId;
    }

    public void setVenueId(Long venueId) {
        this.venueId = venueId;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public BottleServiceTypeEnum getBottleServiceType() {
        return bottleServiceType;
    }

    public void setBottleServiceType(BottleServiceTypeEnum bottleServiceType) {
        this.bottleServiceType = bottleServiceType;
    }

}
