/*
 * Renders a reservation layout into a bitmap and shows it in this image view. set waits, if
 * needed, until the view has a measured size, and then generateMap picks one of two renderers.
 * With blank image text it draws a grid of dot tiles at view size, with items and labels placed by
 * cell. Otherwise it draws items onto a bitmap sized from the layout's own dimensions, placed by
 * ratios. Both renderers get item bitmaps from a LayoutItemFactory built with the cell or item
 * size.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import org.apache.commons.lang3.ObjectUtils
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.LayoutItemTO
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.extension.isNotNull

class LayoutPreview : AppCompatImageView {

    companion object {
        /**
         * Upper bound in pixels for the width of the image-mode bitmap; wider layouts are scaled
         * down to it.
         */
        const val IMAGE_SCALE = 1500
    }

    constructor(context: Context) : super(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    /**
     * Rendering needs the view's size, so before layout the call is deferred to a one-shot global
     * layout listener. It removes itself on the first pass with a non-zero size; passes that still
     * report zero leave it registered.
     */
    fun set(layoutUi: ReservationUi.LayoutUi) {

        when {
            width > 0 && height > 0 -> generateMap(layoutUi)
            else -> {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (width > 0 && height > 0) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            generateMap(layoutUi)
                        }
                    }
                })
            }
        }
    }

    private fun generateMap(layoutUi: ReservationUi.LayoutUi) {

        if (width > 0 && height > 0) {

            val layoutWidth = layoutUi.getWidth()
            val layoutHeight = layoutUi.getHeight()
            // Integer division: a width of 1000 with a layout 30 cells wide gives 33 px cells,
            // leaving 10 px unfilled at the right.
            val cellSize = width / layoutWidth

            val bitmap = when {
                layoutUi.image.isBlank() -> generateEmptyImageBitmap(cellSize, layoutHeight, layoutWidth, layoutUi)
                else -> generateImageBitmap(layoutUi)
            }

            setImageBitmap(bitmap)
        }
    }

    private fun generateImageBitmap(layoutUi: ReservationUi.LayoutUi): Bitmap {

        // Caps the bitmap width at IMAGE_SCALE and keeps the aspect ratio: additionalWidth 3000
        // gives scale 0.5, so a 3000x2000 layout becomes a 1500x1000 bitmap; narrower layouts keep
        // their size.
        val scale = when {
            layoutUi.additionalWidth > IMAGE_SCALE -> IMAGE_SCALE / layoutUi.additionalWidth.toFloat()
            else -> 1f
        }
        val b = Bitmap.createBitmap((layoutUi.additionalWidth * scale).toInt(), (layoutUi.additionalHeight * scale).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(b)
        val p = Paint()
        // Item size is the bitmap width times initialSize.
        val layoutItemFactory = LayoutItemFactory(context, (b.width * layoutUi.initialSize).toInt())

        // Sorts the layout's own list in place, so the caller sees the new order; items later in
        // that order are drawn over earlier ones.
        layoutUi.layoutItems.sortWith(LayoutItemTO.comparator)

        layoutUi.layoutItems.filter {

            it.xratio.isNotNull() && it.yratio.isNotNull()
        }.forEach {

            val item = layoutItemFactory.getLayoutItemBitmap(it)
            // Ratios are fractions of the bitmap size and place the item's top-left corner.
            val left = b.width * it.xratio!!
            val top = b.height * it.yratio!!

            canvas.drawBitmap(item, left, top, p)
        }

        return b
    }

    private fun generateEmptyImageBitmap(cellSize: Int,
                                         layoutHeight: Int,
                                         layoutWidth: Int,
                                         layoutUi: ReservationUi.LayoutUi): Bitmap {

        // Sized to the view rather than to the layout, so cells past the view edge are cut off.
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(b)

        // ADD onto the fresh transparent bitmap fills it with the fixed background color.
        canvas.drawColor(Color.parseColor("#141414"), PorterDuff.Mode.ADD)

        val p = Paint()
        val rect = RectF(0f, 0f, cellSize.toFloat(), cellSize.toFloat())
        val layoutDotBack = BitmapFactory.decodeResource(resources, R.drawable.layout_dot)
        val itemHeight = layoutHeight * cellSize
        val itemWidth = layoutWidth * cellSize

        // Tiles the dot image across layoutWidth by layoutHeight cells, scaling it into each
        // cellSize square.
        var y = 0
        while (y < itemHeight) {
            var x = 0
            while (x < itemWidth) {
                rect.offsetTo(x.toFloat(), y.toFloat())
                canvas.drawBitmap(layoutDotBack, null, rect, p)
                x += cellSize
            }
            y += cellSize
        }

        val layoutItemFactory = LayoutItemFactory(context, cellSize)
        val list = layoutUi.layoutItems.filter { it.xpos.isNotNull() && it.ypos.isNotNull() }

        list.forEach {
            val item = layoutItemFactory.getLayoutItemBitmap(it)
            rect.offsetTo((it.xpos!! * cellSize).toFloat(), (it.ypos!! * cellSize).toFloat())
            // The item's top-left corner lands on the cell center: with cellSize 54 and xpos 2,
            // rect moves to left 108, so the item starts at x 135.
            canvas.drawBitmap(item, rect.centerX(), rect.centerY(), p)
        }


        // Label positions use a finer unit than cells: cellSize 54 gives 7.722 px per unit, so
        // xpos 10 lands at 77.22.
        val scale = cellSize * 0.143f

        // Labels with null or empty text are skipped; the rest must have both positions, since
        // they are unwrapped with !!.
        layoutUi.labels.filter { it.text.isNullOrEmpty().not() }.forEach {

            val labelItemBitmap = layoutItemFactory.getLabelItemBitmap(it)
            // Shifts the label right by half of its larger side; its top sits at the rect's
            // center, half a cell below the scaled y.
            val offset = ObjectUtils.max(labelItemBitmap.width / 2, labelItemBitmap.height / 2)

            rect.offsetTo(it.xpos!! * scale, it.ypos!! * scale)
            canvas.drawBitmap(labelItemBitmap, rect.left + offset, rect.centerY(), p)
        }

        return b
    }
}
