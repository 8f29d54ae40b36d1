/*
 * Describes one ticket type of an event date and moves between screens as a Parcelable by riding
 * on Java serialization. writeToParcel writes the object with writeSerializable, and CREATOR reads
 * it back with readSerializable and a cast. The fields are plain getters and setters, plus the
 * TicketModel view, where getTicket returns the object itself. Because selected is transient, it
 * is dropped on that round trip, while canUncheck is kept.
 */
package tech.lanbelix.mrblack.domain.models.ticketing;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import tech.lanbelix.mrblack.util.InterfacesClass;

/**
 * A ticket type of an event date: price, how many may be sold and allocated to promoters, and
 * when sales start and end (liveTime). selected is the screen's selection mark.
 */
public class TicketTO implements Serializable, Parcelable, InterfacesClass.TicketModel {
    /**
     * Boxed, so an unset id stays null; the TicketTO(Long) constructor fills only this field,
     * leaving the rest null or false.
     */
    private Long id;
    private Long eventId;
    private String date;
    private String name;
    private String description;
    private Double price;
    /**
     * The counts are Short, so each is limited to -32768..32767.
     */
    private Short salesCapacity;
    private Short allocateCapacity;
    private Short allocatedCount;
    private Short redeemedCount;
    private Short soldCount;
    /**
     * Boxed Boolean, so getPublish may return null; unboxing it straight into a boolean would
     * throw.
     */
    private Boolean publish;
    private String salesStart;
    private String liveTime;
    /**
     * A plain boolean, false by default, and unlike selected it survives the serialized parcel.
     */
    private boolean canUncheck;
    /**
     * Java serialization skips transient fields, so a TicketTO read back through CREATOR has
     * selected false, and any selection mark is lost on the way.
     */
    private transient boolean selected;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Short getSalesCapacity() {
        return salesCapacity;
    }

    public void setSalesCapacity(Short salesCapacity) {
        this.salesCapacity = salesCapacity;
    }

    public Short getAllocateCapacity() {
        return allocateCapacity;
    }

    public void setAllocateCapacity(Short allocateCapacity) {
        this.allocateCapacity = allocateCapacity;
    }

    public Short getAllocatedCount() {
        return allocatedCount;
    }

    public void setAllocatedCount(Short allocatedCount) {
        this.allocatedCount = allocatedCount;
    }

    public Short getRedeemedCount() {
        return redeemedCount;
    }

    public Short getSoldCount() {
        return soldCount;
    }

    public Boolean getPublish() {
        return publish;
    }

    public void setPublish(Boolean publish) {
        this.publish = publish;
    }

    public String getSalesStart() {
        return salesStart;
    }

    public void setSalesStart(String salesStart) {
        this.salesStart = salesStart;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setCanUncheck(boolean canUncheck) {
        this.canUncheck = canUncheck;
    }

    /** A ticket type is its own ticket in the sales lists. */
    @Override
    public TicketTO getTicket() {
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public TicketTO() {
    }

    public TicketTO(Long id) {
        this.id = id;
    }

    /**
     * Whether a checked-in ticket may be unchecked again.
     */
    public boolean canUncheck() {
        return canUncheck;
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
        // Writes the whole object by Java serialization, so every non-transient field has to stay
        // Serializable.
        dest.writeSerializable(this);
    }

    public static final Creator<TicketTO> CREATOR = new Creator<TicketTO>() {
        @Override
        public TicketTO createFromParcel(Parcel in) {
            // The cast holds as long as the parcel was written by writeToParcel above.
            return (TicketTO) in.readSerializable();
        }

        @Override
        public TicketTO[] newArray(int size) {
            // Only sizes the array; its slots start null.
            return new TicketTO[size];
        }
    };
}
