/*
 * Adds a fixed space offset to the sides of items chosen by the bit mask in direction, built from
 * the companion's flags.
 */
package tech.lanbelix.mrblack.ui.adapters

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceDecoration(val space: Int, private val direction: Int = 0) : RecyclerView.ItemDecoration() {
    companion object {
        /**
         * Each flag sits in its own hex digit (0x1, 0x10, 0x100, 0x1000), so flags combine with
         * or: left or bottom gives 0x1001 and sets only outRect.left and outRect.bottom.
         */
        const val left = 0b0000_0001
        const val top = 0b0001_0000
        const val right = 0b0001_0000_0000
        const val bottom = 0b0001_0000_0000_0000
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Offsets are written only when the RecyclerView has an adapter with at least one item;
        // the default direction 0 sets no side.
        parent.adapter?.let { adapter ->
            for (position in (0 until adapter.itemCount)) {

                if (direction and left == left)
                    outRect.left = space
                if (direction and top == top)
                    outRect.top = space
                if (direction and right == right)
                    outRect.right = space
                if (direction and bottom == bottom)
                    outRect.bottom = space
            }
        }
    }
}
