/*
 * Spaces and separates the webform settings rows by view type, which the adapter supplies as
 * layout IDs. getItemOffsets reserves gaps above and below each row. onDraw paints the horizontal
 * divider into some of those gaps before the rows themselves are drawn, so the offsets and the
 * separator positions must agree.
 */
package tech.lanbelix.mrblack.ui.adapters.settings.webform

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import tech.lanbelix.mrblack.R

class WebformAdapterDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The non-null assertion makes construction fail if the drawable resource cannot be loaded.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, R.drawable.horizontal_divider)!!

    private val margin8dp = context.resources.getDimensionPixelSize(R.dimen.space_8dp)
    private val margin12dp = context.resources.getDimensionPixelSize(R.dimen.space_12dp)
    private val margin16dp = context.resources.getDimensionPixelSize(R.dimen.space_16dp)
    private val margin20dp = context.resources.getDimensionPixelSize(R.dimen.space_20dp)
    private val margin24dp = context.resources.getDimensionPixelSize(R.dimen.space_24dp)
    private val margin30dp = context.resources.getDimensionPixelSize(R.dimen.space_30dp)

    /**
     * Rows with no adapter position, such as ones being removed, get no offsets; types not listed,
     * including the last virtual user row, get zero on both sides.
     */
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, s: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)

        if (position == RecyclerView.NO_POSITION) {
            return
        }

        val type = adapter.getItemViewType(position)

        rect.bottom = when (type) {
            R.layout.item_settings_tittle_and_desc -> margin16dp
            R.layout.item_settings_contact_info -> margin30dp
            // For a single button row the bottom gap is 24dp plus the divider height. The divider
            // is drawn 20dp below the row, so it fills from 20dp down to 20dp plus its height,
            // leaving 4dp beneath it.
            R.layout.item_settings_single_button -> margin24dp + divider.intrinsicHeight
            R.layout.item_webform_preferences -> margin16dp
            R.layout.item_block_copy -> margin12dp
            R.layout.item_webform_virtual_users -> divider.intrinsicHeight
            else -> 0
        }

        rect.top = when (type) {
            R.layout.item_settings_contact_info -> margin16dp
            R.layout.item_settings_single_button -> margin8dp
            R.layout.item_settings_tittle_and_desc -> margin16dp
            R.layout.item_webform_preferences -> margin8dp
            // Virtual user rows get one divider height above and below. Their separator is drawn
            // one divider height below the row, which lands in the next row's top gap when that
            // row is also a virtual user.
            R.layout.item_webform_virtual_users -> divider.intrinsicHeight
            else -> 0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)

            if (position == RecyclerView.NO_POSITION) {
                continue
            }
            val type = adapter.getItemViewType(position)

            when (type) {
                R.layout.item_webform_virtual_users -> {
                    drawSeparator(divider, view, parent, canvas, divider.intrinsicHeight)
                }
                R.layout.item_settings_single_button -> {
                    drawSeparator(divider, view, parent, canvas, margin20dp)
                }
            }
        }
    }

    /**
     * Spans the divider across the list's padded width, starting topMargin below the child's
     * bottom edge and running down by the divider's intrinsic height, and returns the drawable
     * argument unchanged.
     */
    private fun drawSeparator(
        drawable: Drawable?,
        child: View,
        parent: RecyclerView,
        canvas: Canvas,
        topMargin: Int
    ): Drawable? {
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val top: Int = child.bottom + topMargin
        val bottom: Int = top + divider.intrinsicHeight
        divider.setBounds(left, top, right, bottom)
        divider.draw(canvas)
        return drawable
    }


}
