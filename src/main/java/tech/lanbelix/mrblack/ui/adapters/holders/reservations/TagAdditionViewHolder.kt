/*
 * Renders a tag that can be toggled. A checked tag shows the layout's own background tinted with
 * the tag colour, and an unchecked tag shows a 1 dp outline in that colour. A tap flips isChecked
 * on the TagTO itself and reports the tag and its adapter position to the listener. The tag is
 * only redrawn when the row is bound again.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.reservations

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import tech.lanbelix.mrblack.databinding.TagLayoutBinding
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.extension.dpToPx
import tech.lanbelix.mrblack.extension.setCornerRadius
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.reservations.TagAdditionalListener

class TagAdditionViewHolder(itemView: View) :
    BaseViewHolder<TagTO, TagAdditionalListener>(itemView) {

    private val binding = TagLayoutBinding.bind(itemView)

    /**
     * Captured once at construction, before any bind replaces the background, so a checked tag is
     * always tinted from the layout's original drawable and never from a border built earlier.
     */
    private val layoutBackground = binding.tagName.background

    override fun bind(item: TagTO, listener: TagAdditionalListener?) {
        with(binding.tagName) {
            text = item.name
            setTagColor(this, item)
            setOnClickListener {
                // This changes the shared TagTO in place; the colour isn't updated here, only by
                // the next bind.
                item.isChecked = !item.isChecked
                listener?.onTagClick(item, bindingAdapterPosition)
            }
        }
    }

    private fun setTagColor(view: View, tag: TagTO) {
        val bg = layoutBackground

        // An all-zero bgColor falls back to a fixed grey. Any other value has its last two
        // characters moved to the front, e.g. "11223344" becomes "#44112233", and Color.parseColor
        // throws if the result isn't a valid colour.
        val colorString = if (tag.bgColor.equals("00000000")) "#9e9ba4" else "#${
            getTagBackgroundColor(tag.bgColor)
        }"
        val drawable = if (tag.isChecked) {
            DrawableCompat.wrap(bg).also {
                it.setTint(Color.parseColor(colorString))
            }
        } else {
            buildBorder(view, colorString)
        }
        view.background = drawable
    }

    private fun buildBorder(view: View, colorString: String): GradientDrawable {
        val drawable = GradientDrawable()
        // Corners and stroke width go through the context, so the outline scales with screen
        // density.
        drawable.setCornerRadius(view.context, 6f)
        drawable.setStroke(
            dpToPx(view.context, 1f).toInt(),
            Color.parseColor(colorString)
        )
        return drawable
    }

    // Moves the last two characters (alpha) in front of the rest of the hex color.
    private fun getTagBackgroundColor(value: String): String {
        // The value needs at least two characters, or substring throws; e.g. for "AABBCCDD" alpha
        // is "DD" and hex is "AABBCC".
        val alpha = value.substring(value.length - 2)
        val hex = value.substring(0, value.length - 2)

        return "$alpha$hex"
    }
}
