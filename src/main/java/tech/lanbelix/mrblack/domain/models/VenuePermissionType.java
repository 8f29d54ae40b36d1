/*
 * Enumerates venue permissions, each with a display title and a string resource id for its
 * description, and looks constants up by name or by title.
 */
package tech.lanbelix.mrblack.domain.models;

import tech.lanbelix.mrblack.R;

public enum VenuePermissionType {
    DEPOSITS("Manage Deposits", R.string.manage_deposits_desc),
    COMMUNICATIONS("Use In-App Messaging", R.string.in_app_messaging_desc),
    TICKETING("Manage Ticketing", R.string.manage_ticketing_desc),
    COMPLIMENTS("Manage Compliments", R.string.manage_comps_desc),
    POS_DATA("Manage Pos Data", R.string.manage_pos_data_desc),
    ARRIVE_RESERVATIONS("Arrive Reservations",R.string.arrive_reservations_desc);


    private final String title;
    private final Integer description;

    VenuePermissionType(String title, Integer description) {
        this.title = title;
        this.description = description;
    }

    /**
     * Matches the constant name ignoring case, so deposits yields DEPOSITS; null or an unknown
     * name returns null.
     */
    public static VenuePermissionType fromString(String status) {
        for (VenuePermissionType venuePermissionType : values()) {
            if (status != null && status.equalsIgnoreCase(venuePermissionType.name())) {
                return venuePermissionType;
            }
        }
        return null;
    }

    public static VenuePermissionType getTypeByTitle(String title){
        if(title == null){
            return null;
        }
        for(VenuePermissionType venuePermissionType : values()) {
            if (title.equalsIgnoreCase(venuePermissionType.title)) {
                return venuePermissionType;
            }
        }

        return null;
    }

    /**
     * Returns the display title, not the constant name; use getName when the name itself is
     * needed, for example to round-trip through fromString.
     */
    public String toString() {
        return title;
    }

    public String getName(){
        return this.name();
    }

    /**
     * Returns an Android string resource id, which is resolved through a Context.
     */
    public Integer getDescription() {
        return description;
    }
}
