/*
 * Lays a floor plan's items into a grid sized from the layout's columns and rows. Cells are
 * square, with a side equal to the view's width divided by the column count, and each cell shows
 * the picture drawn by LayoutItemFactory.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import tech.lanbelix.mrblack.databinding.BlackLayoutViewBinding
import tech.lanbelix.mrblack.domain.models.LayoutTO
import tech.lanbelix.mrblack.extension.inflater

/**
 * The floor-plan editor's board: the layout's grid with each item in its cell.
 */
class BlackLayoutView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = BlackLayoutViewBinding.inflate(inflater(), this, true)

    fun setLayoutModel(layout: LayoutTO) {
        // Width is 0 before the first layout pass, and the cell size depends on it, so the call is
        // retried after layout.
        if (width == 0) {
            post { setLayoutModel(layout) }
            return
        }
        // Missing or non-positive sizes become 1, so the division below never divides by zero.
        val columns = maxOf(1, layout.width ?: 1)
        val rows = maxOf(1, layout.height ?: 1)
        // Example: a view 1080 px wide with 12 columns gives 90 px cells. A layout with more
        // columns than pixels still gets 1 px cells.
        val cellSize = maxOf(1, width / columns)
        val factory = LayoutItemFactory(context, cellSize)
        binding.floorPlanView.apply {
            removeAllViews()
            columnCount = columns
            rowCount = rows
            for (item in layout.items ?: emptyList()) {
                // Items without a position, or outside the grid, are skipped; with 12 columns x
                // must be 0 to 11.
                val x = item.xpos ?: continue
                val y = item.ypos ?: continue
                if (x !in 0 until columns || y !in 0 until rows) continue
                addView(ImageView(context).apply { setImageBitmap(factory.getLayoutItemBitmap(item)) },
                    GridLayout.LayoutParams(GridLayout.spec(y), GridLayout.spec(x)).apply {
                        width = cellSize
                        height = cellSize
                    })
            }
        }
    }
}
