/*
 * Carries one reservation as plain fields with getters and setters, plus typed views of the fields
 * kept as strings. Each enum-valued field is stored as a constant's name. Its typed getter turns
 * the name back through parse, which ignores case and surrounding spaces and yields null for null
 * or unknown text; its typed setter stores name() or null. The Parcelable form writes the whole
 * object through Java serialization, so every referenced type must be Serializable too. clone
 * gives a copy whose lists and nested objects are shared.
 */
package tech.lanbelix.mrblack.domain;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum;
import tech.lanbelix.mrblack.domain.models.FeedbackInfo;
import tech.lanbelix.mrblack.domain.models.GroupType;
import tech.lanbelix.mrblack.domain.models.PayInfoTO;
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO;
import tech.lanbelix.mrblack.domain.models.ReservationStatus;
import tech.lanbelix.mrblack.domain.models.SignatureTO;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO;
import tech.lanbelix.mrblack.domain.models.reso.DriverRequest;
import tech.lanbelix.mrblack.enums.PaymentMethodEnum;

/**
 * A reservation as the backend sends it (the same fields as EODReservationInfo, which converts
 * itself into one). Enum-valued fields travel as the constant's name: status, previousStatus,
 * groupType, paymentMethod and bottleService (null bottleService = a guest-list reservation).
 * Inbox threads come as reservations too, with userId, guestFullName, unreadCount, lastMessage,
 * messageTime, eventDate and eventName; a thread without a reservation has no id.
 */
public class ReservationInfo implements Serializable, Parcelable, Cloneable {
    /**
     * Boxed, so a missing value stays null instead of 0; the same holds for the other Long and
     * Integer fields.
     */
    private Long id;
    private Long venueId;
    private Long eventId;
    private Long userId;
    /**
     * Dates and times are kept as text; nothing here parses or checks their format.
     */
    private String reservationDate;
    /**
     * status and previousStatus hold ReservationStatus names, read through getResoStatus and
     * getResoPreviousStatus.
     */
    private String status;
    private String previousStatus;
    private String statusChangeTime;
    private String creationDate;
    private String creationTime;
    private String lastChangeDate;
    private String lastChangeTime;
    private String arrivalTime;
    private String estimatedArrivalTime;
    /**
     * bottleService, groupType and paymentMethod hold enum names, read through their Enum getters.
     */
    private String bottleService;
    private String groupType;
    private String paymentMethod;
    private Integer tablesRequired;
    private Integer guestsNumber;
    private Integer girlsNumber;
    private Integer guysNumber;
    private Integer totalGuests;
    private Integer arrivedGuests;
    private Integer arrivedGirls;
    private Integer arrivedGuys;
    private Integer girlsRegular;
    private Integer guysRegular;
    private Integer girlsComped;
    private Integer guysComped;
    private Integer girlsReduced;
    private Integer guysReduced;
    /**
     * These four flags default to false rather than null, so an object built without them reads
     * false. Their Qty fields have no default and start null.
     */
    private Boolean complimentGirls = false;
    private Boolean complimentGuys = false;
    private Integer complimentGirlsQty;
    private Integer complimentGuysQty;
    private Integer complimentGroupQty;
    private Boolean reducedGirls = false;
    private Boolean reducedGuys = false;
    private Integer reducedGirlsQty;
    private Integer reducedGuysQty;
    private Integer reducedGroupQty;
    /**
     * These Boolean flags have no default, so callers must handle null as well as true and false.
     */
    private Boolean mustEnter;
    private Boolean notifyMgmtOnArrival;
    private Boolean notifyEmailMgmtOnArrival;
    /**
     * Amounts are whole Integers; no unit or currency is kept with them.
     */
    private Integer minSpend;
    private Integer bottleMin;
    private Integer liveSpend;
    private Integer totalSpent;
    /**
     * Boxed, so a reservation without a rating has null here.
     */
    private Float rating;
    private Integer feedbackCount;
    private Boolean deleted;
    private String bookingNote;
    private String rejectionMessage;
    private String cancellationMessage;
    private List<String> tags;
    /**
     * coloredTags starts as an empty list, so getColoredTags returns non-null until setColoredTags
     * is given null. tags, photos and the other lists start null.
     */
    private List<TagTO> coloredTags = new ArrayList<>();
    private List<String> photos;
    private List<SignatureTO> signatures;
    private List<StaffAssignment> staff;
    /**
     * Nested objects are held by reference, and each one's type must be Serializable for
     * writeToParcel to succeed.
     */
    private SearchUserInfo reservationLead;
    private UserInfo bookedBy;
    private Venue bookedByPromoter;
    private StaffAssignment confirmedBy;
    private StaffAssignment completedBy;
    private UserInfo cancelledBy;
    private UserInfo rejectedBy;
    private FeedbackInfo completionFeedback;
    private TableInfo tableInfo;
    private List<TableInfo> attachedTables;
    private TableSectionTO preferedSection;
    private TableInfo preferredTable;
    private VisitorInfo guestInfo;
    private PayInfoTO guestContactInfo;
    private List<PayInfoTO> payees;
    private List<PrepaymentRequestTO> prepaymentRequests;
    private List<OmnivoreTicketTO> posTickets;
    private List<InternalNoteTO> internalNotes;
    private DriverRequest driverRequest;
    private String guestFullName;
    private Integer unreadCount;
    private String lastMessage;
    private String messageTime;
    private String eventDate;
    private String eventName;

