/*
 * Shows three line views whose backgrounds are colour resources. init sets each line from its own
 * XML attribute and falls back to colorWhiteText. setLineColor then highlights exactly one line
 * with the given colour and resets the other two to colorWhiteText, so any per-line colours from
 * XML are lost after the first call.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewThreeLinesBinding
import tech.lanbelix.mrblack.extension.inflater

class ThreeLinesView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: ViewThreeLinesBinding = ViewThreeLinesBinding.inflate(inflater(), this)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ThreeLinesView, 0, 0)
        // getResourceId returns the default unless the attribute is a resource reference, so a
        // literal colour value here yields colorWhiteText.
        val firstLine = array.getResourceId(R.styleable.ThreeLinesView_firstLineColor, R.color.colorWhiteText)
        binding.viewFirst.setBackgroundResource(firstLine)
        val secondLine = array.getResourceId(R.styleable.ThreeLinesView_secondLineColor, R.color.colorWhiteText)
        binding.viewSecond.setBackgroundResource(secondLine)
        val thirdLine = array.getResourceId(R.styleable.ThreeLinesView_thirdLineColor, R.color.colorWhiteText)
        binding.viewThird.setBackgroundResource(thirdLine)
        array.recycle()
    }

    /**
     * Index 0 selects the first line and 1 the second. Any other number, including 2, negatives
     * and values above 2, selects the third. colorId must be a resource id, because it goes to
     * setBackgroundResource.
     */
    fun setLineColor(number: Int, colorId: Int) {
        when(number) {
            0 -> {
                binding.viewFirst.setBackgroundResource(colorId)
                binding.viewSecond.setBackgroundResource(R.color.colorWhiteText)
                binding.viewThird.setBackgroundResource(R.color.colorWhiteText)
            }
            1 -> {
                binding.viewFirst.setBackgroundResource(R.color.colorWhiteText)
                binding.viewSecond.setBackgroundResource(colorId)
                binding.viewThird.setBackgroundResource(R.color.colorWhiteText)
            }
            else -> {
                binding.viewFirst.setBackgroundResource(R.color.colorWhiteText)
                binding.viewSecond.setBackgroundResource(R.color.colorWhiteText)
                binding.viewThird.setBackgroundResource(colorId)
            }
        }
    }
}
