/*
 * Collects everything shown on a guest's card at a venue: the VisitorInfo statistics, contact
 * data, tags, notes, reservations split into past and coming, the staff who booked first and last,
 * and cancellation and no-show counts. It is a plain holder whose fields are all set through
 * setters. Nested objects are stored by reference and no field is derived from another.
 */
package tech.lanbelix.mrblack.domain.models;

import java.util.ArrayList;
import java.util.List;
import tech.lanbelix.mrblack.domain.TagTO;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.VisitorInfo;

/**
 * A guest's card at a venue: the guest with statistics, contact data, tags, notes and their
 * past and coming reservations.
 */
public class CustomerInfo {
    private Long id;
    /**
     * Holds the guest's identity and visit statistics; the counters below are kept apart from it.
     */
    private VisitorInfo visitorInfo;
    /**
     * Contact data held in a PayInfoTO.
     */
    private PayInfoTO contactInfo;
    /**
     * Plain tag names; coloredTags below holds TagTO objects, and nothing here keeps the two in
     * step.
     */
    private List<String> tags;
    /**
     * Declared as ArrayList rather than List, so a setter call must pass an ArrayList.
     */
    private ArrayList<TagTO> coloredTags;
    /**
     * Past and coming reservations are two separate lists; nothing here moves an entry from one to
     * the other as time passes.
     */
    private List<EODReservationInfo> pastReservations;
    private List<EODReservationInfo> comingUpReservations;
    /**
     * Per-reservation staff notes, each with its own rating and author, apart from the single
     * customerNote below.
     */
    private List<FeedbackInfo> notes;
    private String customerNote;
    /**
     * First and last bookers are separate UserInfo objects and may be the same person.
     */
    private UserInfo firstBookedBy;
    private UserInfo lastBookedBy;
    /**
     * Integer, so it may be null rather than 0 when nothing was sent.
     */
    private Integer clientCancelledCount;
    private Integer noShowsCount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    public void setVisitorInfo(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    public PayInfoTO getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(PayInfoTO contactInfo) {
        this.contactInfo = contactInfo;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public ArrayList<TagTO> getColoredTags() {
        return coloredTags;
    }

    public void setColoredTags(ArrayList<TagTO> coloredTags) {
        this.coloredTags = coloredTags;
    }

    public List<EODReservationInfo> getPastReservations() {
        return pastReservations;
    }

    public void setPastReservations(List<EODReservationInfo> pastReservations) {
        this.pastReservations = pastReservations;
    }

    public List<EODReservationInfo> getComingUpReservations() {
        return comingUpReservations;
    }

    public void setComingUpReservations(List<EODReservationInfo> comingUpReservations) {
        this.comingUpReservations = comingUpReservations;
    }

    public List<FeedbackInfo> getNotes() {
        return notes;
    }

    public void setNotes(List<FeedbackInfo> notes) {
        this.notes = notes;
    }

    public String getCustomerNote() {
        return customerNote;
    }

    public void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }

    public UserInfo getFirstBookedBy() {
        return firstBookedBy;
    }

    public void setFirstBookedBy(UserInfo firstBookedBy) {
        this.firstBookedBy = firstBookedBy;
    }

    public UserInfo getLastBookedBy() {
        return lastBookedBy;
    }

    public void setLastBookedBy(UserInfo lastBookedBy) {
        this.lastBookedBy = lastBookedBy;
    }

    public Integer getClientCancelledCount() {
        return clientCancelledCount;
    }

    public void setClientCancelledCount(Integer clientCancelledCount) {
        this.clientCancelledCount = clientCancelledCount;
    }

    public Integer getNoShowsCount() {
        return noShowsCount;
    }

    public void setNoShowsCount(Integer noShowsCount) {
        this.noShowsCount = noShowsCount;
    }

}
