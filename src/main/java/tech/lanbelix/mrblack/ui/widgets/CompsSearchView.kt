/*
 * A collapsible search bar that passes its typed text to one registered callback once typing
 * pauses. Each text change cancels any pending run of this view and reposts it 500 ms later, so
 * only the last change in a burst reaches run() and the callback. The button toggles the
 * MotionLayout between its hide and show states. Hiding clears the text, which goes through the
 * same text watcher.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewCompsSearchBinding
import tech.lanbelix.mrblack.extension.hideKeyboard
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.showKeyboard

class CompsSearchView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), Runnable {

    /**
     * Passing true attaches the inflated layout to this FrameLayout straight away.
     */
    private val binding = ViewCompsSearchBinding.inflate(inflater(), this, true)
    /**
     * Only one callback is held, and onSearch replaces any earlier one. While it is null, run()
     * does nothing.
     */
    private var search: ((String)->Unit)? = null

    init {
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Removing the pending run before reposting gives a debounce. Typing "abc" quickly
                // produces one search for "abc", 500 ms after the last key, instead of three
                // searches.
                removeCallbacks(this@CompsSearchView)
                postDelayed(this@CompsSearchView, 500)
            }
        })

        binding.buttonSearch.setOnClickListener {
            if (binding.motionLayout.currentState == R.id.hideSearch) {
                showSearch()
            } else {
                hideSearch()
            }
        }
    }

    /**
     * Reads the text when the delay expires, not when the key was pressed.
     */
    override fun run() {
        search?.let {
            it(binding.editTextSearch.text.toString())
        }
    }

    fun onSearch(
        func: (String) -> Unit
    ) {
        this.search = func
    }

    private fun showSearch() {
        binding.motionLayout.transitionToState(R.id.showSearch)
        binding.buttonSearch.setImageResource(R.drawable.ic_close)
        binding.editTextSearch.showKeyboard()
    }

    private fun hideSearch() {
        binding.editTextSearch.editableText.clear()
        binding.motionLayout.transitionToState(R.id.hideSearch)
        binding.buttonSearch.setImageResource(R.drawable.ic_search)
        binding.editTextSearch.hideKeyboard()
    }
}
