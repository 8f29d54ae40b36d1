/*
 * A tile with an orange ripple background, an image and a caption taken from styled attributes,
 * and a separate value text. Callers set the value with setValue and the caption with setText, and
 * read the caption back with getText. select switches the image, caption and value between the
 * dusk yellow highlight and their normal colours, and calling it with no argument highlights.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewResoButtonBinding
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setDrawable
import tech.lanbelix.mrblack.extension.tint
import tech.lanbelix.mrblack.extension.setTextColor2

class ResoButtonView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private val binding = ViewResoButtonBinding.inflate(
        inflater(),
        this
    )

    init {
        binding.background.setDrawable(R.drawable.back_orange_ripple)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ResoButtonView, 0, 0)
        typedArray.getDrawable(R.styleable.ResoButtonView_image)?.let {
            binding.image.setImageDrawable(it)
        }
        typedArray.getString(R.styleable.ResoButtonView_caption)?.let {
            binding.textTitle.text = it
        }
        typedArray.recycle()
    }

    fun setValue(value: String) {
        binding.textValue.text = value
    }

    /**
     * Returns the caption, not the value text set by setValue.
     */
    fun getText() = binding.textTitle.text.toString()

    fun setText(resId: Int) {
        binding.textTitle.text = context.getString(resId)
    }

    fun select(select: Boolean = true) {
        binding.image.tint(if (select) R.color.duskYellow else R.color.colorWhiteText)
        binding.textTitle.setTextColor2(if (select) R.color.duskYellow else R.color.colorWhiteText)
        // When not selected, the value falls back to tvColor, while the image and caption fall
        // back to the white text colour.
        binding.textValue.setTextColor2(if (!select) R.color.tvColor else R.color.duskYellow)
    }
}
