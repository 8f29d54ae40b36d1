/*
 * Describes a user by id, name, picture, preferred roles and a virtual flag, and can pass between
 * Android components both as a Serializable and as a Parcelable. The Parcelable side does not
 * write fields one by one. writeToParcel stores the whole object through Java serialization, and
 * CREATOR reads it back and casts it. Parceling therefore succeeds only when every field value can
 * itself be serialized.
 */
package tech.lanbelix.mrblack.domain;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;
import tech.lanbelix.mrblack.domain.models.VenueRole;

/**
 * A user found by a staff search, or a web-form virtual user (virtual = true).
 */
public class SearchUserInfo implements Serializable, Parcelable {
    private Long id;
    private String name;
    private String userpic;
    private List<VenueRole> preferredRoles;
    /**
     * Boxed Boolean, so it stays null unless setVirtual is called; none of the constructors sets
     * it.
     */
    private Boolean virtual;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public List<VenueRole> getPreferredRoles() {
        return preferredRoles;
    }

    public void setPreferredRoles(List<VenueRole> preferredRoles) {
        this.preferredRoles = preferredRoles;
    }

    public Boolean getVirtual() {
        return virtual;
    }

    public void setVirtual(Boolean virtual) {
        this.virtual = virtual;
    }

    public SearchUserInfo() {
    }

    /**
     * Leaves preferredRoles and virtual null.
     */
    public SearchUserInfo(Long id, String name, String userpic) {
        this.id = id;
        this.name = name;
        this.userpic = userpic;
    }

    /**
     * Delegates to the three-argument constructor, then stores the caller's list reference as the
     * roles.
     */
    public SearchUserInfo(Long id, String name, String userpic, List<VenueRole> preferredRoles) {
        this(id, name, userpic);
        this.preferredRoles = preferredRoles;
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

    public static final Creator<SearchUserInfo> CREATOR = new Creator<SearchUserInfo>() {
        @Override
        public SearchUserInfo createFromParcel(Parcel in) {
            // Reads back what writeToParcel wrote; the cast throws ClassCastException if the
            // parcel holds a different serialized type.
            return (SearchUserInfo) in.readSerializable();
        }

        @Override
        public SearchUserInfo[] newArray(int size) {
            return new SearchUserInfo[size];
        }
    };
}
