/*
 * Shows a pair of whole-number percentages as text, the first in the male field and the second in
 * the female field, each with a percent sign.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import tech.lanbelix.mrblack.databinding.ViewPercentagesByGenderBinding
import tech.lanbelix.mrblack.extension.inflater

class PercentagesByGenderView(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private val binding = ViewPercentagesByGenderBinding.inflate(
        inflater(),
        this
    )

    fun set(percents: Pair<Int, Int>) {
        // The format turns 42 into "42%"; the doubled percent sign prints one literal percent
        // sign.
        binding.textMalePercent.text = String.format("%d%%", percents.first)
        binding.textFemalePercent.text = String.format("%d%%", percents.second)
    }
}
