package tech.lanbelix.mrblack.domain.models;

/**
 * Kind of bottle-service seat. Sent by constant name; toString() gives the label ("Table") whose
 * first letter is the short code (T/B/S).
 */
public enum BottleServiceTypeEnum {
    TABLE("Table"),
    BAR("Bar"),
    STANDUP("Standup"),
    NONE("None");

    private final String label;

    BottleServiceTypeEnum(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
