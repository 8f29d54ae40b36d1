package tech.lanbelix.mrblack.extension

import android.content.Context
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan

import androidx.annotation.ColorRes

import java.util.concurrent.TimeUnit

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.util.MySuperscriptSpan

/**
 * Helpers that Java calls as statics on Extension.
 */
object Extension {

    /**
     * The items' texts between separators; null gives "".
     */
    @JvmStatic
    fun join(separator: String, items: List<*>?): String = items?.joinToString(separator) ?: ""

    @JvmStatic
    fun getErrorMessage(throwable: Throwable): String = throwable.getErrorMessage()

    /**
     * Coloured, smaller, raised text, as the toolbar's title postfix.
     */
    @JvmStatic
    fun getSuperscriptSpan(context: Context, text: String, @ColorRes color: Int): CharSequence {
        val span = context.colorSpan(text, color, 0)
        span.setSpan(
            AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.text_size_h5)),
            0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(MySuperscriptSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * Whole days from today to the given yyyy-MM-dd date (a time part is ignored); negative once
     * it has passed, 0 for a missing or unreadable date.
     */
    @JvmStatic
    fun calculateDiffDays(date: String?): Long {
        val until = date?.take(10).toDate(YYYY_MM_DD) ?: return 0L
        val today = today(YYYY_MM_DD).toDate(YYYY_MM_DD) ?: return 0L
        return Math.round((until.time - today.time) / TimeUnit.DAYS.toMillis(1).toDouble())
    }
}
