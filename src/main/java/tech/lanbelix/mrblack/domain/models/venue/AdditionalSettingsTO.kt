package tech.lanbelix.mrblack.domain.models.venue

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The venue's additional reservation settings: extra guests, preferred table and section on the
 * web form, gender counts, driver requests and the web form's redirect addresses.
 */
data class AdditionalSettingsTO(
    var additionalGuests: Boolean? = null,
    var additionalGuestsCount: Int? = null,
    var preferredTable: Boolean? = null,
    var showUnavailableTables: Boolean? = null,
    var hidePreferredSectionWebform: Boolean? = null,
    var hideGender: Boolean? = null,
    var driverRequest: Boolean? = null,
    var webformSuccessUri: String? = null,
    var domeRedirectUri: String? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    /**
     * The whole object travels as its Serializable form.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdditionalSettingsTO> {
            override fun createFromParcel(source: Parcel): AdditionalSettingsTO =
                source.readSerializable() as AdditionalSettingsTO

            override fun newArray(size: Int): Array<AdditionalSettingsTO?> = arrayOfNulls(size)
        }
    }
}
