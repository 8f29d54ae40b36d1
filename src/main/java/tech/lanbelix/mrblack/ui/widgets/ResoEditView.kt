/*
 * Wraps one edit text with an action button and a checkbox, both hidden at creation until
 * showButton or showCheckBox reveals them. Each text change reaches the watcher callback as a
 * string. The owner attaches its own click listeners to the button and checkbox and sets the
 * checkbox state with setChecked.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.databinding.ViewResoEditBinding
import tech.lanbelix.mrblack.extension.clearText
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.extension.getTextOnly

class ResoEditView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewResoEditBinding.inflate(inflater(), this)

    init {
        // Starting with both extras hidden makes a plain text field the default look.
        hideButtons()
    }

    private fun hideButtons() = with(binding) {
        button.gone()
        checkbox.gone()
    }

    fun watcher(func: (String) -> Unit) = with(binding) {
        editText.watcher { func.invoke(it) }
    }

    fun setText(text: String) = with(binding) {
        editText.clearText()
        editText.setText(text)
    }

    /**
     * Reads the field through getTextOnly rather than converting the editable directly.
     */
    fun getText(): String = binding.editText.getTextOnly()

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
     * Only the inner edit text changes its enabled state; the container, button and checkbox keep
     * theirs.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.editText.apply {
            isEnabled = enabled
        }
    }

    fun setChecked(checked: Boolean) {
        binding.checkbox.isChecked = checked
    }
}
