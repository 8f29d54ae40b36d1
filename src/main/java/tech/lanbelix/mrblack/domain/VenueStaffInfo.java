/*
 * Holds one venue person with contact data, roles, permissions and request status. The start date
 * is kept as the text it arrived in; getSince() parses it into a Joda DateTime on every call,
 * while getBaseSince() returns the text unchanged. Because getSince() returns a DateTime, the
 * since field has a String setter but no String getter of the same name. UserInfo copies this
 * object's id, contact fields and preferred roles.
 */
package tech.lanbelix.mrblack.domain;

import java.io.Serializable;
import java.util.List;
import org.joda.time.DateTime;
import tech.lanbelix.mrblack.domain.models.VenuePermissionType;
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus;
import tech.lanbelix.mrblack.domain.models.VenueRole;

/**
 * A person linked to a venue (employee, request or invitation). since and lastDate come as
 * yyyy-MM-dd text; getSince() gives it as a date, getBaseSince() as sent.
 */
public class VenueStaffInfo implements Serializable {
    /**
     * Long here, while UserInfo stores Integer and narrows this value with intValue().
     */
    private Long id;
    private String fullName;
    private String userpic;
    private String phoneNumber;
    private String email;
    private String birthday;
    /**
     * No parsed copy is cached, so a change through setSince is seen by the next getSince() call.
     */
    private String since;
    private String lastDate;
    /**
     * UserInfo takes this list by reference as its userRoles.
     */
    private List<VenueRole> preferredRoles;
    private List<VenuePermissionType> permissions;
    private VenueRequestStatus requestStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSince(String since) {
        this.since = since;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public List<VenueRole> getPreferredRoles() {
        return preferredRoles;
    }

    public void setPreferredRoles(List<VenueRole> preferredRoles) {
        this.preferredRoles = preferredRoles;
    }

    public List<VenuePermissionType> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<VenuePermissionType> permissions) {
        this.permissions = permissions;
    }

    public VenueRequestStatus getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(VenueRequestStatus requestStatus) {
        this.requestStatus = requestStatus;
    }

    /**
     * since as a date; null when unset.
     */
    public DateTime getSince() {
        // DateTime.parse uses Joda's ISO parser, so yyyy-MM-dd text becomes midnight of that day
        // in the default time zone, and text that is not ISO throws IllegalArgumentException
        // instead of returning null.
        return since == null ? null : DateTime.parse(since);
    }

    public String getBaseSince() {
        return since;
    }

    /**
     * Returns the same list object as getPermissions(), so a change made through one is seen
     * through the other.
     */
    public List<VenuePermissionType> getPermissionTypes() {
        return permissions;
    }
}
