/*
 * Renders a driver request's details as lines built from string resources, with the text before
 * the first colon passed to setupSpan. Each value is formatted into its resource through
 * buildSpannableBy, then boldStart wraps the result in a SpannableString. Unit number, zip and
 * notes are hidden when null or blank. Time, location, phone and guests are always shown. Without
 * a dateTime, the time falls back to today() with the same 12-hour pattern.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.text.SpannableString
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewDriverRequestDescBinding
import tech.lanbelix.mrblack.domain.models.reso.DriverRequest
import tech.lanbelix.mrblack.extension.formatPhoneNumber
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.setupSpan
import tech.lanbelix.mrblack.extension.today
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.extension.visibility

/**
 * With only a Context constructor, this view is built in code, as DriverRequestView does, and
 * cannot be inflated from XML.
 */
class DriverRequestDescView(context: Context): ConstraintLayout(context) {

    private val binding = ViewDriverRequestDescBinding.inflate(inflater(), this)

    fun setup(driverRequest: DriverRequest) = with(binding) {
        textTime.text = (driverRequest.dateTime?.toFormat(
            "HH:mm",
            "hh:mm aa"
        ) ?: today("hh:mm aa"))
            .buildSpannableBy(R.string.pick_up_time_s)
        textLocation.text = driverRequest.location.buildSpannableBy(R.string.pick_up_location_s)

        val unitNumber = driverRequest.unitNumber
        // The text is still set when the view is hidden, so the spannable always matches the
        // current request.
        textUnitNumber.visibility(!unitNumber.isNullOrBlank())
        textUnitNumber.text = unitNumber.buildSpannableBy(R.string.unit_number_s)

        val zip = driverRequest.zip
        textZip.visibility(!zip.isNullOrBlank())
        textZip.text = zip.buildSpannableBy(R.string.zip_s)

        // The phone number is formatted before it goes into its resource.
        val phoneNumber = driverRequest.contactPhone.formatPhoneNumber()
        textPhoneNumber.text = phoneNumber.buildSpannableBy(R.string.contact_number_s)
        // A null guest count stays null after the safe call and is handled by safe() like any
        // other missing value.
        textGuests.text = driverRequest.guestNumber?.toString().buildSpannableBy(R.string.number_of_guests_s)

        val notes = driverRequest.note
        textNotes.visibility(!notes.isNullOrBlank())
        textNotes.text = notes.buildSpannableBy(R.string.driver_notes_s)
    }

    private fun String?.buildSpannableBy(@StringRes res: Int): SpannableString {
        // safe() is applied to the value before it fills the resource's placeholder.
        return context.getString(res, this.safe()).boldStart()
    }

    private fun String.boldStart(): SpannableString {
        return SpannableString(this).apply {
            // The index of the first colon is passed as the end of the span. If the text has no
            // colon, that index is -1.
            setupSpan(0, indexOfFirst { it == ':' })
        }
    }
}
