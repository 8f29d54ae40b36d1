package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.databinding.ViewEditMinimumBinding
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.watcher

/**
 * One minimum-spend row of an event: name, currency and the amount, editable or read-only.
 */
class ViewEditMinimum(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewEditMinimumBinding.inflate(inflater(), this)
    private var onChanged: ((String) -> Unit)? = null

    init {
        binding.editMinimum.inputType = InputType.TYPE_CLASS_NUMBER
        binding.editMinimum.watcher { onChanged?.invoke(it) }
    }

    fun init(name: String, currency: String, minimum: String, editable: Boolean) = with(binding) {
        // The callback is dropped while the row is refilled, so rebinding does not report an edit.
        val callback = onChanged
        onChanged = null
        textName.text = name
        textCurrency.text = currency
        editMinimum.setText(minimum)
        editMinimum.isEnabled = editable
        onChanged = callback
    }

    /** Called with the trimmed amount text on every edit. */
    fun watcher(func: (String) -> Unit) {
        onChanged = func
    }
}
