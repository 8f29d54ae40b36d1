package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import tech.lanbelix.mrblack.databinding.ViewPhoneBinding
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.watcher
import java.util.Locale

/**
 * Phone number field with its hint label.
 */
class PhoneView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewPhoneBinding.inflate(inflater(), this)

    init {
        binding.editPhone.inputType = InputType.TYPE_CLASS_PHONE
    }

    fun set(phone: String) = binding.editPhone.setText(phone)

    private val phoneUtil = PhoneNumberUtil.createInstance(context)

    /**
     * The number in international form (E.164, e.g. "+12025550941"), as CustomPhoneEditText gives it: a number
     * typed without "+" takes the device's country code (US where it has none). Text that is no number is
     * given trimmed, as typed.
     */
    fun get(): String {
        val typed = binding.editPhone.text?.toString()?.trim() ?: ""
        val region = Locale.getDefault().country.takeIf { it in phoneUtil.supportedRegions } ?: "US"
        return try {
            phoneUtil.format(phoneUtil.parse(typed, region), PhoneNumberUtil.PhoneNumberFormat.E164)
        } catch (e: NumberParseException) {
            typed
        }
    }

    fun watcher(func: (String) -> Unit) = binding.editPhone.watcher { func(get()) }

    fun disable() {
        binding.editPhone.isEnabled = false
    }

    fun hideUnderline() {
        binding.editPhone.background = null
    }
}
