/*
 * A staff member assigned to a reservation, table or section, with a name, a role name, a picture
 * and contact data. As in PayInfoTO, its Parcelable form is its Java serialized form:
 * writeToParcel writes the object as one Serializable value, and CREATOR reads it back and casts
 * it. Every field must therefore remain serializable, and a new field needs no parcel code to
 * travel.
 */
package tech.lanbelix.mrblack.domain.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A staff member assigned to a reservation, table or section, with the role (a VenueRole name)
 * they serve in.
 */
public class StaffAssignment implements Serializable, Parcelable {
    private Long id;
    private String name;
    /**
     * A role-name String, not an enum, so unknown names pass through unchecked.
     */
    private String role;
    private String userpic;
    private String phone;
    private String email;
    private String birthday;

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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The whole object travels as its Serializable form.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ignores flags and writes a single Serializable entry, which createFromParcel reads back.
        dest.writeSerializable(this);
    }

    public static final Creator<StaffAssignment> CREATOR = new Creator<StaffAssignment>() {
        @Override
        public StaffAssignment createFromParcel(Parcel in) {
            // The cast relies on writeToParcel having written this type; any other entry fails
            // with a ClassCastException.
            return (StaffAssignment) in.readSerializable();
        }

        @Override
        public StaffAssignment[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new StaffAssignment[size];
        }
    };
}
