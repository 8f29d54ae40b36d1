/*
 * Groups a venue's staff into four role lists, each starting as an empty ArrayList, so a role that
 * was never filled reads as empty rather than null. Each setter replaces a whole list with exactly
 * what it receives; after a null is set, the matching getter returns null.
 */
package tech.lanbelix.mrblack.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * The staff of a venue available for a reservation, by role.
 */
public class StaffList {
    private List<VenueStaffInfo> servers = new ArrayList<>();
    private List<VenueStaffInfo> bussers = new ArrayList<>();
    private List<VenueStaffInfo> hosts = new ArrayList<>();
    private List<VenueStaffInfo> bartenders = new ArrayList<>();

    public List<VenueStaffInfo> getServers() {
        return servers;
    }

    public void setServers(List<VenueStaffInfo> servers) {
        this.servers = servers;
    }

    public List<VenueStaffInfo> getBussers() {
        return bussers;
    }

    public void setBussers(List<VenueStaffInfo> bussers) {
        this.bussers = bussers;
    }

    public List<VenueStaffInfo> getHosts() {
        return hosts;
    }

    public void setHosts(List<VenueStaffInfo> hosts) {
        this.hosts = hosts;
    }

    public List<VenueStaffInfo> getBartenders() {
        return bartenders;
    }

    public void setBartenders(List<VenueStaffInfo> bartenders) {
        this.bartenders = bartenders;
    }

}
