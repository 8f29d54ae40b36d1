/*
 * Describes a promo code for an event: its code text, value, use counts, dates and the ticket ids
 * it lists. It is both Serializable and Parcelable. The Parcel constructor and writeToParcel
 * handle the fields in the same fixed order, and the tickets list is not written, so it is null
 * after a Parcel round trip. The type is stored as the enum name string and converted on every get
 * and set. promoCodeComparator orders codes by id, then by code.
 */
package tech.lanbelix.mrblack.domain.models.ticketing;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import tech.lanbelix.mrblack.enums.PromoCodeTypeEnum;

public class PromoCodeTO implements Serializable, Parcelable {
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAvailableUntil() {
        return availableUntil;
    }

    public void setAvailableUntil(String availableUntil) {
        this.availableUntil = availableUntil;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Boolean getPercent() {
        return isPercent;
    }

    public void setPercent(Boolean percent) {
        isPercent = percent;
    }

    public Integer getMaxUsesNumber() {
        return maxUsesNumber;
    }

    public void setMaxUsesNumber(Integer maxUsesNumber) {
        this.maxUsesNumber = maxUsesNumber;
    }

    public Integer getUsesNumber() {
        return usesNumber;
    }

    public void setUsesNumber(Integer usesNumber) {
        this.usesNumber = usesNumber;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public PromoCodeTypeEnum getType() {
        // valueOf throws NullPointerException when type was never set, and
        // IllegalArgumentException when the stored name matches no constant.
        return PromoCodeTypeEnum.valueOf(type);
    }

    public void setType(PromoCodeTypeEnum type) {
        // Stores the enum name, which the Parcel carries as a plain string; a null argument throws
        // here.
        this.type = type.toString();
    }

    public Boolean getAllTickets() {
        return allTickets;
    }

    public void setAllTickets(Boolean allTickets) {
        this.allTickets = allTickets;
    }

    public List<Long> getTickets() {
        return tickets;
    }

    public void setTickets(List<Long> tickets) {
        // Copies into a new list, so later changes to the caller's list do not affect this object;
        // a null argument throws from addAll.
        List<Long> newList = new ArrayList<>();
        newList.addAll(tickets);
        this.tickets = newList;
    }

    private Long id;
    private String code;
    private String availableUntil;
    private Double value;
    private Boolean isPercent;
    private Integer maxUsesNumber;
    private Integer usesNumber;
    private Boolean deleted;
    private Long eventId;
    private String eventDate;
    /**
     * Enum name text, read and written only through getType and setType.
     */
    private String type;
    private Boolean allTickets;
    private List<Long> tickets;

    public PromoCodeTO() {
        // Do nothing
    }

    /**
     * Each boxed number is preceded by a presence byte: 0 means null and nothing more is read, and
     * 1 means the value follows. Booleans use a single byte: 0 for null, 1 for true and 2 for
     * false.
     */
    protected PromoCodeTO(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        code = in.readString();
        availableUntil = in.readString();
        if (in.readByte() == 0) {
            value = null;
        } else {
            value = in.readDouble();
        }
        byte tmpIsPercent = in.readByte();
        isPercent = tmpIsPercent == 0 ? null : tmpIsPercent == 1;
        if (in.readByte() == 0) {
            maxUsesNumber = null;
        } else {
            maxUsesNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            usesNumber = null;
        } else {
            usesNumber = in.readInt();
        }
        byte tmpDeleted = in.readByte();
        deleted = tmpDeleted == 0 ? null : tmpDeleted == 1;
        if (in.readByte() == 0) {
            eventId = null;
        } else {
            eventId = in.readLong();
        }
        eventDate = in.readString();
        type = in.readString();
        byte tmpAllTickets = in.readByte();
        allTickets = tmpAllTickets == 0 ? null : tmpAllTickets == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 7 writes byte 1 and then long 7, while a null id writes only byte 0. The
        // constructor must read the same sequence, or every later field shifts.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        dest.writeString(code);
        dest.writeString(availableUntil);
        if (value == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(value);
        }
        // isPercent false writes 2, which reads back as false because 2 is not 1.
        dest.writeByte((byte) (isPercent == null ? 0 : isPercent ? 1 : 2));
        if (maxUsesNumber == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(maxUsesNumber);
        }
        if (usesNumber == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(usesNumber);
        }
        dest.writeByte((byte) (deleted == null ? 0 : deleted ? 1 : 2));
        if (eventId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(eventId);
        }
        dest.writeString(eventDate);
        dest.writeString(type);
        // allTickets is the last field written; tickets is left out of the Parcel.
        dest.writeByte((byte) (allTickets == null ? 0 : allTickets ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromoCodeTO> CREATOR = new Creator<PromoCodeTO>() {
        @Override
        public PromoCodeTO createFromParcel(Parcel in) {
            return new PromoCodeTO(in);
        }

        @Override
        public PromoCodeTO[] newArray(int size) {
            return new PromoCodeTO[size];
        }
    };

    /**
     * Both ids and codes must be non-null, because the Long ids are unboxed for < and >. Equal ids
     * fall back to comparing codes alphabetically; for example, two codes with id 3 named B10 and
     * A20 sort A20 first.
     */
    public static Comparator<PromoCodeTO> promoCodeComparator =
            (thiz, that) -> {
                if (thiz.id < that.id) {
                    return -1;
                }
                if (thiz.id > that.id) {
                    return 1;
                }
                return thiz.code.compareTo(that.code);
            };
}
