/*
 * Draws a divider drawable over a RecyclerView below every attached child except the last,
 * spanning the list's padded width.
 */
package tech.lanbelix.mrblack.ui.adapters

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class WithoutLastItemDecoration constructor(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Stopping at childCount - 1 skips the last attached child; with zero or one child nothing
        // is drawn.
        for (i in 0 until parent.childCount - 1) {
            drawSeparator(this.divider, parent.getChildAt(i), parent, c, divider.intrinsicHeight)
        }
    }

    private fun drawSeparator(separator: Drawable, view: View, parent: RecyclerView, canvas: Canvas, marginTop: Int): Drawable {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // marginTop receives the divider height, so a child bottom of 100 with height 2 gives
        // bounds 102 to 104.
        val top = view.bottom + marginTop

        val bottom = top + divider.intrinsicHeight

        divider.setBounds(left, top, right, bottom)
        divider.draw(canvas)

        return separator
    }
}
