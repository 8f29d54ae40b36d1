/*
 * Converts server tag colors from RRGGBBAA hex into Android color ints and uses them to tint a
 * TextView's background. One reserved tag value maps to a gray resource color instead.
 */
package tech.lanbelix.mrblack.extension

import android.graphics.Color
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import tech.lanbelix.mrblack.R

object ServerTagConverter {

    // Server colors are RRGGBBAA, Android expects AARRGGBB
    fun String.tagColorToAndroid(): Int {
        // Moves the last two characters to the front, so "FF000080" becomes "#80FF0000"; input
        // shorter than two characters throws, and parseColor rejects invalid hex.
        val ahex = this.substring(length - 2)
        val rgbhex = this.substring(0, length - 2)
        return Color.parseColor("#$ahex$rgbhex")
    }

    fun TextView.setBackgroundColor2(tagColor: String) {
        val colorInt = serverColorToColorInt(tagColor)
        val unwrappedDrawable = background
        // Tinting goes through a wrapped copy of the current background, which must be non-null
        // here.
        val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
        wrappedDrawable.setTint(colorInt)
        background = wrappedDrawable
    }


    fun TextView.serverColorToColorInt(tagColor: String): Int {
        val colorInt = if (tagColor == "00000000") {
            context.getColor2(R.color.grayTextColor)
        } else {
            tagColor.tagColorToAndroid()
        }
        return colorInt
    }

}
