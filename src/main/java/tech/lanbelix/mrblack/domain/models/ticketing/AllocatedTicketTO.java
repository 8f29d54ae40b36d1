package tech.lanbelix.mrblack.domain.models.ticketing;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.util.InterfacesClass;

/**
 * Tickets of one type allocated to a staff member, and how many of them they have sent.
 */
public class AllocatedTicketTO implements Serializable, Parcelable, InterfacesClass.TicketModel {
    private SearchUserInfo user;
    private TicketTO ticket;
    private Integer allocatedCount;
    private Integer sentCount;
    private Short redeemedCount;
    private Integer reconciled;
    private Integer owing;

    public SearchUserInfo getUser() {
        return user;
    }

    /**
     * How many of the sent tickets were paid for, and how many are still owed.
     */
    public Integer getReconciled() {
        return reconciled;
    }

    public Integer getOwing() {
        return owing;
    }

    public Short getRedeemedCount() {
        return redeemedCount;
    }

    @Override
    public TicketTO getTicket() {
        return ticket;
    }

    public Integer getAllocatedCount() {
        return allocatedCount;
    }

    public Integer getSentCount() {
        return sentCount;
    }

    public AllocatedTicketTO(SearchUserInfo user, TicketTO ticket, int allocatedCount) {
        this.user = user;
        this.ticket = ticket;
        this.allocatedCount = allocatedCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The whole object travels as its Serializable form.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<AllocatedTicketTO> CREATOR = new Creator<AllocatedTicketTO>() {
        @Override
        public AllocatedTicketTO createFromParcel(Parcel in) {
            return (AllocatedTicketTO) in.readSerializable();
        }

        @Override
        public AllocatedTicketTO[] newArray(int size) {
            return new AllocatedTicketTO[size];
        }
    };
}
