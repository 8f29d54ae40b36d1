/*
 * Name and value text pair configured from XML attributes. Size and color apply to both text
 * views, the styled flag to both texts, and caps only to the name. The public setters change the
 * same settings later from code.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewNameDataBinding
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setupSpan
import tech.lanbelix.mrblack.extension.toSpannable

class NameDataView : ConstraintLayout {

    private val binding = ViewNameDataBinding.inflate(inflater(), this)

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {

        context.obtainStyledAttributes(attrs, R.styleable.NameDataView, 0, 0).run {

            // Applied as raw pixels, so the default of 16 means 16 px, not 16 sp.
            setTextSize(getDimension(R.styleable.NameDataView_textSize, 16f))
            setTextColor(getColor(R.styleable.NameDataView_textColor, Color.WHITE))

            val styled = getBoolean(R.styleable.NameDataView_styled, false)

            // A missing name attribute leaves the name view untouched, while data is always set
            // and may become null.
            getString(R.styleable.NameDataView_name)?.apply { setName(this, styled) }
            // getNonResourceString returns null when the attribute references a string resource
            // instead of holding a literal value.
            setData(getNonResourceString(R.styleable.NameDataView_data), styled)

            setNameCaps(getBoolean(R.styleable.NameDataView_caps, false))

            recycle()
        }
    }


    fun setTextSize(size: Float) {

        binding.textName.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        binding.textData.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setTextColor(color: Int) {

        binding.textName.setTextColor(color)
        binding.textData.setTextColor(color)
    }


    fun setName(name: String, styled: Boolean = false) {
        binding.textName.text = getStyledText(name, styled)
    }

    fun setData(data: String?, styled: Boolean = false) {
        binding.textData.text = getStyledText(data, styled)
    }

    fun setNameCaps(caps: Boolean) {
        binding.textName.isAllCaps = caps
    }


    /**
     * When styled is set, the text becomes a spannable that is passed through setupSpan(0); null
     * text stays null in both branches.
     */
    private fun getStyledText(text: String?, styled: Boolean): CharSequence? {

        return when {
            styled -> (text?.toSpannable())?.apply { setupSpan(0) }
            else -> text
        }
    }
}