    /**
     * Returns the boxed value as held, so unboxing it into a long throws NullPointerException when
     * it is null.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVenueId() {
        return venueId;
    }

    public void setVenueId(Long venueId) {
        this.venueId = venueId;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored text unchanged; compare or parse it in the format it arrived in.
     */
    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getStatusChangeTime() {
        return statusChangeTime;
    }

    public void setStatusChangeTime(String statusChangeTime) {
        this.statusChangeTime = statusChangeTime;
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

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    public void setEstimatedArrivalTime(String estimatedArrivalTime) {
        this.estimatedArrivalTime = estimatedArrivalTime;
    }

    /**
     * Returns the raw text. Surrounding spaces, for example, come back here, while
     * getBottleServiceEnum trims them before matching.
     */
    public String getBottleService() {
        return bottleService;
    }

    /**
     * Stores any text, even one naming no BottleServiceTypeEnum constant, in which case
     * getBottleServiceEnum returns null.
     */
    public void setBottleService(String bottleService) {
        this.bottleService = bottleService;
    }

    public Integer getTablesRequired() {
        return tablesRequired;
    }

    public void setTablesRequired(Integer tablesRequired) {
        this.tablesRequired = tablesRequired;
    }

    public Integer getGuestsNumber() {
        return guestsNumber;
    }

    public void setGuestsNumber(Integer guestsNumber) {
        this.guestsNumber = guestsNumber;
    }

    public Integer getGirlsNumber() {
        return girlsNumber;
    }

    public void setGirlsNumber(Integer girlsNumber) {
        this.girlsNumber = girlsNumber;
    }

    public Integer getGuysNumber() {
        return guysNumber;
    }

    public void setGuysNumber(Integer guysNumber) {
        this.guysNumber = guysNumber;
    }

    /**
     * Kept apart from guestsNumber and from girlsNumber plus guysNumber; nothing here sums the
     * counts or checks them against each other.
     */
    public Integer getTotalGuests() {
        return totalGuests;
    }

    public void setTotalGuests(Integer totalGuests) {
        this.totalGuests = totalGuests;
    }

    /**
     * Stored as given; nothing keeps arrivedGirls plus arrivedGuys equal to arrivedGuests.
     */
    public Integer getArrivedGuests() {
        return arrivedGuests;
    }

    public void setArrivedGuests(Integer arrivedGuests) {
        this.arrivedGuests = arrivedGuests;
    }

    public Integer getArrivedGirls() {
        return arrivedGirls;
    }

    public void setArrivedGirls(Integer arrivedGirls) {
        this.arrivedGirls = arrivedGirls;
    }

    public Integer getArrivedGuys() {
        return arrivedGuys;
    }

    public void setArrivedGuys(Integer arrivedGuys) {
        this.arrivedGuys = arrivedGuys;
    }

    public Integer getGirlsRegular() {
        return girlsRegular;
    }

    public void setGirlsRegular(Integer girlsRegular) {
        this.girlsRegular = girlsRegular;
    }

    public Integer getGuysRegular() {
        return guysRegular;
    }

    public void setGuysRegular(Integer guysRegular) {
        this.guysRegular = guysRegular;
    }

    public Integer getGirlsComped() {
        return girlsComped;
    }

    public void setGirlsComped(Integer girlsComped) {
        this.girlsComped = girlsComped;
    }

    public Integer getGuysComped() {
        return guysComped;
    }

    public void setGuysComped(Integer guysComped) {
        this.guysComped = guysComped;
    }

    public Integer getGirlsReduced() {
        return girlsReduced;
    }

    public void setGirlsReduced(Integer girlsReduced) {
        this.girlsReduced = girlsReduced;
    }

    public Integer getGuysReduced() {
        return guysReduced;
    }

    public void setGuysReduced(Integer guysReduced) {
        this.guysReduced = guysReduced;
    }

    /**
     * Starts false, but setComplimentGirls(null) can still make it null, so unbox with care.
     */
    public Boolean getComplimentGirls() {
        return complimentGirls;
    }

    public void setComplimentGirls(Boolean complimentGirls) {
        this.complimentGirls = complimentGirls;
    }

    public Boolean getComplimentGuys() {
        return complimentGuys;
    }

    public void setComplimentGuys(Boolean complimentGuys) {
        this.complimentGuys = complimentGuys;
    }

    /**
     * The quantity is independent of the flag: it may be set while complimentGirls is false, and
     * no check ties them.
     */
    public Integer getComplimentGirlsQty() {
        return complimentGirlsQty;
    }

    public void setComplimentGirlsQty(Integer complimentGirlsQty) {
        this.complimentGirlsQty = complimentGirlsQty;
    }

    public Integer getComplimentGuysQty() {
        return complimentGuysQty;
    }

    public void setComplimentGuysQty(Integer complimentGuysQty) {
        this.complimentGuysQty = complimentGuysQty;
    }

    public Integer getComplimentGroupQty() {
        return complimentGroupQty;
    }

    public void setComplimentGroupQty(Integer complimentGroupQty) {
        this.complimentGroupQty = complimentGroupQty;
    }

    public Boolean getReducedGirls() {
        return reducedGirls;
    }

    public void setReducedGirls(Boolean reducedGirls) {
        this.reducedGirls = reducedGirls;
    }

    public Boolean getReducedGuys() {
        return reducedGuys;
    }

    public void setReducedGuys(Boolean reducedGuys) {
        this.reducedGuys = reducedGuys;
    }

    public Integer getReducedGirlsQty() {
        return reducedGirlsQty;
    }

    public void setReducedGirlsQty(Integer reducedGirlsQty) {
        this.reducedGirlsQty = reducedGirlsQty;
    }

    public Integer getReducedGuysQty() {
        return reducedGuysQty;
    }

    public void setReducedGuysQty(Integer reducedGuysQty) {
        this.reducedGuysQty = reducedGuysQty;
    }

    public Integer getReducedGroupQty() {
        return reducedGroupQty;
    }

    public void setReducedGroupQty(Integer reducedGroupQty) {
        this.reducedGroupQty = reducedGroupQty;
    }

    /**
     * May return null as well as true or false, and unboxing null into boolean throws.
     */
    public Boolean getMustEnter() {
        return mustEnter;
    }

    public void setMustEnter(Boolean mustEnter) {
        this.mustEnter = mustEnter;
    }

    public Boolean getNotifyMgmtOnArrival() {
        return notifyMgmtOnArrival;
    }

    public void setNotifyMgmtOnArrival(Boolean notifyMgmtOnArrival) {
        this.notifyMgmtOnArrival = notifyMgmtOnArrival;
    }

    public Boolean getNotifyEmailMgmtOnArrival() {
        return notifyEmailMgmtOnArrival;
    }

    public void setNotifyEmailMgmtOnArrival(Boolean notifyEmailMgmtOnArrival) {
        this.notifyEmailMgmtOnArrival = notifyEmailMgmtOnArrival;
    }

    public Integer getMinSpend() {
        return minSpend;
    }

    public void setMinSpend(Integer minSpend) {
        this.minSpend = minSpend;
    }

    public Integer getBottleMin() {
        return bottleMin;
    }

    public void setBottleMin(Integer bottleMin) {
        this.bottleMin = bottleMin;
    }

    public Integer getLiveSpend() {
        return liveSpend;
    }

    public void setLiveSpend(Integer liveSpend) {
        this.liveSpend = liveSpend;
    }

    /**
     * liveSpend and totalSpent are separate fields; neither is computed here from posTickets or
     * payees.
     */
    public Integer getTotalSpent() {
        return totalSpent;
    }

    public void setTotalSpent(Integer totalSpent) {
        this.totalSpent = totalSpent;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public Integer getFeedbackCount() {
        return feedbackCount;
    }

    public void setFeedbackCount(Integer feedbackCount) {
        this.feedbackCount = feedbackCount;
    }

    /**
     * Only a stored flag; nothing in this class acts on it.
     */
    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getBookingNote() {
        return bookingNote;
    }

    public void setBookingNote(String bookingNote) {
        this.bookingNote = bookingNote;
    }

    public String getRejectionMessage() {
        return rejectionMessage;
    }

    public void setRejectionMessage(String rejectionMessage) {
        this.rejectionMessage = rejectionMessage;
    }

    public String getCancellationMessage() {
        return cancellationMessage;
    }

    public void setCancellationMessage(String cancellationMessage) {
        this.cancellationMessage = cancellationMessage;
    }

    /**
     * Returns the held list itself, so changes through it change this reservation and any clone
     * sharing the list.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<TagTO> getColoredTags() {
        return coloredTags;
    }

    /**
     * Passing null replaces the empty-list default, after which getColoredTags returns null.
     */
    public void setColoredTags(List<TagTO> coloredTags) {
        this.coloredTags = coloredTags;
    }

    /**
     * Null until a list is set or addPhoto creates one.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public List<SignatureTO> getSignatures() {
        return signatures;
    }

    public void setSignatures(List<SignatureTO> signatures) {
        this.signatures = signatures;
    }

    public List<StaffAssignment> getStaff() {
        return staff;
    }

    public void setStaff(List<StaffAssignment> staff) {
        this.staff = staff;
    }

    public SearchUserInfo getReservationLead() {
        return reservationLead;
    }

    public void setReservationLead(SearchUserInfo reservationLead) {
        this.reservationLead = reservationLead;
    }

    public UserInfo getBookedBy() {
        return bookedBy;
    }

    public void setBookedBy(UserInfo bookedBy) {
        this.bookedBy = bookedBy;
    }

    /**
     * The booking promoter is held as a Venue object.
     */
    public Venue getBookedByPromoter() {
        return bookedByPromoter;
    }

    public void setBookedByPromoter(Venue bookedByPromoter) {
        this.bookedByPromoter = bookedByPromoter;
    }

    public StaffAssignment getConfirmedBy() {
        return confirmedBy;
    }

    public void setConfirmedBy(StaffAssignment confirmedBy) {
        this.confirmedBy = confirmedBy;
    }

    public StaffAssignment getCompletedBy() {
        return completedBy;
    }

    public void setCompletedBy(StaffAssignment completedBy) {
        this.completedBy = completedBy;
    }

    public UserInfo getCancelledBy() {
        return cancelledBy;
    }

    public void setCancelledBy(UserInfo cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public UserInfo getRejectedBy() {
        return rejectedBy;
    }

    public void setRejectedBy(UserInfo rejectedBy) {
        this.rejectedBy = rejectedBy;
    }

    public FeedbackInfo getCompletionFeedback() {
        return completionFeedback;
    }

    public void setCompletionFeedback(FeedbackInfo completionFeedback) {
        this.completionFeedback = completionFeedback;
    }

    /**
     * Returns the held object itself, shared with any clone.
     */
    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public void setTableInfo(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    public List<TableInfo> getAttachedTables() {
        return attachedTables;
    }

    public void setAttachedTables(List<TableInfo> attachedTables) {
        this.attachedTables = attachedTables;
    }

    public TableSectionTO getPreferedSection() {
        return preferedSection;
    }

    public void setPreferedSection(TableSectionTO preferedSection) {
        this.preferedSection = preferedSection;
    }

    public TableInfo getPreferredTable() {
        return preferredTable;
    }

    public void setPreferredTable(TableInfo preferredTable) {
        this.preferredTable = preferredTable;
    }

    public VisitorInfo getGuestInfo() {
        return guestInfo;
    }

    public void setGuestInfo(VisitorInfo guestInfo) {
        this.guestInfo = guestInfo;
    }

    public PayInfoTO getGuestContactInfo() {
        return guestContactInfo;
    }

    public void setGuestContactInfo(PayInfoTO guestContactInfo) {
        this.guestContactInfo = guestContactInfo;
    }

    /**
     * Returns the held list itself, which may be null.
     */
    public List<PayInfoTO> getPayees() {
        return payees;
    }

    public void setPayees(List<PayInfoTO> payees) {
        this.payees = payees;
    }

    public List<PrepaymentRequestTO> getPrepaymentRequests() {
        return prepaymentRequests;
    }

    public void setPrepaymentRequests(List<PrepaymentRequestTO> prepaymentRequests) {
        this.prepaymentRequests = prepaymentRequests;
    }

    public List<OmnivoreTicketTO> getPosTickets() {
        return posTickets;
    }

    public void setPosTickets(List<OmnivoreTicketTO> posTickets) {
        this.posTickets = posTickets;
    }

    public List<InternalNoteTO> getInternalNotes() {
        return internalNotes;
    }

    public void setInternalNotes(List<InternalNoteTO> internalNotes) {
        this.internalNotes = internalNotes;
    }

    public DriverRequest getDriverRequest() {
        return driverRequest;
    }

    public void setDriverRequest(DriverRequest driverRequest) {
        this.driverRequest = driverRequest;
    }

    public String getGuestFullName() {
        return guestFullName;
    }

    public void setGuestFullName(String guestFullName) {
        this.guestFullName = guestFullName;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * The raw status name; null or blank for a guest-list reservation.
     */
    public String getStatus() {
        return status;
    }

    /**
     * The status as an enum; null when unset or unknown.
     */
    public ReservationStatus getResoStatus() {
        // Delegates to parse, so a stored name in other case or with surrounding spaces still
        // matches its constant. Text naming no constant gives null, the same as unset.
        return parse(ReservationStatus.class, status);
    }

    public void setResoStatus(ReservationStatus resoStatus) {
        // Stores name(), so a round trip through getResoStatus returns the same constant; null
        // clears the status.
        this.status = resoStatus == null ? null : resoStatus.name();
    }

    /**
     * The status before the last change (used to undo a release or a confirmation).
     */
    public ReservationStatus getResoPreviousStatus() {
        // Same parse rules as getResoStatus, applied to previousStatus.
        return parse(ReservationStatus.class, previousStatus);
    }

    /**
     * previousStatus has no raw-text setter; this stores the constant's name or null.
     */
    public void setPreviousStatus(ReservationStatus previousStatus) {
        this.previousStatus = previousStatus == null ? null : previousStatus.name();
    }

    public BottleServiceTypeEnum getBottleServiceEnum() {
        // Returns null both when bottleService is null and when its text matches no constant, so
        // null alone can't tell them apart.
        return parse(BottleServiceTypeEnum.class, bottleService);
    }

    public void setBottleServiceEnum(BottleServiceTypeEnum bottleServiceEnum) {
        // Stores name(); null clears the field.
        this.bottleService = bottleServiceEnum == null ? null : bottleServiceEnum.name();
    }

    public GroupType getGroupTypeEnum() {
        // groupType is exposed only through this typed pair; no accessor returns the raw text.
        return parse(GroupType.class, groupType);
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType == null ? null : groupType.name();
    }

    /**
     * paymentMethod is likewise exposed only as the enum, with null for unset or unknown text.
     */
    public PaymentMethodEnum getPaymentMethodEnum() {
        return parse(PaymentMethodEnum.class, paymentMethod);
    }

    public void setPaymentMethod(PaymentMethodEnum paymentMethod) {
        this.paymentMethod = paymentMethod == null ? null : paymentMethod.name();
    }

    /**
     * Creates the list on first use. From a null list, addPhoto(a) leaves [a]; otherwise the url
     * is appended to the held list, which a clone may share.
     */
    public void addPhoto(String url) {
        if (photos == null) {
            photos = new ArrayList<>();
        }
        photos.add(url);
    }

    /**
     * A shallow copy: lists and nested objects are shared with the original.
     */
    @NonNull
    @Override
    public ReservationInfo clone() {
        // Cloneable is implemented, so super.clone does not throw here; the catch only satisfies
        // the checked exception.
        try {
            // Copies each field's value. If photos already existed, clone().addPhoto(u) also adds
            // u to the original's list; if photos was null, only the clone gets a new list.
            return (ReservationInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Matches by constant name, ignoring case, after trimming the input, and returns the first
     * match in declaration order. " Abc " would match a constant named ABC. Null or unmatched text
     * gives null rather than the exception Enum.valueOf throws.
     */
    private static <E extends Enum<E>> E parse(Class<E> type, String name) {
        // Checked before trim, which would throw on null.
        if (name == null) {
            return null;
        }
        // A linear scan over the constants; blank text matches none, since no constant name is
        // empty.
        for (E value : type.getEnumConstants()) {
            if (value.name().equalsIgnoreCase(name.trim())) {
                return value;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The whole object travels as its Serializable form.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object graph is serialized into the parcel, so many nested lists make a large
        // parcel; flags are not used.
        dest.writeSerializable(this);
    }

    /**
     * Parcelable needs this public static field named CREATOR to rebuild instances.
     */
    public static final Creator<ReservationInfo> CREATOR = new Creator<ReservationInfo>() {
        @Override
        public ReservationInfo createFromParcel(Parcel in) {
            // The cast matches what writeToParcel wrote; readSerializable builds a new object, not
            // the sender's instance.
            return (ReservationInfo) in.readSerializable();
        }

        @Override
        public ReservationInfo[] newArray(int size) {
            // Only allocates; every slot starts null.
            return new ReservationInfo[size];
        }
    };
}
