package tech.lanbelix.mrblack.domain.models;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A staff role at a venue. Sent and stored by constant name; toString() gives the label shown in
 * the UI and fromString() reads that label (or the constant name) back.
 */
public enum VenueRole {
    OWNER("Owner"),
    MANAGER("Manager"),
    ASSISTANT_MANAGER("Assistant Manager"),
    VIP_HOST("VIP Host"),
    OFFICE("Office"),
    VIEW_ONLY_OWNER("View Only Owner"),
    VIEW_ONLY_LIMITED("View Only Limited"),
    GUEST_LIST("Guest List"),
    HEAD_DOORMAN("Head Doorman"),
    FRONT_DOOR_SECURITY("Front Door Security"),
    FRONT_DOOR_CASH("Front Door Cash"),
    HEAD_BUSSER("Head Busser"),
    SERVER("Server"),
    BARTENDER("Bartender"),
    BUSSER("Busser"),
    BARBACK("Barback"),
    SECURITY("Security"),
    ENTERTAINMENT("Entertainment"),
    COAT_CHECK("Coat Check"),
    WILL_CALL("Will Call"),
    INVENTORY("Inventory"),
    BASIC_USER("Basic User"),
    PROMOTER("Promoter"),
    IN_HOUSE_PROMOTER("In House Promoter");

    public static final List<VenueRole> managerRoles = Collections.unmodifiableList(Arrays.asList(
            OWNER, VIEW_ONLY_OWNER, MANAGER, ASSISTANT_MANAGER));
    public static final List<VenueRole> advancedRoles = Collections.unmodifiableList(Arrays.asList(
            VIP_HOST, OFFICE));
    public static final List<VenueRole> specialRoles = Collections.unmodifiableList(Arrays.asList(
            GUEST_LIST, HEAD_DOORMAN, VIEW_ONLY_LIMITED, FRONT_DOOR_SECURITY, FRONT_DOOR_CASH, HEAD_BUSSER));
    public static final List<VenueRole> serverRoles = Collections.unmodifiableList(Arrays.asList(
            SERVER, BARTENDER, BUSSER, IN_HOUSE_PROMOTER));
    public static final List<VenueRole> basicRoles = Collections.unmodifiableList(Arrays.asList(
            SERVER, BARTENDER, BUSSER, BARBACK, SECURITY, ENTERTAINMENT, COAT_CHECK, WILL_CALL, INVENTORY,
            BASIC_USER, PROMOTER, IN_HOUSE_PROMOTER));
    public static final List<VenueRole> watchUsers = Collections.unmodifiableList(Arrays.asList(
            SERVER, BARTENDER, BUSSER, BARBACK, HEAD_BUSSER));

    private final String title;

    VenueRole(String title) {
        this.title = title;
    }

    /**
     * String resource ids of the role's description, its promoter-company variant and its
     * permission list for the role info dialog; the app has no such texts, so they are null and
     * the dialog shows the title only.
     */
    public Integer getDescription() {
        return null;
    }

    public Integer getDescriptionAlt() {
        return null;
    }

    public Integer getPermissions() {
        return null;
    }

    public static List<VenueRole> all() {
        return Arrays.asList(values());
    }

    /**
     * Reads a display label ("Head Doorman") or a constant name ("HEAD_DOORMAN"), ignoring case.
     * Unknown or null input gives null.
     */
    public static VenueRole fromString(String text) {
        if (text == null) {
            return null;
        }
        for (VenueRole role : values()) {
            if (role.title.equalsIgnoreCase(text) || role.name().equalsIgnoreCase(text)) {
                return role;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return title;
    }
}
