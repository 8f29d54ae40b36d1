/*
 * Kotlin extensions on Context, Spannable and Activity for common Android UI chores: converting
 * units, looking up resources, copying to the clipboard, opening URLs, styling text ranges and
 * showing progress or error feedback. setTextSize, setupSpan and setClickableSpan share one
 * convention: an end of 0 means the end of the text, so passing only start styles from there to
 * the end. colorSpan resolves that 0 itself, then hands a new SpannableString to
 * foregroundColorSpan. The other span helpers change the Spannable they are called on in place.
 */
package tech.lanbelix.mrblack.extension

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack

/**
 * Scales by the display density, so 16f on a screen of density 2.0 gives 32f pixels; the result is
 * not rounded.
 */
fun Context.dipToPixels(dipValue: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics
    )
}

fun Context.getDrawableRes(@DrawableRes resId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resId)
}

/**
 * Wraps one resolved color in a ColorStateList that returns that same color for every state, for
 * APIs such as tints that take a list.
 */
fun Context.colorList(@ColorRes id: Int): ColorStateList {
    return ColorStateList.valueOf(ContextCompat.getColor(this, id))
}

// CopyToClipboard
fun Context.copyToClipboard(data: String, showCopyAlert: Boolean = true) {
    // Replaces whatever clip is on the system clipboard with the text under a fixed label; pass
    // showCopyAlert as false to copy without the toast.
    val clipboardManager =
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("MrBlackUrl", data)
    clipboardManager.setPrimaryClip(clip)
    if (showCopyAlert) Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
}

// Opens the string resource linkId if given, otherwise link
fun Context.openLink(link: String? = null, linkId: Int? = null) {
    val url = if (linkId != null) getString(linkId) else link
    // ACTION_VIEW lets the system pick the handling app; startActivity throws
    // ActivityNotFoundException if no installed app can handle the URI.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}



/********************/
/*   SPANNABLES    */
/*********************/
fun Context.colorSpan(text: Any, @ColorRes colorResId: Int, start: Int = 0, end: Int = 0): SpannableString {
    // String is checked before CharSequence because a String is also a CharSequence. An Int is
    // read as a string resource id, another CharSequence is copied into a SpannableString so its
    // spans are kept, and any other type yields empty text.
    val sequence = when (text) {
        is Int -> getString(text)
        is String -> text
        is CharSequence -> SpannableString(text)
        else -> ""
    }
    val spanable = SpannableString(sequence)
    // End 0 selects up to the end of the text: for "Total: 5" with start 7, the span covers 7 to
    // 8, which is the digit alone.
    val subEnd = if (end == 0) sequence.length else end
    spanable.foregroundColorSpan(this, colorResId, start, subEnd)
    return spanable
}

fun Spannable.foregroundColorSpan(context: Context, @ColorRes color: Int, start: Int, end: Int = 0) {
    setSpan(ForegroundColorSpan(context.getColor2(color)), start, end, 0)
}

fun Spannable.setTextSize(size: Int, start: Int = 0, end: Int = 0) {
    // AbsoluteSizeSpan built without the dip flag treats size as pixels, so callers pass pixel
    // values.
    val subEnd = if (end == 0) length else end
    setSpan(AbsoluteSizeSpan(size), start, subEnd, 0)
}

/**
 * typeface is a Typeface style constant such as BOLD or ITALIC, applied by a StyleSpan from start
 * to subEnd.
 */
fun Spannable.setupSpan(start: Int = 0, end: Int = 0, typeface: Int = Typeface.BOLD) {
    val subEnd = if (end == 0) length else end
    setSpan(StyleSpan(typeface), start, subEnd, 0)
}

/**
 * Bold when asked, normal otherwise.
 */
fun Spannable.setupSpan(start: Int = 0, end: Int = 0, bold: Boolean) =
    setupSpan(start, end, if (bold) Typeface.BOLD else Typeface.NORMAL)

/**
 * The function is inline with a crossinline lambda, so the ClickableSpan object below can capture
 * click, and click cannot return from the caller. The default flag is exclusive at both ends, so
 * text typed at either edge does not become clickable. The TextView needs a movement method such
 * as LinkMovementMethod before clicks reach onClick.
 */
inline fun Spannable.setClickableSpan(start: Int = 0,
                                      end: Int = 0,
                                      span: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                      @ColorInt color: Int? = null,
                                      isUnderlineText: Boolean = true, crossinline click: () -> Unit) {
    val subEnd = if (end == 0) length else end
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            click()
        }

        override fun updateDrawState(ds: TextPaint) {
            // With no color, the default ClickableSpan drawing (link color and underline) is used.
            // The underline line after it always runs last, so isUnderlineText overrides the
            // default in both cases.
            color?.let { ds.color = it } ?: run { super.updateDrawState(ds) }
            ds.isUnderlineText = isUnderlineText
        }
    }, start, subEnd, span)
}

fun Activity.startProgress(@StringRes progressId: Int) {
    this.let { ProgressDialogManager.start(it, progressId) }
}

fun Context.showError(throwable: Throwable) {
    // Shows only the throwable's message, which may be null; the stack trace is not logged here.
    ToastMrBlack.showToast(this, throwable.message)
}
