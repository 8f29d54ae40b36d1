package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.LayoutItemTO
import tech.lanbelix.mrblack.domain.models.LayoutLabelTO

/**
 * Draws the pictures of a floor-plan layout, each cellSize pixels across: a table as a round
 * (table), square (bar) or rounded (standup) shape with its number, coloured by whether it is
 * closed or has reservations; an item without a table as a plain grey block; a label as its text.
 */
class LayoutItemFactory(private val context: Context, cellSize: Int) {

    private val size = maxOf(cellSize, 1)
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = color(R.color.colorWhiteText)
    }

    private fun color(id: Int) = ContextCompat.getColor(context, id)

    fun getLayoutItemBitmap(item: LayoutItemTO): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val rect = RectF(0f, 0f, size.toFloat(), size.toFloat())
        val table = item.table
        if (table == null) {
            fill.color = color(R.color.colorTundora)
            canvas.drawRect(rect, fill)
            return bitmap
        }
        fill.color = color(
            when {
                table.isClosed -> R.color.seating_closed_table
                !item.tableWithSeating?.reservations.isNullOrEmpty() -> R.color.seating_status_text_arrived
                else -> R.color.colorCharade
            }
        )
        when (table.bottleService) {
            BottleServiceTypeEnum.BAR -> canvas.drawRect(rect, fill)
            BottleServiceTypeEnum.STANDUP -> canvas.drawRoundRect(rect, size / 4f, size / 4f, fill)
            else -> canvas.drawOval(rect, fill)
        }
        text.textSize = size / 3f
        canvas.drawText(table.placeNumber ?: "", size / 2f, size / 2f - (text.ascent() + text.descent()) / 2, text)
        return bitmap
    }

    fun getLabelItemBitmap(item: LayoutLabelTO): Bitmap {
        val label = item.text ?: ""
        text.textSize = size / 2f
        val width = maxOf(1, text.measureText(label).toInt())
        val height = maxOf(1, (text.descent() - text.ascent()).toInt())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawText(label, width / 2f, -text.ascent(), text)
        return bitmap
    }
}
