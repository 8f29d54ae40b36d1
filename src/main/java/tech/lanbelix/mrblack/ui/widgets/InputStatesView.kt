/*
 * Combines a text field with a state-switching button. The init block reads the hint and title
 * from XML attributes and attaches listeners once, and these listeners forward to callback fields
 * that stay null until setup fills them. Until setup runs, typing, clicking and animation
 * completion have no effect, and a later setup call replaces the callbacks.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewInputStatesBinding
import tech.lanbelix.mrblack.enums.EnumStates
import tech.lanbelix.mrblack.extension.get
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.watcher

class InputStatesView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = ViewInputStatesBinding.inflate(inflater(), this)
    private var inputWatcher: ((String) -> Unit)? = null
    private var onSwitcherClick: ((String) -> Unit)? = null
    private var onCompleteAnimation: (() -> Unit)? = null

    /**
     * Read from the field's current editable text on every access, so the switcher click reports
     * what is typed at click time.
     */
    val inputText: String
        @Suppress("SpellCheckingInspection")
        get() = binding.editField.editableText.get()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.InputStatesView, 0, 0).apply {
            // Indices 0 and 1 are positions within the InputStatesView styleable; a missing
            // attribute yields null and leaves the hint or title untouched.
            getString(0)?.let { setupInputHint(it) }
            getString(1)?.let { setupInputTitle(it) }
            recycle()
        }

        binding.editField.watcher { inputWatcher?.invoke(it) }
        binding.viewTextStates.setOnClickListener { onSwitcherClick?.invoke(inputText) }
        binding.viewTextStates.setOnCompleteAnimation { onCompleteAnimation?.invoke() }
    }

    fun setup(
        inputText: CharSequence = "",
        inputWatcher: (String) -> Unit,
        onSwitcherClick: (String) -> Unit,
        onCompleteAnimation: () -> Unit
    ) {
        binding.editField.setText(inputText)
        // Puts the cursor after the last character of the preset text, for example at 5 for
        // "hello".
        binding.editField.setSelection(inputText.length)
        this.inputWatcher = inputWatcher
        this.onSwitcherClick = onSwitcherClick
        this.onCompleteAnimation = onCompleteAnimation
    }

    fun changeButtonText(text: CharSequence, state: EnumStates) {
        binding.viewTextStates.changeText(text, state)
    }

    fun changeButtonState(state: EnumStates) {
        binding.viewTextStates.changeState(state)
    }

    fun setupInputHint(hint: String) {
        binding.editField.hint = hint
    }

    fun setupInputTitle(text: String) {
        binding.textInputTitle.text = text
    }
}
