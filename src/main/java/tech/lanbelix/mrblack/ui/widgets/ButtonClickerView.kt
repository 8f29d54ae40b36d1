/*
 * A compound button view that inflates its own layout, sets a fixed clicker background, and fills
 * the image and title from XML attributes.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewButtonClickerBinding
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setDrawable

class ButtonClickerView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding = ViewButtonClickerBinding.inflate(inflater(), this)

    init {
        setDrawable(R.drawable.back_button_clicker)
        // Attribute indices: 0 = image, 1 = title
        context.obtainStyledAttributes(attrs, R.styleable.ButtonClickerView, 0, 0).apply {
            // Attributes left out of the XML return null here, so the layout's own image and title
            // stay.
            getDrawable(0)?.let {
                binding.image.setImageDrawable(it)
            }
            getString(1)?.let {
                binding.textTitle.text = it
            }

            // Frees the TypedArray once both values are read.
            recycle()
        }
    }

}
