package tech.lanbelix.mrblack.ui.widgets

import android.graphics.Bitmap
import android.graphics.PointF
import com.onlylemi.mapview.library.layer.BitmapLayer

/**
 * A table on the floor map that can be pressed (chosen) and released again.
 */
class PushedBitmapLayer(bitmap: Bitmap, location: PointF) : BitmapLayer(bitmap, location) {

    var isPressed = false
        private set

    fun pressBitmap() {
        isPressed = true
    }

    fun unpressBitmap() {
        isPressed = false
    }
}
