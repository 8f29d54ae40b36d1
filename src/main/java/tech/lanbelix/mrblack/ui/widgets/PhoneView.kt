package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.databinding.ViewPhoneBinding
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.watcher

/**
 * Phone number field with its hint label.
 */
class PhoneView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewPhoneBinding.inflate(inflater(), this)

    init {
        binding.editPhone.inputType = InputType.TYPE_CLASS_PHONE
    }

    fun set(phone: String) = binding.editPhone.setText(phone)

    fun get(): String = binding.editPhone.text?.toString()?.trim() ?: ""

    fun watcher(func: (String) -> Unit) = binding.editPhone.watcher(func)

    fun disable() {
        binding.editPhone.isEnabled = false
    }

    fun hideUnderline() {
        binding.editPhone.background = null
    }
}
