package tech.lanbelix.mrblack.ui.utils

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import tech.lanbelix.mrblack.databinding.PhoneEditTextAltBinding
import tech.lanbelix.mrblack.domain.models.Venue

/**
 * Phone field of the send-comp screen: country spinner, the number in a TextInputLayout and a
 * contacts button.
 */
class CustomPhoneEditTextAlt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = PhoneEditTextAltBinding.inflate(LayoutInflater.from(context), this, true)
    private val countries = PhoneCountries(context, binding.spinner)

    init {
        // The layout may bring the TextInputLayout without its edit field.
        if (binding.textInputLayout.editText == null) {
            binding.textInputLayout.addView(TextInputEditText(binding.textInputLayout.context).apply {
                inputType = InputType.TYPE_CLASS_PHONE
            })
        }
    }

    val editText: EditText?
        get() = binding.textInputLayout.editText

    fun setUp(venue: Venue) = countries.select(venue)

    /** The typed number with the chosen country code, e.g. "+15551234567". */
    fun getPhone(): String = countries.toInternational(editText?.text?.toString())
}
