/*
 * Binds TagTO values into drag flow layout item views, drawing each tag either filled and tinted
 * or outlined with a one-dp stroke in its own color.
 */
package tech.lanbelix.mrblack.ui.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import com.heaven7.android.dragflowlayout.DragAdapter

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.TagLayoutBinding
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.extension.dpToPx
import tech.lanbelix.mrblack.extension.getDrawableRes
import tech.lanbelix.mrblack.extension.setCornerRadius
import tech.lanbelix.mrblack.extension.setDrawable
import tech.lanbelix.mrblack.extension.setTint

class TagsDragAdapter(private val isViewOnly: Boolean) : DragAdapter<TagTO>() {

    override fun getItemLayoutId() =
        if (isViewOnly) R.layout.reservation_tag_layout
        else R.layout.tag_layout

    override fun onBindData(itemView: View, dragState: Int, data: TagTO) {
        // Storing the tag on the view lets getData hand the same TagTO back to the drag layout.
        itemView.tag = data
        val binding = TagLayoutBinding.bind(itemView)

        val background = GradientDrawable()
        with(binding.tagName) {
            text = data.name
            // Checked tags, and every tag in view-only mode, get the filled background; a bgColor
            // of "00000000" keeps that drawable untinted.
            if (data.isChecked || isViewOnly) {
                setDrawable(R.drawable.tag_background)
                if (data.bgColor != "00000000")
                    // toLong(16).toInt() keeps the low 32 bits, so a value above Int.MAX_VALUE
                    // such as 80FF0000 still yields the matching ARGB int.
                    setTint(getTagBackgroundColor(data.bgColor).toLong(16).toInt())
            } else {
                background.setCornerRadius(context, 6f)
                background.setStroke(
                    context.dpToPx(1f),
                    Color.parseColor("#${getTagBackgroundColor(data.bgColor)}")
                )
                // Unchecked tags use the stroked GradientDrawable, except that a bgColor of
                // "00000000" takes border_tag_colorless.
                this.background =
                    if (data.bgColor == "00000000") {
                        context.getDrawableRes(R.drawable.border_tag_colorless)
                    } else {
                        background
                    }
            }
        }
    }

    override fun getData(itemView: View): TagTO = itemView.tag as TagTO

    /**
     * Moves the last two characters to the front, so "11223344" becomes "44112233"; the input
     * needs at least two characters, and callers parse the result as hex.
     */
    private fun getTagBackgroundColor(color: String) =
        color.substring(color.length - 2) +
                color.substring(0..color.length - 3)
}
