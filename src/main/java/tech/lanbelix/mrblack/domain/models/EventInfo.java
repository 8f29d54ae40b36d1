/*
 * Holds one venue event as the backend describes it, with a few derived readings.
 * getCurrentDate(format) picks the occurrence date, falling back to the base date, and reformats
 * it from the server pattern. getFormType() maps the stored type name to an
 * EmbedFormReservationsType, with ALL as the default. The object is Cloneable for shallow copies
 * and crosses component boundaries as a Parcelable built on its Serializable form.
 */
package tech.lanbelix.mrblack.domain.models;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.enums.EmbedFormReservationsType;

/**
 * An event of a venue as the backend sends it. date is the event's base date and currentDate
 * the occurrence being shown (both yyyy-MM-dd); startsAt/endsAt are HH:mm. enableFormType holds
 * the web-form reservation type name (GL, BS or ALL).
 */
public class EventInfo implements Serializable, Parcelable, Cloneable {
    private Long id;
    private Integer venueId;
    private String name;
    private String description;
    private String pictureUrl;
    private String date;
    private String currentDate;
    private String startsAt;
    private String endsAt;
    /**
     * Boolean, so null is possible, while ticketsEvent and eventOwner below are primitives that
     * default to false when unset.
     */
    private Boolean repeatable;
    private Boolean deleted;
    private boolean ticketsEvent;
    private boolean eventOwner;
    private Boolean lockedToWebForm;
    private String enableFormType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getVenueId() {
        return venueId;
    }

    public void setVenueId(Integer venueId) {
        this.venueId = venueId;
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

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    public Boolean getRepeatable() {
        return repeatable;
    }

    public void setRepeatable(Boolean repeatable) {
        this.repeatable = repeatable;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isTicketsEvent() {
        return ticketsEvent;
    }

    public void setTicketsEvent(boolean ticketsEvent) {
        this.ticketsEvent = ticketsEvent;
    }

    /**
     * There is no setter, so only deserialization or reflection can make this true.
     */
    public boolean isEventOwner() {
        return eventOwner;
    }

    public Boolean getLockedToWebForm() {
        return lockedToWebForm;
    }

    public void setLockedToWebForm(Boolean lockedToWebForm) {
        this.lockedToWebForm = lockedToWebForm;
    }

    public String getEnableFormType() {
        return enableFormType;
    }

    public void setEnableFormType(String enableFormType) {
        this.enableFormType = enableFormType;
    }

    /**
     * Returns the same value as getLockedToWebForm(); it may be null, and unboxing it in a
     * condition would then throw NullPointerException.
     */
    public Boolean isLockedToWebForm() {
        return lockedToWebForm;
    }

    /**
     * currentDate (or date when there is no occurrence date) in the given pattern; null when
     * neither is set, and the raw text when it is not a yyyy-MM-dd date.
     */
    public String getCurrentDate(DateFormatEnum format) {
        // Prefers the occurrence date, so for a repeating event the shown date is the occurrence,
        // not the first one.
        String value = currentDate != null ? currentDate : date;
        if (value == null) {
            return null;
        }
        try {
            // Both formatters are built on every call, so no SimpleDateFormat instance is shared
            // between threads.
            SimpleDateFormat server = new SimpleDateFormat(DateFormatEnum.SERVER.toString(), Locale.US);
            // Locale.US keeps digits and month names in English whatever the device locale;
            // parsing text such as tbd throws ParseException, and the catch below returns it as
            // is.
            return new SimpleDateFormat(format.toString(), Locale.US).format(server.parse(value));
        } catch (ParseException e) {
            return value;
        }
    }

    /**
     * The web-form reservation type; ALL when unset or unknown, as the server reads it.
     */
    public EmbedFormReservationsType getFormType() {
        // No type stored means ALL.
        if (enableFormType == null) {
            return EmbedFormReservationsType.ALL;
        }
        for (EmbedFormReservationsType type : EmbedFormReservationsType.values()) {
            // Matching ignores case, so gl maps to GL, while a name matching no constant falls
            // through to ALL.
            if (type.name().equalsIgnoreCase(enableFormType)) {
                return type;
            }
        }
        return EmbedFormReservationsType.ALL;
    }

    @NonNull
    @Override
    public EventInfo clone() throws CloneNotSupportedException {
        // Shallow copy; every field is an immutable wrapper, String or primitive, so the copy
        // shares no mutable state with the original, and because the class implements Cloneable
        // this never actually throws.
        return (EventInfo) super.clone();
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

    public static final Creator<EventInfo> CREATOR = new Creator<EventInfo>() {
        @Override
        public EventInfo createFromParcel(Parcel in) {
            // Reads back the single Serializable that writeToParcel wrote.
            return (EventInfo) in.readSerializable();
        }

        @Override
        public EventInfo[] newArray(int size) {
            return new EventInfo[size];
        }
    };
}
