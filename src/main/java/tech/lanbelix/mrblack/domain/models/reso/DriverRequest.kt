/*
 * Holds a driver pickup request. Gson maps it to JSON through the SerializedName keys, and it
 * moves between Android components as a Parcel. The secondary constructor must read the nine
 * fields in the same order that writeToParcel writes them. The companion object checks whether a
 * request is complete and whether an edited request differs from a saved one enough to be worth
 * submitting.
 */
package tech.lanbelix.mrblack.domain.models.reso

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import tech.lanbelix.mrblack.extension.isPhoneValid
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.today

data class DriverRequest(
    val id: Long? = null,
    @SerializedName("pickUpTime")
    var dateTime: String? = today("HH:mm"),
    @SerializedName("pickUpLocation")
    var location: String? = null,
    @SerializedName("unitNumber")
    var unitNumber: String? = null,
    var zip: String? = null,
    @SerializedName("phoneNumber")
    var contactPhone: String? = null,
    @SerializedName("guests")
    var guestNumber: Int? = 0,
    @SerializedName("driverNotes")
    var note: String? = null,
    @SerializedName("reservation")
    val reservationId: Long? = null
) : Parcelable, Cloneable, Serializable {

    /**
     * Kept out of Java serialization and, by Gson's default, out of JSON. It is also not parceled,
     * so a request rebuilt from a Parcel starts with true.
     */
    @Transient
    var expanded: Boolean = true

    /**
     * Nullable numbers go through readValue so that a null written by writeValue comes back as
     * null instead of zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    /**
     * Object.clone makes a shallow field copy, which includes the current expanded flag.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(dateTime)
        parcel.writeString(location)
        parcel.writeString(unitNumber)
        parcel.writeString(zip)
        parcel.writeString(contactPhone)
        parcel.writeValue(guestNumber)
        parcel.writeString(note)
        parcel.writeValue(reservationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DriverRequest> {
        override fun createFromParcel(parcel: Parcel): DriverRequest {
            return DriverRequest(parcel)
        }

        override fun newArray(size: Int): Array<DriverRequest?> {
            return arrayOfNulls(size)
        }

        /**
         * A null request is invalid. Otherwise the request needs a non-blank time and location,
         * and the phone check's nullable result is passed through safe().
         */
        val DriverRequest?.isValid
            get() = this != null &&
                this.dateTime?.isNotBlank() == true &&
                this.location?.isNotBlank() == true &&
                (this.contactPhone?.isPhoneValid()).safe()

        /**
         * Gives Java callers a plain static-style function under the name isRequestValid.
         */
        @JvmName("isRequestValid")
        fun isValid(request: DriverRequest?) = request.isValid

        /**
         * Only the seven editable fields are compared, so id and reservationId are ignored. If any
         * of them differs, or there is no saved request, the answer is whether the edited request
         * is valid. For example, a changed note on a request with a blank location returns false.
         * If all seven fields are equal, the answer is false.
         */
        fun isChanged(request: DriverRequest, driverRequest: DriverRequest?): Boolean {
            if (driverRequest == null) return isValid(request)
            if (request.dateTime != driverRequest.dateTime) return isValid(request)
            if (request.location != driverRequest.location) return isValid(request)
            if (request.unitNumber != driverRequest.unitNumber) return isValid(request)
            if (request.zip != driverRequest.zip) return isValid(request)
            if (request.contactPhone != driverRequest.contactPhone) return isValid(request)
            if (request.guestNumber != driverRequest.guestNumber) return isValid(request)
            if (request.note != driverRequest.note) return isValid(request)
            return false
        }
    }
}
