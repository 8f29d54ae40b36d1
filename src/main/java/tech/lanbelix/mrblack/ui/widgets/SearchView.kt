/*
 * A search box that passes every text change to a callback and moves the keyboard with focus.
 * Tapping the search button focuses the field, puts the cursor at the end and shows the keyboard.
 * The clear button empties the field and hides the keyboard. The same watcher that calls the query
 * callback also shows the clear button only while the text is not empty.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewSearchBinding
import tech.lanbelix.mrblack.extension.clearText
import tech.lanbelix.mrblack.extension.getTextOnly
import tech.lanbelix.mrblack.extension.hideKeyboard
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.showKeyboard
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.extension.watcher

class SearchView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Stays null until setQueryCallback is called, so text changes made before then reach no
     * callback.
     */
    private var queryAction: ((String) -> Unit)? = null
    private var query = ""

    private val binding = ViewSearchBinding.inflate(inflater(), this)

    init {
        setBackgroundResource(R.drawable.back_search_view)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchView, 0, 0)
        // The hint is read from the styled array by the raw index 12 rather than by a named
        // attribute.
        typedArray.getString(12)?.let {
            binding.editText.hint = it
        }
        typedArray.recycle()

        binding.buttonSearch.setOnClickListener {
            val length = binding.editText.getTextOnly().length
            binding.editText.requestFocus()
            // Moving the cursor to the text length, 5 for "hello", makes new typing go after the
            // existing text.
            binding.editText.setSelection(length)
            changeFocus(true)
        }

        binding.editText.watcher {
            queryAction?.invoke(it)
            binding.buttonClear.visibility(it.isNotEmpty(), animate = true)
        }

        binding.buttonClear.setOnClickListener {
            binding.editText.clearText()
            changeFocus(false)
        }
    }

    /**
     * Reads the edit text directly, so the result can differ from the query field, which only
     * setQuery updates.
     */
    fun getQuery() = binding.editText.text.toString()

    fun setQuery(value: String) = with(binding) {
        query = value
        editText.setText(query)
        editText.setSelection(query.length)
    }

    private fun changeFocus(focused: Boolean) = with(binding) {
        // The cursor is hidden while not focused, so after clearing the field does not look
        // active.
        editText.isCursorVisible = focused
        if (focused) editText.showKeyboard() else editText.hideKeyboard()
    }

    fun setQueryCallback(func: (String) -> Unit) {
        queryAction = func
    }

}
