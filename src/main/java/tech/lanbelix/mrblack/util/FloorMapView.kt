/*
 * loadModel works out the map size and the cell size, turns each positioned item into a Placed
 * entry with its bitmap and rectangle, then asks for layout and a redraw. onMeasure reports that
 * map size, onDraw paints the entries in list order, and onTouchEvent hit-tests the same
 * rectangles when a touch is released. unpressAll and setAvailableTables only change the next
 * drawing; unpressAll does not redraw by itself, so refresh is there to ask for that.
 */
package tech.lanbelix.mrblack.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.onlylemi.mapview.library.layer.BitmapLayer

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.TableWithSeating
import tech.lanbelix.mrblack.domain.models.LayoutItemTO
import tech.lanbelix.mrblack.domain.models.LayoutTO
import tech.lanbelix.mrblack.ui.widgets.LayoutItemFactory
import tech.lanbelix.mrblack.ui.widgets.PushedBitmapLayer

/**
 * The floor map of one venue layout: every item drawn at its place, the tables as layers that can
 * be tapped (one table, or the whole section it belongs to) and pressed to show the choice.
 * Positions follow the layout grid (or the ratios when the layout has a background image), scaled
 * to the width handed to loadModel.
 */
class FloorMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * rect is in view pixels, sized to the bitmap. layer is set only for table items, and only
     * those can be hit by a tap.
     */
    private class Placed(val item: LayoutItemTO, val layer: BitmapLayer?, val bitmap: Bitmap, val rect: RectF)

    private val placed = mutableListOf<Placed>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { alpha = DIMMED_ALPHA }
    private val pressedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // A 2dp outline marks pressed tables.
        strokeWidth = resources.displayMetrics.density * 2
        color = ContextCompat.getColor(context, R.color.colorAccent)
    }
    private var mapWidth = 0
    private var mapHeight = 0
    private var availableTables = false
    private var onLayoutItemClick: ((LayoutItemTO, BitmapLayer) -> Unit)? = null
    private var onSectionClick: ((List<BitmapLayer>, Long) -> Unit)? = null

    /**
     * Places the layout's items; each table item gets its seating from tables (matched by table
     * id) and a layer of its own.
     */
    fun loadModel(layout: LayoutTO, tables: List<TableWithSeating>, width: Int) {
        placed.clear()
        val items = layout.items ?: emptyList()
        // Image placement needs a non-empty image and a positive image width; otherwise the grid
        // is used.
        val withImage = !layout.image.isNullOrEmpty() && (layout.bgImageWidth ?: 0) > 0
        val cellSize: Int
        if (withImage) {
            mapWidth = width
            // Keeps the image's aspect ratio, multiplying as Long to avoid Int overflow. A width
            // of 1080 with a 2000x1500 image gives 1080*1500/2000 = 810.
            mapHeight = (width.toLong() * (layout.bgImageHeight ?: 0) / (layout.bgImageWidth ?: 1)).toInt()
            // initialSize is a fraction of the width, never below 1. For example, 0.05 of 1080
            // gives 54.
            cellSize = maxOf(1, (width * (layout.initialSize ?: 0f)).toInt())
        } else {
            val columns = maxOf(1, layout.width ?: 1)
            // A width of 1080 over 20 columns gives 54-pixel cells. Pixels left over from the
            // integer division stay unused at the right.
            cellSize = maxOf(1, width / columns)
            mapWidth = width
            mapHeight = cellSize * maxOf(1, layout.height ?: 1)
        }
        val factory = LayoutItemFactory(context, cellSize)
        // Items without a table first, so tables are drawn over them.
        for (item in items.sortedBy { it.table != null }) {
            val left: Float
            val top: Float
            if (withImage) {
                // Items without both coordinates are skipped, so they are neither drawn nor
                // tappable.
                val xratio = item.xratio ?: continue
                val yratio = item.yratio ?: continue
                left = mapWidth * xratio
                top = mapHeight * yratio
            } else {
                val xpos = item.xpos ?: continue
                val ypos = item.ypos ?: continue
                // The bitmap's top-left sits at the cell centre. xpos 3 with 54-pixel cells gives
                // 162 + 27 = 189.
                left = xpos * cellSize + cellSize / 2f
                top = ypos * cellSize + cellSize / 2f
            }
            // The seating is written onto the item itself. A table with no matching id gets null,
            // so it never counts as occupied.
            item.table?.let { table ->
                item.tableWithSeating = tables.firstOrNull { it.tableInfo?.id == table.id }
            }
            val bitmap = factory.getLayoutItemBitmap(item)
            val rect = RectF(left, top, left + bitmap.width, top + bitmap.height)
            val layer = if (item.table != null) PushedBitmapLayer(bitmap, PointF(left, top)) else null
            placed.add(Placed(item, layer, bitmap, rect))
        }
        // The map size may have changed, so a new measure is needed, not just a redraw.
        requestLayout()
        invalidate()
    }

    /**
     * When set, tables that already have reservations are drawn dimmed.
     */
    fun setAvailableTables(available: Boolean) {
        availableTables = available
        invalidate()
    }

    fun setOnLayoutItemClick(listener: (LayoutItemTO, BitmapLayer) -> Unit) {
        onLayoutItemClick = listener
    }

    fun setOnSectionClick(listener: (List<BitmapLayer>, Long) -> Unit) {
        onSectionClick = listener
    }

    fun unpressAll() {
        placed.forEach { (it.layer as? PushedBitmapLayer)?.unpressBitmap() }
    }

    fun refresh() {
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(maxOf(mapWidth, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(maxOf(mapHeight, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(BACKGROUND)
        for (p in placed) {
            // A table counts as occupied when it has at least one reservation. It is dimmed only
            // while availableTables is set.
            val occupied = !p.item.tableWithSeating?.reservations.isNullOrEmpty()
            canvas.drawBitmap(p.bitmap, p.rect.left, p.rect.top, if (availableTables && occupied) dimPaint else paint)
            if ((p.layer as? PushedBitmapLayer)?.isPressed == true) {
                canvas.drawRect(p.rect, pressedPaint)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // The gesture is claimed only when something is placed, because otherwise ACTION_UP
            // would not arrive here.
            MotionEvent.ACTION_DOWN -> return placed.isNotEmpty()
            MotionEvent.ACTION_UP -> {
                // The last match is the one drawn on top, so it wins where tables overlap.
                val hit = placed.lastOrNull { it.layer != null && it.rect.contains(event.x, event.y) } ?: return false
                performClick()
                onLayoutItemClick?.invoke(hit.item, hit.layer!!)
                // The item callback runs first. The section callback then gets every table layer
                // with the same sectionId, the tapped one included.
                val sectionId = hit.item.table?.sectionId
                if (sectionId != null) {
                    onSectionClick?.invoke(
                        placed.filter { it.layer != null && it.item.table?.sectionId == sectionId }.map { it.layer!! },
                        sectionId
                    )
                }
                return true
            }
        }
        // Moves, cancels and other actions get the default View handling.
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private companion object {
        val BACKGROUND = Color.parseColor("#141414")
        const val DIMMED_ALPHA = 90
    }
}
