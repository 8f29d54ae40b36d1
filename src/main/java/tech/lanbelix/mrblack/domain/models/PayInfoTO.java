/*
 * A guest's contact and billing details: name, phone, email, company, birth date and postal
 * address, all as strings, plus a numeric id. The class implements both Serializable and
 * Parcelable, and the Parcelable side reuses Java serialization: writeToParcel writes the whole
 * object as one Serializable value, and CREATOR reads it back and casts it. Because of this, every
 * field must stay serializable. A field added later also travels through a parcel with no further
 * code.
 */
package tech.lanbelix.mrblack.domain.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A guest's contact and billing data.
 */
public class PayInfoTO implements Serializable, Parcelable {
    private Long id;
    private String firstName;
    private String lastName;
    private String phoneNumber;
    private String email;
    private String companyName;
    /**
     * A plain String; no date format is enforced here.
     */
    private String dateOfBirth;
    private String address;
    private String unit;
    private String city;
    private String state;
    private String country;
    private String postalCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * The whole object travels as its Serializable form.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. Exactly one Serializable entry is written, which createFromParcel must
        // read back as that single entry.
        dest.writeSerializable(this);
    }

    /**
     * Required by Parcelable; Android calls it to rebuild the object from a parcel.
     */
    public static final Creator<PayInfoTO> CREATOR = new Creator<PayInfoTO>() {
        @Override
        public PayInfoTO createFromParcel(Parcel in) {
            // The cast assumes the entry was written by writeToParcel above; any other type fails
            // here with a ClassCastException.
            return (PayInfoTO) in.readSerializable();
        }

        @Override
        public PayInfoTO[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract expects.
            return new PayInfoTO[size];
        }
    };
}
