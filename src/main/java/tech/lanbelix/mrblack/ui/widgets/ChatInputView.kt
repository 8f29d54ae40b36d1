/*
 * A message input field with a character counter. XML attributes set its hint, hint color, length
 * limit and counter visibility, and a text watcher keeps the counter in step with the typed text.
 * The public methods pass calls straight through to the inner edit text.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewChatInputBinding
import tech.lanbelix.mrblack.extension.clearText
import tech.lanbelix.mrblack.extension.colorList
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.extension.watcher
import tech.lanbelix.mrblack.extension.getTextOnly

class ChatInputView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding = ViewChatInputBinding.inflate(inflater(), this)

    private var editMaxLength = 0

    init {
        // Attribute indices: 0 = hint, 1 = hint text color, 2 = max chars, 3 = chars counter visibility
        context.obtainStyledAttributes(attrs, R.styleable.ChatInputView, 0, 0).apply {
            getString(R.styleable.ChatInputView_hint)?.let {
                binding.editInputMessage.hint = it
            }
            // Defaults to 128. The LengthFilter stops input past the limit, and the value is kept
            // in editMaxLength for the counter.
            getInteger(R.styleable.ChatInputView_maxLength, 128).apply {
                editMaxLength = this
                binding.editInputMessage.filters = arrayOf(
                    InputFilter.LengthFilter(this)
                )
            }
            // This is read as a resource id, not a color, and turned into a color list. The same
            // color is used for the counter's hint.
            val hintTextColor = getResourceId(R.styleable.ChatInputView_hintColor, R.color.colorMineShaft)
            binding.editInputMessage.setHintTextColor(context.colorList(hintTextColor))
            binding.textInputChars.setHintTextColor(context.colorList(hintTextColor))
            val isVisibleChars = getBoolean(R.styleable.ChatInputView_charsVisible, true)
            binding.textInputChars.visibility(isVisibleChars)
        }

        // Shows the typed length over the limit, for example 5/128 after five characters with the
        // default limit.
        binding.editInputMessage.watcher { str ->
            binding.textInputChars.text = String.format("%d/%d", str.length, editMaxLength)
        }
    }

    fun clearText() {
        binding.editInputMessage.clearText()
    }

    fun getEnteredText() = binding.editInputMessage.getTextOnly(true)

    fun setText(text: String) {
        binding.editInputMessage.setText(text)
    }

    fun watcher(func: (String) -> Unit) {
        binding.editInputMessage.watcher(func)
    }

}
