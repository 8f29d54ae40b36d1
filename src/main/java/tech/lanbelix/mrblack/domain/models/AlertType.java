/*
 * Enumerates venue alert kinds, each pairing a drawable resource id with a display label that
 * toString returns.
 */
package tech.lanbelix.mrblack.domain.models;

import tech.lanbelix.mrblack.R;

public enum AlertType {
    POLICE(R.drawable.police, "Police In the House"),
    FIRE(R.drawable.locker_fire, "Fire Dept. In the House"),
    LIQUOR_BOARD(R.drawable.locker_drink, "Liquor Dept. In the House"),
    MLS(R.drawable.locker_mls, "City Dept. In the House"),
    CAPACITY_REACHED(R.drawable.locker_capacity, "Venue Capacity Is Reached");

    /**
     * This field holds the label, while the inherited name() still returns the constant name.
     */
    private final String name;
    private final int imageResId;

    AlertType(int imageResId, String name) {
        this.name = name;
        this.imageResId = imageResId;
    }

    @Override
    public String toString() {
        return name;
    }

    public int getImageResId() {
        return imageResId;
    }

    /**
     * Matches the display label rather than the constant name, ignoring case: "police in the
     * house" gives POLICE, while "POLICE" gives null; null input also gives null.
     */
    public static AlertType fromString(String alertTypeStr) {
        if (alertTypeStr == null) {
            return null;
        }
        for (AlertType alertType : AlertType.values()) {
            if (alertTypeStr.equalsIgnoreCase(alertType.name)) {
                return alertType;
            }
        }
        return null;
    }
}
