package tech.lanbelix.mrblack.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import tech.lanbelix.mrblack.databinding.CustomPhoneEditTextBinding
import tech.lanbelix.mrblack.domain.models.Venue
import java.util.Locale

/**
 * Phone field with a country-code spinner in front of the number (child 0 the spinner, child 1 the
 * EditText). The number is handed out in international form.
 */
class CustomPhoneEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val editText: EditText
    private val countries: PhoneCountries

    init {
        orientation = HORIZONTAL
        val binding = CustomPhoneEditTextBinding.inflate(LayoutInflater.from(context), this, false)
        binding.root.removeAllViews()
        addView(binding.spinner)
        addView(binding.editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        editText = binding.editText
        countries = PhoneCountries(context, binding.spinner)
    }

    /** Starts the spinner at the venue's country (from its phone number, else its country code). */
    fun setUp(venue: Venue) = countries.select(venue)

    /** The typed number with the chosen country code, e.g. "+15551234567". */
    fun getPhone(): String = countries.toInternational(editText.text?.toString())

    fun getPhoneNumber(): String = getPhone()
}

/**
 * Country list of the phone fields: regions sorted by name, shown as "US +1".
 */
internal class PhoneCountries(context: Context, private val spinner: Spinner) {

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(context)
    private val regions: List<String> = phoneUtil.supportedRegions.sorted()

    init {
        spinner.adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            regions.map { "$it +${phoneUtil.getCountryCodeForRegion(it)}" }
        ).apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        select(Locale.getDefault().country)
    }

    private val region: String
        get() = regions.getOrNull(spinner.selectedItemPosition) ?: "US"

    fun select(region: String?) {
        val index = regions.indexOf(region?.uppercase(Locale.US))
        spinner.setSelection(if (index >= 0) index else regions.indexOf("US").coerceAtLeast(0))
    }

    fun select(venue: Venue) {
        val fromPhone = try {
            venue.phoneNumber?.takeIf { it.isNotBlank() }?.let {
                phoneUtil.getRegionCodeForNumber(phoneUtil.parse(it, region))
            }
        } catch (e: NumberParseException) {
            null
        }
        select(fromPhone ?: venue.countryCode?.takeIf { it.length == 2 } ?: region)
    }

    /**
     * A number typed with a leading "+" keeps its own country code; otherwise the spinner's code is
     * put in front. Text that is not a phone number is returned trimmed, as typed.
     */
    fun toInternational(text: String?): String {
        val typed = text?.trim() ?: return ""
        if (typed.isEmpty()) return ""
        return try {
            phoneUtil.format(phoneUtil.parse(typed, region), PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            typed
        }
    }
}
