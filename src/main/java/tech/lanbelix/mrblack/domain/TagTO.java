/*
 * Describes a colored tag with a selection flag, and can pass between Android components both as a
 * Serializable and as a Parcelable. As in SearchUserInfo, the parcel carries the object's
 * Java-serialized form rather than individual fields, and CREATOR casts it back. Equality and hash
 * code use only id, so name, colour and checked play no part. A checked and an unchecked copy of
 * the same tag are equal.
 */
package tech.lanbelix.mrblack.domain;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.Objects;

/**
 * A venue's colored tag; bgColor is a colour string such as "#FF8800". checked is the screen's
 * selection mark. Two tags are equal when their ids are.
 */
public class TagTO implements Serializable, Parcelable {
    private Integer id;
    private String name;
    private String bgColor;
    private Integer orderIndex;
    private Integer venueId;
    /**
     * Not transient, so the selection mark survives serialization and parceling along with the
     * data.
     */
    private boolean checked;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public Integer getVenueId() {
        return venueId;
    }

    public void setVenueId(Integer venueId) {
        this.venueId = venueId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Two tags whose ids are both null are also equal, since Objects.equals treats null as
        // equal to null.
        return Objects.equals(id, ((TagTO) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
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

    public static final Creator<TagTO> CREATOR = new Creator<TagTO>() {
        @Override
        public TagTO createFromParcel(Parcel in) {
            // The cast throws ClassCastException if the parcel holds a different serialized type.
            return (TagTO) in.readSerializable();
        }

        @Override
        public TagTO[] newArray(int size) {
            return new TagTO[size];
        }
    };
}
