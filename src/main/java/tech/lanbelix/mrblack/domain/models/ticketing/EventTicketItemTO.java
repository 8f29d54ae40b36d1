/*
 * Holds one issued ticket as it arrives from JSON through Gson and as it is passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the same nine
 * fields in the same order. The ticket, ticket set, guest info, SearchUserInfo references and
 * description are not written, so a copy rebuilt from a Parcel has them null. Check-in time is
 * kept as a raw string and parsed by Joda-Time on each read. Two static comparators sort lists
 * either by most recent check-in or by ticket set id and then ticket id.
 */
package tech.lanbelix.mrblack.domain.models.ticketing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

import org.joda.time.DateTime;

import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.domain.models.DomeGuestInfoTO;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.util.InterfacesClass;

public class EventTicketItemTO implements Parcelable, InterfacesClass.TicketModel {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a new parceled field has to go
     * at the same position in both methods, or every later read shifts.
     */
    protected EventTicketItemTO(Parcel in) {
        eventTicketId = in.readString();
        byte tmpCheckIn = in.readByte();
        // Booleans travel as one byte: 0 for null, 1 for true and 2 for false, matching the
        // encoding in writeToParcel.
        checkIn = tmpCheckIn == 0 ? null : tmpCheckIn == 1;
        checkInTime = in.readString();
        qrCode = in.readString();
        uncheckTime = in.readString();
        status = in.readString();
        lastModified = in.readString();
        byte tmpCancelled = in.readByte();
        cancelled = tmpCancelled == 0 ? null : tmpCancelled == 1;
        cancelledTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventTicketId);
        // Tri-state byte; for example, checkIn false writes 2, which the constructor turns back
        // into false because 2 is not 1, while null writes 0.
        dest.writeByte((byte) (checkIn == null ? 0 : checkIn ? 1 : 2));
        dest.writeString(checkInTime);
        dest.writeString(qrCode);
        dest.writeString(uncheckTime);
        dest.writeString(status);
        dest.writeString(lastModified);
        dest.writeByte((byte) (cancelled == null ? 0 : cancelled ? 1 : 2));
        dest.writeString(cancelledTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventTicketItemTO> CREATOR = new Creator<EventTicketItemTO>() {
        @Override
        public EventTicketItemTO createFromParcel(Parcel in) {
            return new EventTicketItemTO(in);
        }

        @Override
        public EventTicketItemTO[] newArray(int size) {
            return new EventTicketItemTO[size];
        }
    };

    public String getUncheckTime() {
        return uncheckTime;
    }

    public void setUncheckTime(String uncheckTime) {
        this.uncheckTime = uncheckTime;
    }

    public SearchUserInfo getUncheckedBy() {
        return uncheckedBy;
    }

    public void setUncheckedBy(SearchUserInfo uncheckedBy) {
        this.uncheckedBy = uncheckedBy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public SearchUserInfo getAllocatedBy() {
        return allocatedBy;
    }

    public void setAllocatedBy(SearchUserInfo allocatedBy) {
        this.allocatedBy = allocatedBy;
    }

    public Boolean getCancelled() {
        return cancelled;
    }

    public void setCancelled(Boolean cancelled) {
        this.cancelled = cancelled;
    }

    public SearchUserInfo getCancelledBy() {
        return cancelledBy;
    }

    public void setCancelledBy(SearchUserInfo cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public String getCancelledTime() {
        return cancelledTime;
    }

    public void setCancelledTime(String cancelledTime) {
        this.cancelledTime = cancelledTime;
    }

    public SearchUserInfo getCheckedInBy() {
        return checkedInBy;
    }

    public void setCheckedInBy(SearchUserInfo checkedInBy) {
        this.checkedInBy = checkedInBy;
    }

    private SearchUserInfo uncheckedBy;

    private String status;


    private String lastModified;

    private SearchUserInfo allocatedBy;

    private Boolean cancelled;

    private SearchUserInfo cancelledBy;

    private String cancelledTime;

    private SearchUserInfo checkedInBy;


    private String uncheckTime;


    @Override
    public TicketTO getTicket() {
        return ticket;
    }

    public void setTicket(TicketTO ticket) {
        this.ticket = ticket;
    }

    private TicketTO ticket;


    /**
     * Gson fills this field from the JSON key id.
     */
    @SerializedName("id")
    private String eventTicketId;

    public String getEventTicketId() {
        return eventTicketId;
    }

    public void setEventTicketId(String eventTicketId) {
        this.eventTicketId = eventTicketId;
    }

    public TicketSetTO getTicketSet() {
        return ticketSet;
    }

    public void setTicketSet(TicketSetTO ticketSet) {
        this.ticketSet = ticketSet;
    }

    private TicketSetTO ticketSet;


    /**
     * Null is kept distinct from false, including across a Parcel round trip, through the
     * three-value byte encoding.
     */
    private Boolean checkIn;

    public Boolean getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(Boolean checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckInTime() {
        // Returns the literal text undefined when there is no check-in. Otherwise it parses the
        // stored string and formats it with the pattern text of TICKET_REDEEMED. A string that
        // Joda-Time cannot parse makes DateTime.parse throw.
        return this.checkInTime == null ? "undefined" : DateTime.parse(this.checkInTime).toString(DateFormatEnum.TICKET_REDEEMED.toString());

    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public DateTime getCheckInDateTime() {
        // Null-safe parsed form used by dateComparator; it parses the string again on every call.
        return this.checkInTime == null ? null : DateTime.parse(this.checkInTime);

    }

    /**
     * Raw timestamp string; getCheckInTime returns a formatted copy, not this value.
     */
    private String checkInTime;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public GuestInfoTO getDomeGuestInfo() {
        return domeGuestInfo;
    }

    public void setDomeGuestInfo(GuestInfoTO domeGuestInfo) {
        this.domeGuestInfo = domeGuestInfo;
    }

    public DomeGuestInfoTO getDomeGuestInfoMeta() {
        return domeGuestInfoMeta;
    }

    public void setDomeGuestInfoMeta(DomeGuestInfoTO domeGuestInfoMeta) {
        this.domeGuestInfoMeta = domeGuestInfoMeta;
    }

    private GuestInfoTO domeGuestInfo;
    private DomeGuestInfoTO domeGuestInfoMeta;

    private String description;


    private String qrCode;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public EventTicketItemTO() {
    }

    /**
     * Sorts null items after non-null ones, then items without a check-in after checked-in ones.
     * Otherwise the newest check-in comes first, because rhs is compared against lhs; for example,
     * check-ins at 10:00 and 12:00 sort as 12:00, then 10:00.
     */
    public static Comparator<EventTicketItemTO> dateComparator =
            (lhs, rhs) -> {
                if (lhs == null && rhs == null) return 0;
                if (lhs == null && rhs != null) return 1;
                if (lhs != null && rhs == null) return -1;

                DateTime date11 = lhs.getCheckInDateTime();
                DateTime date2 = rhs.getCheckInDateTime();
                if (date11 == null && date2 == null) return 0;
                if (date11 == null && date2 != null) return 1;
                if (date11 != null && date2 == null) return -1;
                return date2.compareTo(date11);
            };

    /**
     * Orders by ticket set id ascending, then by eventTicketId as text. Both items need a ticket
     * set with a non-null id and a non-null eventTicketId, because the Integer ids are unboxed for
     * < and >. Since ids compare as strings, id 10 sorts before id 9.
     */
    public static Comparator<EventTicketItemTO> domeComparator =
            (left, right) -> {
                if (left.getTicketSet().getId() < right.getTicketSet().getId()) {
                    return -1;

                }
                if (left.getTicketSet().getId() > right.getTicketSet().getId()) {
                    return 1;
                }

                return left.getEventTicketId().compareTo(right.getEventTicketId());

            };
}
