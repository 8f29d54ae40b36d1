/*
 * Holds a user's identity, contact data and venue roles, filled either through setters or by one
 * of three constructors that copy fields from a staff row, a staff assignment or a search result.
 * Each constructor narrows the source's id to an Integer and leaves null whatever that source does
 * not carry. The object crosses Android component boundaries as a Parcelable. Parcelling goes
 * through the object's Serializable form, so writeToParcel and CREATOR must stay paired.
 */
package tech.lanbelix.mrblack.domain;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.domain.models.VenueRole;

/**
 * A user (the signed-in one, a reservation's booker, a note's author). Built from staff rows
 * by the copy constructors, which take over id, name and photo.
 */
public class UserInfo implements Serializable, Parcelable {
    /**
     * Integer, not Long, so every copy constructor narrows the source id with intValue().
     */
    private Integer id;
    private String fullName;
    private String userpic;
    private String phoneNumber;
    private String email;
    private String birthday;
    private List<VenueRole> userRoles;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public List<VenueRole> getUserRoles() {
        return userRoles;
    }

    public void setUserRoles(List<VenueRole> userRoles) {
        this.userRoles = userRoles;
    }

    public UserInfo() {
    }

    public UserInfo(VenueStaffInfo item) {
        // A null source id stays null here instead of being unboxed, which would throw
        // NullPointerException.
        this.id = item.getId() == null ? null : item.getId().intValue();
        this.fullName = item.getFullName();
        this.userpic = item.getUserpic();
        this.phoneNumber = item.getPhoneNumber();
        this.email = item.getEmail();
        this.birthday = item.getBirthday();
        // The roles list is assigned by reference, not copied, so later changes to the staff row's
        // preferred roles show up here too.
        this.userRoles = item.getPreferredRoles();
    }

    /**
     * A staff assignment carries no roles, so userRoles stays null for users built this way.
     */
    public UserInfo(StaffAssignment item) {
        this.id = item.getId() == null ? null : item.getId().intValue();
        this.fullName = item.getName();
        this.userpic = item.getUserpic();
        this.phoneNumber = item.getPhone();
        this.email = item.getEmail();
        this.birthday = item.getBirthday();
    }

    /**
     * Only id, name, photo and roles are copied; phone, email and birthday stay null.
     */
    public UserInfo(SearchUserInfo item) {
        this.id = item.getId() == null ? null : item.getId().intValue();
        this.fullName = item.getName();
        this.userpic = item.getUserpic();
        this.userRoles = item.getPreferredRoles();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The whole object travels as its Serializable form.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            // Reads back the single Serializable that writeToParcel wrote; the cast holds only
            // while both sides keep writing and reading exactly one value.
            return (UserInfo) in.readSerializable();
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
