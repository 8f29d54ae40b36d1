/*
 * Holds a user id with preferred venue roles and permissions, storing both lists internally as
 * enum name strings. The constructor and setters turn enums into names, and the getters build enum
 * lists from those names.
 */
package tech.lanbelix.mrblack.domain;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.domain.models.VenuePermissionType;
import tech.lanbelix.mrblack.domain.models.VenueRole;

public class VenueRequest {

    private int userId;
    private List<String> preferredRoles;
    private List<String> permissions;

    public VenueRequest() {}

    public VenueRequest(int userId, List<VenueRole> roles) {
        List<String> strings = new ArrayList<String>();
        // Null roles are dropped, and the order of the rest is kept.
        Stream.of(roles).forEach(role -> { if (role != null) { strings.add(new String(role.name())); }});

        this.userId = userId;
        this.preferredRoles = strings;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<VenueRole> getPreferredRoles() {
        List<VenueRole> result = new ArrayList<VenueRole>();
        // VenueRole.valueOf throws IllegalArgumentException for a stored name that matches no
        // constant; a new list is built on each call, so editing it leaves the stored names
        // unchanged.
        Stream.of(preferredRoles).forEach(role -> result.add(VenueRole.valueOf(role)));
        return result;
    }

    public void setPreferredRoles(List<VenueRole> roles) {
        List<String> strings = new ArrayList<String>();
        Stream.of(roles).forEach(role -> { if (role != null) { strings.add(role.name()); }});
        this.preferredRoles = strings;
    }

    public List<VenuePermissionType> getPermissions() {
        // Names are parsed back through VenuePermissionType.fromString rather than valueOf.
        return Stream.of(permissions).map(VenuePermissionType::fromString).toList();
    }

    public void setPermissions(List<VenuePermissionType> permissions) {
        List<String> result = new ArrayList<String>();
        Stream.of(permissions).map(VenuePermissionType::name).forEach(result::add);
        this.permissions = result;
    }
}
