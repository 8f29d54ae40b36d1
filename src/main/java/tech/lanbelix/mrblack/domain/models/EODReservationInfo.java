/*
 * Carries one reservation as a mutable bean and converts it into a ReservationInfo through
 * toReservationInfo. Bottle service, group type, payment method, status and previous status are
 * stored as enum constant names in String fields. Their setters call name() and their getters call
 * valueOf, so a round trip gives back the same constant. Most list setters copy the argument into
 * a new ArrayList, while most list getters return the stored list itself, so changes made through
 * a getter reach this object. The conversion maps field by field and substitutes defaults where an
 * enum name was never set.
 */
package tech.lanbelix.mrblack.domain.models;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.domain.InternalNoteTO;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.TableInfo;
import tech.lanbelix.mrblack.domain.TableSectionTO;
import tech.lanbelix.mrblack.domain.TagTO;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO;
import tech.lanbelix.mrblack.enums.PaymentMethodEnum;

public class EODReservationInfo {
    private String arrivalTime;
    /**
     * Name of a BottleServiceTypeEnum constant, or null when never set; getBottleService reads
     * null as NONE.
     */
    private String bottleService;
    private String cancellationMessage;
    /**
     * Name of a GroupType constant; null reads as null through getGroupType but as GroupType.NONE
     * in toReservationInfo.
     */
    private String groupType;
    /**
     * Name of a PaymentMethodEnum constant, with the same null handling as groupType: null from
     * the getter, PaymentMethodEnum.NONE in toReservationInfo.
     */
    private String paymentMethod;
    private String reservationDate;
    /**
     * Name of a ReservationStatus constant; unset reads as null through getStatus and as GUESTLIST
     * in toReservationInfo.
     */
    private String status;
    private String statusChangeTime;
    private String creationDate;
    private String creationTime;
    private String lastChangeDate;
    private String lastChangeTime;
    private String estimatedArrivalTime;
    /**
     * Boxed, so it can hold null as well as a count.
     */
    private Integer tablesRequired;
    /**
     * Boxed, so null means no value and is passed on as null by toReservationInfo.
     */
    private Integer liveSpend;
    private boolean deleted;
    private boolean complimentGirls;
    private int complimentGuysQty;
    private int complimentGirlsQty;
    private int complimentGroupQty;
    private boolean complimentGuys;
    private boolean reducedGirls;
    private boolean reducedGuys;
    private int reducedGuysQty;
    private int reducedGirlsQty;
    private int reducedGroupQty;
    private int arrivedGuests;
    private int arrivedGirls;
    private int arrivedGuys;
    private int bottleMin;
    private int eventId;
    private int feedbackCount;
    /**
     * Boxed id, null until setId is called.
     */
    private Long id;
    private int minSpend;
    private boolean mustEnter;
    private boolean notifyMgmtOnArrival;
    /**
     * Kept as a double here but narrowed to float when converted.
     */
    private double rating;
    /**
     * Name of a ReservationStatus constant; unlike status, an unset value stays null after
     * conversion because the getter is used there.
     */
    private String previousStatus;
    private FeedbackInfo completionFeedback;
    private StaffAssignment completedBy;
    private StaffAssignment confirmedBy;
    private UserInfo cancelledBy;
    private UserInfo rejectedBy;
    private UserInfo bookedBy;
    private Venue bookedByPromoter;
    private String rejectionMessage;
    /**
     * Null until setTags is called; getTags cannot be used before then because copying a null list
     * throws NullPointerException.
     */
    private List<String> tags;
    /**
     * Starts as an empty list, and setColoredTags ignores null, so a null argument leaves the
     * current list in place.
     */
    private List<TagTO> coloredTags = new ArrayList<>();
    private List<OmnivoreTicketTO> posTickets;

    private TableInfo tableInfo;
    private List<TableInfo> attachedTables;

