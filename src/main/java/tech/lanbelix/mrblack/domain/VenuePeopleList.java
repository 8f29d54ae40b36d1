/*
 * Groups a venue's people into six lists: approved staff, join requests, invitations and promoter
 * people, all held as VenueStaffInfo, plus promoter requests and approved promoters, held as
 * PromoterRequest. Every list starts empty, so a getter returns an empty list rather than null
 * unless a setter has stored null.
 */
package tech.lanbelix.mrblack.domain;

import java.util.ArrayList;
import java.util.List;
import tech.lanbelix.mrblack.domain.models.PromoterRequest;

/**
 * The people of a venue: staff (current and previous), their join requests and invitations,
 * promoters, and promoter companies with their requests.
 */
public class VenuePeopleList {
    /**
     * Each initializer runs at construction, so an instance that is never filled still yields
     * empty lists to callers that loop over them.
     */
    private List<VenueStaffInfo> approvedPeoples = new ArrayList<>();
    private List<VenueStaffInfo> peoplesRequests = new ArrayList<>();
    private List<VenueStaffInfo> invitedPeople = new ArrayList<>();
    private List<VenueStaffInfo> peoplePromoters = new ArrayList<>();
    /**
     * The two promoter lists use PromoterRequest, not VenueStaffInfo, so they cannot be merged
     * with the staff lists without conversion.
     */
    private List<PromoterRequest> promotersRequests = new ArrayList<>();
    private List<PromoterRequest> approvedPromoters = new ArrayList<>();

    public List<VenueStaffInfo> getApprovedPeoples() {
        return approvedPeoples;
    }

    /**
     * Each setter replaces the whole list by reference; passing null here undoes the empty-list
     * default.
     */
    public void setApprovedPeoples(List<VenueStaffInfo> approvedPeoples) {
        this.approvedPeoples = approvedPeoples;
    }

    public List<VenueStaffInfo> getPeoplesRequests() {
        return peoplesRequests;
    }

    public void setPeoplesRequests(List<VenueStaffInfo> peoplesRequests) {
        this.peoplesRequests = peoplesRequests;
    }

    public List<VenueStaffInfo> getInvitedPeople() {
        return invitedPeople;
    }

    public void setInvitedPeople(List<VenueStaffInfo> invitedPeople) {
        this.invitedPeople = invitedPeople;
    }

    public List<VenueStaffInfo> getPeoplePromoters() {
        return peoplePromoters;
    }

    public void setPeoplePromoters(List<VenueStaffInfo> peoplePromoters) {
        this.peoplePromoters = peoplePromoters;
    }

    public List<PromoterRequest> getPromotersRequests() {
        return promotersRequests;
    }

    public void setPromotersRequests(List<PromoterRequest> promotersRequests) {
        this.promotersRequests = promotersRequests;
    }

    public List<PromoterRequest> getApprovedPromoters() {
        return approvedPromoters;
    }

    public void setApprovedPromoters(List<PromoterRequest> approvedPromoters) {
        this.approvedPromoters = approvedPromoters;
    }

}
