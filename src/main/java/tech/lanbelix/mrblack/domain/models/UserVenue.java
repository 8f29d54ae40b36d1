/*
 * Links a user to a venue under a composite key. Request status, roles and dates are kept as
 * strings, converted to enums or Joda DateTime on every get and back on every set. setUser and
 * setVenue also copy the ids into pk, so pk must be non-null before they run.
 */
package tech.lanbelix.mrblack.domain.models;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import tech.lanbelix.mrblack.domain.UserInfo;

public class UserVenue {

    private UserVenuePK pk;

    private UserInfo user;

    private Venue venue;

    private String requestStatus;

    private List<String> roles;

    private String since;

    private String lastDate;

    public UserVenue(){
        // Creates an empty key so that setUser and setVenue can fill it.
        pk = new UserVenuePK();
    }

    public UserVenue(UserVenuePK pk){
        this.pk = pk;
    }

    public UserVenuePK getPk() {
        return pk;
    }

    public void setPk(UserVenuePK pk) {
        this.pk = pk;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.getPk().userId = (long) user.getId();
        this.user = user;
    }

    public Venue getVenue() {
        return venue;
    }

    public void setVenue(Venue venue) {
        this.getPk().venueId = venue.getId();
        this.venue = venue;
    }

    public VenueRequestStatus getRequestStatus() {
        // Enum valueOf throws IllegalArgumentException for an unknown name and
        // NullPointerException if no status was set.
        return VenueRequestStatus.valueOf(requestStatus);
    }

    public void setRequestStatus(VenueRequestStatus requestStatus) {
        this.requestStatus = requestStatus.name();
    }

    public List<VenueRole> getRoles() {
        // Builds a new list on each call; a null roles field throws NullPointerException in the
        // loop.
        List<VenueRole> roleList = new ArrayList<>();
        for(String role : roles){
            roleList.add(VenueRole.valueOf(role));
        }
        return roleList;
    }

    public void setRoles(List<VenueRole> roles) {
        List<String> roleStringList = new ArrayList<>();
        for(VenueRole role : roles){
            roleStringList.add(role.name());
        }
        this.roles = roleStringList;
    }

    public DateTime getSince() {
        return DateTime.parse(since);
    }

    public void setSince(DateTime since) {
        // Only the yyyy-MM-dd date is kept, so getSince returns that day at midnight and any time
        // of day is lost.
        this.since = DateTimeFormat.forPattern("yyyy-MM-dd").print(since);
    }

    public DateTime getLastDate() {
        return DateTime.parse(lastDate);
    }

    public void setLastDate(DateTime lastDate) {
        this.lastDate = DateTimeFormat.forPattern("yyyy-MM-dd").print(lastDate);
    }

}