    private String bookingNote;
    /**
     * Read and written through getPreferredSection and setPreferredSection.
     */
    private TableSectionTO preferedSection;
    private int guestsNumber;
    private int totalGuests;
    private boolean fromWeb;
    private int totalSpent;
    private int venueId;
    private PayInfoTO guestContactInfo;
    private VisitorInfo guestInfo;
    private List<PrepaymentRequestTO> prepaymentRequests;
    private List<PayInfoTO> payees;
    private List<String> photos;
    /**
     * Stored exactly as passed to setSignatures, with no copy.
     */
    private List<SignatureTO> signatures;
    private List<StaffAssignment> staff;
    private List<InternalNoteTO> internalNotes;
    private int signedBottleMin;
    private int signedMinSpend;
    private Boolean fromLinkedVenue;


    public boolean isFromWeb() {
        return fromWeb;
    }

    public void setFromWeb(boolean fromWeb) {
        this.fromWeb = fromWeb;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public int getArrivedGirls() {
        return arrivedGirls;
    }

    public void setArrivedGirls(int arrivedGirls) {
        this.arrivedGirls = arrivedGirls;
    }

    public int getArrivedGuests() {
        return arrivedGuests;
    }

    public void setArrivedGuests(int arrivedGuests) {
        this.arrivedGuests = arrivedGuests;
    }

    public int getArrivedGuys() {
        return arrivedGuys;
    }

    public void setArrivedGuys(int arrivedGuys) {
        this.arrivedGuys = arrivedGuys;
    }

    public List<TableInfo> getAttachedTables() {
        return attachedTables;
    }

    /**
     * Copies element by element into a new list, so later changes to the caller's list do not show
     * here; a null argument throws NullPointerException in the loop. getAttachedTables returns
     * this copy itself.
     */
    public void setAttachedTables(List<TableInfo> attachedTables) {
        List<TableInfo> tablesCopy = new ArrayList<>();
        for (TableInfo table : attachedTables)
            tablesCopy.add(table);
        this.attachedTables = tablesCopy;
    }

    public UserInfo getBookedBy() {
        return bookedBy;
    }

    public void setBookedBy(UserInfo bookedBy) {
        this.bookedBy = bookedBy;
    }

    public UserInfo getRejectedBy() {
        return rejectedBy;
    }

    public void setRejectedBy(UserInfo rejectedBy) {
        this.rejectedBy = rejectedBy;
    }

    public UserInfo getCancelledBy() {
        return cancelledBy;
    }

    public void setCancelledBy(UserInfo cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public Venue getBookedByPromoter() {
        return bookedByPromoter;
    }

    public void setBookedByPromoter(Venue bookedByPromoter) {
        this.bookedByPromoter = bookedByPromoter;
    }

    public String getBookingNote() {
        return bookingNote;
    }

    public void setBookingNote(String bookingNote) {
        this.bookingNote = bookingNote;
    }

    public int getBottleMin() {
        return bottleMin;
    }

    public void setBottleMin(int bottleMin) {
        this.bottleMin = bottleMin;
    }

    /**
     * Converts the stored name back with valueOf, which throws IllegalArgumentException for a name
     * matching no constant; unset gives NONE rather than null. For example, after
     * setBottleService(BottleServiceTypeEnum.NONE) the field holds "NONE" and this returns NONE
     * again.
     */
    public BottleServiceTypeEnum getBottleService() {
        return  bottleService != null ? BottleServiceTypeEnum.valueOf(bottleService) : BottleServiceTypeEnum.NONE;
    }

    /**
     * name() is called on the argument, so a null argument throws NullPointerException and this
     * setter cannot return the field to unset.
     */
    public void setBottleService(BottleServiceTypeEnum bottleService) {
        this.bottleService = bottleService.name();
    }

    public String getCancellationMessage() {
        return cancellationMessage;
    }

    public void setCancellationMessage(String cancellationMessage) {
        this.cancellationMessage = cancellationMessage;
    }

    public String getRejectionMessage() {
        return rejectionMessage;
    }

    public void setRejectionMessage(String rejectionMessage) {
        this.rejectionMessage = rejectionMessage;
    }

    public StaffAssignment getCompletedBy() {
        return completedBy;
    }

    public void setCompletedBy(StaffAssignment completedBy) {
        this.completedBy = completedBy;
    }

    public FeedbackInfo getCompletionFeedback() {
        return completionFeedback;
    }

    public void setCompletionFeedback(FeedbackInfo completionFeedback) {
        this.completionFeedback = completionFeedback;
    }

    public boolean isComplimentGirls() {
        return complimentGirls;
    }

    public void setComplimentGirls(boolean complimentGirls) {
        this.complimentGirls = complimentGirls;
    }

    public int getComplimentGirlsQty() {
        return complimentGirlsQty;
    }

    public void setComplimentGirlsQty(int complimentGirlsQty) {
        this.complimentGirlsQty = complimentGirlsQty;
    }

    public int getComplimentGroupQty() {
        return complimentGroupQty;
    }

    public void setComplimentGroupQty(int complimentGroupQty) {
        this.complimentGroupQty = complimentGroupQty;
    }

    public boolean isComplimentGuys() {
        return complimentGuys;
    }

    public void setComplimentGuys(boolean complimentGuys) {
        this.complimentGuys = complimentGuys;
    }

    public int getComplimentGuysQty() {
        return complimentGuysQty;
    }

    public void setComplimentGuysQty(int complimentGuysQty) {
        this.complimentGuysQty = complimentGuysQty;
    }

    public StaffAssignment getConfirmedBy() {
        return confirmedBy;
    }

    public void setConfirmedBy(StaffAssignment confirmedBy) {
        this.confirmedBy = confirmedBy;
    }

    public Integer getTablesRequired() {
        return tablesRequired;
    }

    public void setTablesRequired(Integer tablesRequired) {
        this.tablesRequired = tablesRequired;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    public void setEstimatedArrivalTime(String estimatedArrivalTime) {
        this.estimatedArrivalTime = estimatedArrivalTime;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getFeedbackCount() {
        return feedbackCount;
    }

    public void setFeedbackCount(int feedbackCount) {
        this.feedbackCount = feedbackCount;
    }

    /**
     * Unlike toReservationInfo, which maps an unset value to GroupType.NONE, this returns null.
     */
    public GroupType getGroupType() {
        return groupType != null ? GroupType.valueOf(groupType) : null;
    }

    /**
     * A null argument throws NullPointerException from name().
     */
    public void setGroupType(GroupType groupType) {
        this.groupType = groupType.name();
    }

    /**
     * Returns null when unset; toReservationInfo uses PaymentMethodEnum.NONE instead.
     */
    public PaymentMethodEnum getPaymentMethod() {
        return paymentMethod != null ? PaymentMethodEnum.valueOf(paymentMethod) : null;
    }

    /**
     * A null argument throws NullPointerException, as with the other enum setters.
     */
    public void setPaymentMethod(PaymentMethodEnum paymentMethod) {
        this.paymentMethod = paymentMethod.name();
    }

    public PayInfoTO getGuestContactInfo() {
        return guestContactInfo;
    }

    public void setGuestContactInfo(PayInfoTO guestContactInfo) {
        this.guestContactInfo = guestContactInfo;
    }

    public VisitorInfo getGuestInfo() {
        return guestInfo;
    }

    public void setGuestInfo(VisitorInfo guestInfo) {
        this.guestInfo = guestInfo;
    }

    public int getGuestsNumber() {
        return guestsNumber;
    }

    public void setGuestsNumber(int guestsNumber) {
        this.guestsNumber = guestsNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLastChangeDate() {
        return lastChangeDate;
    }

    public void setLastChangeDate(String lastChangeDate) {
        this.lastChangeDate = lastChangeDate;
    }

    public String getLastChangeTime() {
        return lastChangeTime;
    }

    public void setLastChangeTime(String lastChangeTime) {
        this.lastChangeTime = lastChangeTime;
    }

    public int getMinSpend() {
        return minSpend;
    }

    public void setMinSpend(int minSpend) {
        this.minSpend = minSpend;
    }

    public boolean isMustEnter() {
        return mustEnter;
    }

    public void setMustEnter(boolean mustEnter) {
        this.mustEnter = mustEnter;
    }

    public boolean isNotifyMgmtOnArrival() {
        return notifyMgmtOnArrival;
    }

    public void setNotifyMgmtOnArrival(boolean notifyMgmtOnArrival) {
        this.notifyMgmtOnArrival = notifyMgmtOnArrival;
    }

    public List<PayInfoTO> getPayees() {
        return payees;
    }

    /**
     * Copies each payee into a new list; a null argument throws NullPointerException, and
     * getPayees returns this copy directly.
     */
    public void setPayees(List<PayInfoTO> payees) {
        List<PayInfoTO> payeesCopy = new ArrayList<>();
        for (PayInfoTO p : payees) {
            payeesCopy.add(p);
        }
        this.payees = payeesCopy;
    }

    /**
     * Returns a fresh copy on every call, so callers cannot change the stored photos. Photos never
     * set give an empty list.
     */
    public List<String> getPhotos() {
        ArrayList<String> photosCopy = new ArrayList<>();
        if (photos != null)
            for (String s : photos)
                photosCopy.add(s);
        return photosCopy;
    }

    /**
     * addAll throws NullPointerException on a null argument, so photos can be replaced here but
     * never cleared to null.
     */
    public void setPhotos(List<String> photos) {
        List<String> photosCopy = new ArrayList<>();
        photosCopy.addAll(photos);
        this.photos = photosCopy;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public boolean isReducedGirls() {
        return reducedGirls;
    }

    public void setReducedGirls(boolean reducedGirls) {
        this.reducedGirls = reducedGirls;
    }

    public int getReducedGirlsQty() {
        return reducedGirlsQty;
    }

    public void setReducedGirlsQty(int reducedGirlsQty) {
        this.reducedGirlsQty = reducedGirlsQty;
    }

    public int getReducedGroupQty() {
        return reducedGroupQty;
    }

    public void setReducedGroupQty(int reducedGroupQty) {
        this.reducedGroupQty = reducedGroupQty;
    }

    public boolean isReducedGuys() {
        return reducedGuys;
    }

    public void setReducedGuys(boolean reducedGuys) {
        this.reducedGuys = reducedGuys;
    }

    public int getReducedGuysQty() {
        return reducedGuysQty;
    }

    public void setReducedGuysQty(int reducedGuysQty) {
        this.reducedGuysQty = reducedGuysQty;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public List<SignatureTO> getSignatures() {
        return signatures;
    }

    /**
     * Keeps the caller's list itself, so changes made to it afterwards show here and in any
     * ReservationInfo built from this object.
     */
    public void setSignatures(List<SignatureTO> signatures) {
        this.signatures = signatures;
    }

    public int getSignedBottleMin() {
        return signedBottleMin;
    }

    public void setSignedBottleMin(int signedBottleMin) {
        this.signedBottleMin = signedBottleMin;
    }

    public int getSignedMinSpend() {
        return signedMinSpend;
    }

    public void setSignedMinSpend(int signedMinSpend) {
        this.signedMinSpend = signedMinSpend;
    }

    public List<StaffAssignment> getStaff() {
        return staff;
    }

    /**
     * Copies into a new list, so later changes to the caller's list do not show here; a null
     * argument throws NullPointerException.
     */
    public void setStaff(List<StaffAssignment> staff) {
        List<StaffAssignment> in = new ArrayList<>();
        for (StaffAssignment s : staff)
            in.add(s);
        this.staff = in;
    }

    /**
     * Null when unset; toReservationInfo falls back to GUESTLIST instead.
     */
    public ReservationStatus getStatus() {
        return status != null ? ReservationStatus.valueOf(status) : null;
    }

    /**
     * name() on a null argument throws NullPointerException.
     */
    public void setStatus(ReservationStatus status) {
        this.status = status.name();
    }

    /**
     * Null when unset, and that null is what toReservationInfo passes on.
     */
    public ReservationStatus getPreviousStatus() {
        return previousStatus != null ? ReservationStatus.valueOf(previousStatus) : null;
    }

    public void setPreviousStatus(ReservationStatus previousStatus) {
        this.previousStatus = previousStatus.name();
    }

    public String getStatusChangeTime() {
        return statusChangeTime;
    }

    public void setStatusChangeTime(String statusChangeTime) {
        this.statusChangeTime = statusChangeTime;
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public void setTableInfo(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    /**
     * Returns a new list on each call, so callers cannot change the stored tags; throws
     * NullPointerException if setTags was never called, since the copy constructor rejects null.
     */
    public ArrayList<String> getTags() {
        return new ArrayList<>(tags);
    }

    /**
     * Stores a copy; a null argument throws NullPointerException.
     */
    public void setTags(List<String> tags) {
        this.tags = new ArrayList<>(tags);
    }

    public int getTotalGuests() {
        return totalGuests;
    }

    public void setTotalGuests(int totalGuests) {
        this.totalGuests = totalGuests;
    }

    public int getTotalSpent() {
        return totalSpent;
    }

    public void setTotalSpent(int totalSpent) {
        this.totalSpent = totalSpent;
    }

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public Integer getLiveSpend() {
        return liveSpend;
    }

    public void setLiveSpend(Integer liveSpend) {
        this.liveSpend = liveSpend;
    }

    public List<InternalNoteTO> getInternalNotes() {
        return internalNotes;
    }

    /**
     * Unlike the other list setters, a null argument becomes an empty list instead of throwing, so
     * internalNotes is non-null after any call.
     */
    public void setInternalNotes(List<InternalNoteTO> internalNotes) {
        List<InternalNoteTO> notesCopy = new ArrayList<>();
        if (internalNotes != null)
            notesCopy.addAll(internalNotes);
        this.internalNotes = notesCopy;
    }


    public TableSectionTO getPreferredSection() {
        return preferedSection;
    }

    public void setPreferredSection(TableSectionTO preferredSection) {
        this.preferedSection = preferredSection;
    }

    public List<PrepaymentRequestTO> getPrepaymentRequests() {
        return prepaymentRequests;
    }

    /**
     * addAll throws NullPointerException on a null argument; otherwise a new list holding the same
     * requests is stored.
     */
    public void setPrepaymentRequests(List<PrepaymentRequestTO> prepaymentRequests) {
        List<PrepaymentRequestTO> requestsCopy = new ArrayList<>();
        requestsCopy.addAll(prepaymentRequests);
        this.prepaymentRequests = requestsCopy;
    }

    public List<OmnivoreTicketTO> getPosTickets() {
        return posTickets;
    }

    /**
     * Same copy rule as prepayment requests: a new list is stored, and a null argument throws.
     */
    public void setPosTickets(List<OmnivoreTicketTO> posTickets) {
        List<OmnivoreTicketTO> ticketsCopy = new ArrayList<>();
        ticketsCopy.addAll(posTickets);
        this.posTickets = ticketsCopy;
    }

    /**
     * Builds a ReservationInfo from this object. Tags and photos are read through getters that
     * copy them, and either one left unset is passed as an empty list. staff, payees,
     * signatures, internal notes, prepayment requests, POS tickets and colored tags are passed by
     * reference, so the two objects share those lists.
     */
    public ReservationInfo toReservationInfo() {
        ReservationInfo ri = new ReservationInfo();
        ri.setId(id);
        ri.setGuestInfo(guestInfo);
        ri.setGuestContactInfo(guestContactInfo);
        ri.setGuestsNumber(guestsNumber);
        ri.setTotalGuests(totalGuests);
        ri.setArrivedGuests(arrivedGuests);
        ri.setArrivedGirls(arrivedGirls);
        ri.setArrivedGuys(arrivedGuys);
        ri.setNotifyMgmtOnArrival(notifyMgmtOnArrival);
        ri.setBookingNote(bookingNote);
        ri.setComplimentGirls(complimentGirls);
        ri.setComplimentGuys(complimentGuys);
        ri.setComplimentGuysQty(complimentGuysQty);
        ri.setComplimentGirlsQty(complimentGirlsQty);
        ri.setReducedGirls(reducedGirls);
        ri.setReducedGuys(reducedGuys);
        ri.setReducedGuysQty(reducedGuysQty);
        ri.setReducedGirlsQty(reducedGirlsQty);
        ri.setComplimentGroupQty(complimentGroupQty);
        ri.setReducedGroupQty(reducedGroupQty);
        ri.setMustEnter(mustEnter);
        // An unset group type becomes GroupType.NONE here, while getGroupType would give null for
        // the same state.
        ri.setGroupType(groupType == null ? GroupType.NONE : GroupType.valueOf(groupType));
        ri.setPaymentMethod(paymentMethod == null ? PaymentMethodEnum.NONE : PaymentMethodEnum.valueOf(paymentMethod));
        ri.setBottleMin(bottleMin);
        ri.setMinSpend(minSpend);
        // An unset status becomes GUESTLIST.
        ri.setResoStatus(status == null ? ReservationStatus.GUESTLIST : ReservationStatus.valueOf(status));
        // Uses the getter, so an unset previous status stays null rather than getting a default.
        ri.setPreviousStatus(getPreviousStatus());
        // eventId is an int here and is widened to long for ReservationInfo, as venueId is further
        // down.
        ri.setEventId((long) eventId);
        // Checks the field first because getTags throws when tags is null; an unset list becomes a
        // new empty list.
        ri.setTags(tags == null ? new ArrayList<String>() : getTags());
        ri.setColoredTags(getColoredTags());
        ri.setPhotos(getPhotos());
        ri.setSignatures(getSignatures());
        ri.setStaff(staff);
        // Passes the stored name string, not the enum, so an unset bottle service arrives as null
        // there even though getBottleService would give NONE.
        ri.setBottleService(bottleService);
        ri.setTableInfo(tableInfo);

        ri.setBookedBy(bookedBy);
        ri.setTotalSpent(totalSpent);
        // Narrowing can lose digits: a rating of 4.123456789 becomes about 4.123457 as a float.
        ri.setRating((float) rating);
        ri.setVenueId((long) venueId);
        ri.setReservationDate(reservationDate);
        ri.setFeedbackCount(feedbackCount);
        ri.setArrivalTime(arrivalTime);
        ri.setEstimatedArrivalTime(estimatedArrivalTime);
        ri.setStatusChangeTime(statusChangeTime);
        ri.setLastChangeDate(lastChangeDate);
        ri.setLastChangeTime(lastChangeTime);
        ri.setCreationDate(creationDate);
        ri.setCreationTime(creationTime);
        ri.setDeleted(deleted);
        ri.setPayees(payees);
        ri.setCompletionFeedback(completionFeedback);
        ri.setConfirmedBy(confirmedBy);
        ri.setCancelledBy(cancelledBy);
        ri.setCancellationMessage(cancellationMessage);
        ri.setRejectedBy(rejectedBy);
        ri.setRejectionMessage(rejectionMessage);
        // Only the promoter's id is copied into a fresh Venue, so no other field of
        // bookedByPromoter reaches ReservationInfo; when it is null, setBookedByPromoter is not
        // called at all.
        if (bookedByPromoter != null){
            Venue bp = new Venue();
            bp.setId((long)bookedByPromoter.getId());
            ri.setBookedByPromoter(bp);
        }
        // A null liveSpend passes through unchanged.
        ri.setLiveSpend(liveSpend);
        ri.setInternalNotes(internalNotes);
        ri.setPreferedSection(preferedSection);
        ri.setPrepaymentRequests(prepaymentRequests);
        ri.setPosTickets(posTickets);

        return ri;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object; a new empty list is
     * returned only when the field is null.
     */
    public List<TagTO> getColoredTags() {
        return coloredTags == null ? new ArrayList<>() : coloredTags;
    }

    /**
     * A null argument is ignored and the previous list kept; a non-null list is stored without
     * copying, so the caller and this object share it.
     */
    public void setColoredTags(List<TagTO> coloredTags) {
        if (coloredTags != null)
            this.coloredTags = coloredTags;
    }
}
