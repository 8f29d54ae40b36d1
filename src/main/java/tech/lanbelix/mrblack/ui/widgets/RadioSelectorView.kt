/*
 * Builds a radio group of text-only buttons from a styled string array and reports the chosen
 * label to a callback. The init block reads the label and selectors attributes, then addSelectors
 * creates one button per item through addButton, giving each button its label's hash as its id.
 * setSelection checks a button by hashing the same name, and onSelectorChangedListener reads back
 * the checked button's text, so a button's id and its label must stay paired.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewRadioSelectorBinding
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setTextColor2

class RadioSelectorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewRadioSelectorBinding.inflate(inflater(), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioSelectorView, 0, 0)
        typedArray.getString(R.styleable.RadioSelectorView_label)?.let {
            binding.textLabel.text = it
        }
        typedArray.getTextArray(R.styleable.RadioSelectorView_selectors)?.let {
            addSelectors(it.toList())
        }
        // Every read from the typed array happens above this line; the array is not touched after
        // it is recycled.
        typedArray.recycle()
    }

    private fun addSelectors(items: List<CharSequence>, color: Int = R.color.colorWhiteText) {
        // The weight sum equals the item count and each button has weight 1, so the group's space
        // is split evenly; with four items each button gets a quarter.
        binding.radioGroup.weightSum = items.size.toFloat()
        items.forEach {
            binding.radioGroup.addView(addButton(it.toString(), color))
        }
    }

    fun setSelection(name: String) {
        binding.radioGroup.check(name.hashCode())
    }

    fun onSelectorChangedListener(func: (String) -> Unit) {
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            func(findViewById<RadioButton>(binding.radioGroup.checkedRadioButtonId).text.toString())
        }
    }

    private fun addButton(name: String, color: Int): RadioButton {
        val button = RadioButton(context)
        val buttonLayoutParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            RadioGroup.LayoutParams.MATCH_PARENT,
            1.0f
        )
        button.apply {
            this.gravity = Gravity.CENTER
            // The id is the label's hash so that setSelection can find the button by name
            id = name.hashCode()
            background = this.context.getDrawable(R.drawable.back_no_radio_button_selector)
            layoutParams = buttonLayoutParams
            typeface = this.resources.getFont(R.font.helvetica_neue_medium)
            // With the radio circle removed, only the background selector drawable shows which
            // button is checked.
            buttonDrawable = null
            text = name
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimension(R.dimen.text_size_h4))
            setTextColor2(color)
        }
        return button
    }

}
