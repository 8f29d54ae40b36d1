package tech.lanbelix.mrblack.domain.models;

/**
 * State of a person's (or promoter company's) link to a venue, sent by constant name. toString()
 * gives the label shown in lists.
 */
public enum VenueRequestStatus {
    APPROVED("Approved"),
    REQUESTED("Requested"),
    PREVIOUS("Previous");

    private final String label;

    VenueRequestStatus(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
