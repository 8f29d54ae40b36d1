/*
 * Shows an optional title and a description as a hint, plus a slot holding at most one extra child
 * view. Initial texts come from XML attributes; the set overloads and clear change them later, and
 * addView redirects children into the slot.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewEmptyHintBinding
import tech.lanbelix.mrblack.extension.dpToPx
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visible
import tech.lanbelix.mrblack.extension.visibility

class EmptyHintView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding = ViewEmptyHintBinding.inflate(inflater(), this)

    init {
        orientation = VERTICAL
        setPadding(context.dpToPx(20f), 0, context.dpToPx(20f), 0)

        context.obtainStyledAttributes(attrs, R.styleable.EmptyHintView, 0, 0).run {
            // index 1: title, index 0: description
            getString(1)?.let {
                binding.textTitle.visible()
                binding.textTitle.text = it
            }
            getString(0)?.let {
                binding.textDescription.text = it
            }
            // recycle returns the TypedArray for reuse, so no reads may follow it.
            recycle()
        }
    }

    fun clear() {
        binding.apply {
            textTitle.text = ""
            textTitle.gone()
            textDescription.text = ""
            textDescription.gone()
        }
        removeViews()
    }

    /**
     * Takes string resource ids; the title shows only for a non-null id, while the description is
     * always made visible.
     */
    fun set(title: Int?, description: Int, titleColor: Int = R.color.tvColor, descColor: Int = R.color.tvColor) {
        binding.textTitle.visibility(title.isNotNull())
        title?.let { binding.textTitle.setText(it) }
        binding.textTitle.setTextColor2(titleColor)
        binding.textDescription.visible()
        binding.textDescription.setText(description)
        binding.textDescription.setTextColor2(descColor)
    }

    fun set(description: String, descColor: Int = R.color.tvColor) {
        binding.textTitle.gone()
        binding.textDescription.text = description
        binding.textDescription.setTextColor2(descColor)
        // An empty string turns the description off, yet unlike clear it leaves any extra child in
        // place.
        binding.textDescription.visibility(description.length > 0)
    }

    /**
     * Each single-argument addView empties layoutViews first, so adding a second child replaces
     * the first.
     */
    override fun addView(child: View) {
        binding.layoutViews.visible()
        binding.layoutViews.removeAllViewsInLayout()
        binding.layoutViews.addView(child)
    }

    fun removeViews() {
        binding.layoutViews.removeAllViews()
        binding.layoutViews.gone()
    }
}
