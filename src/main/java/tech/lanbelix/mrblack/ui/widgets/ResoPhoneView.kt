/*
 * Wraps a phone input widget, viewPhone, with an action button, a checkbox and an error line. The
 * underline is hidden and both extras are hidden at creation. Phone entry, reading, watching and
 * disabling all go straight to viewPhone. The owner toggles the extras with showButton and
 * showCheckBox and reports problems through showError.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.databinding.ViewResoPhoneBinding
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.visibility

class ResoPhoneView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewResoPhoneBinding.inflate(inflater(), this)

    init {
        // The underline is hidden once here, and nothing in this class shows it again.
        binding.viewPhone.hideUnderline()
        hideButtons()
    }

    private fun hideButtons() = with(binding) {
        button.gone()
        checkbox.gone()
    }

    fun watcher(func: (String) -> Unit) = with(binding) {
        viewPhone.watcher { func.invoke(it) }
    }

    fun setPhone(phone: String) = with(binding) {
        viewPhone.set(phone)
    }

    fun getPhone() = binding.viewPhone.get()

    /**
     * Only the phone input is disabled; the button and checkbox are not affected.
     */
    fun disablePhone() = with(binding) {
        viewPhone.disable()
    }

    fun setOnButtonClickListener(listener: OnClickListener) = with(binding) {
        button.setOnClickListener(listener)
    }

    fun setOnCheckBoxClickListener(listener: OnClickListener) {
        binding.checkbox.setOnClickListener(listener)
    }

    fun showButton(show: Boolean) {
        binding.button.visibility(show)
    }

    fun showCheckBox(show: Boolean) {
        binding.checkbox.visibility(show)
    }

    /**
     * The error line's visibility follows isNotNull on the message, so calling with no argument
     * passes null and hides the error.
     */
    fun showError(errorMessage: String? = null) = binding.run {
        textError.visibility(errorMessage.isNotNull())
        textError.text = errorMessage.safe()
    }

    fun setChecked(checked: Boolean) {
        binding.checkbox.isChecked = checked
    }

}
