/*
 * A promoter company linked to a venue: its name, logo, address, the date the link began, and the
 * status of the request. isPrevious is the only logic; it compares that status with PREVIOUS.
 */
package tech.lanbelix.mrblack.domain.models;

import java.io.Serializable;

/**
 * A promoter company's link to a venue (id is the company's venue id); since is yyyy-MM-dd.
 */
public class PromoterRequest implements Serializable {
    private Long id;
    private String name;
    private String logoUrl;
    private String address;
    /**
     * Stored as yyyy-MM-dd text; nothing here parses or checks it.
     */
    private String since;
    private VenueRequestStatus requestStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSince() {
        return since;
    }

    public void setSince(String since) {
        this.since = since;
    }

    public VenueRequestStatus getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(VenueRequestStatus requestStatus) {
        this.requestStatus = requestStatus;
    }

    /**
     * Compares enum constants by identity, so a null status gives false rather than an exception,
     * and so does any status other than PREVIOUS.
     */
    public boolean isPrevious() {
        return requestStatus == VenueRequestStatus.PREVIOUS;
    }
}
