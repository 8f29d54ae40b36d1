/*
 * Exposes View-level helpers to Java as statics on ViewKt. The central one is ImageView.load,
 * which builds Glide RequestOptions step by step (placeholder or spinner, size override, a
 * combined crop transform) and then starts the request on the view; the three-argument overload
 * feeds into it. The rest read EditText text, dim views, add RecyclerView dividers, place compound
 * drawables, tint backgrounds and wrap SeekBar progress in a lambda.
 */
@file:JvmName("ViewKt")

package tech.lanbelix.mrblack.extension

import android.content.Context
import android.text.Editable
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import android.content.res.ColorStateList

import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Corner radius in dp, converted to pixels at load time so it scales with screen density.
 */
private const val ROUNDED_RADIUS_DP = 8f
private const val DISABLED_ALPHA = 0.4f

/**
 * Loads an image (a URL or any other Glide model) into the view. A width and height resize it;
 * the crop flags apply in the order centre crop, circle, rounded corners. Without a placeholder a
 * spinner shows while loading, unless hideProgressBar is set.
 */
@JvmOverloads
fun <T> ImageView.load(
    url: T?,
    placeholderId: Int? = null,
    width: Int? = null,
    height: Int? = null,
    centerCrop: Boolean = false,
    circleCrop: Boolean = false,
    rounded: Boolean = false,
    hideProgressBar: Boolean = false,
) {
    var options = RequestOptions()
    when {
        // A placeholder id is also used as the error image, and no spinner is shown then, whatever
        // hideProgressBar says.
        placeholderId != null -> options = options.placeholder(placeholderId).error(placeholderId)
        // The spinner is started here because a CircularProgressDrawable only animates after
        // start().
        !hideProgressBar -> options = options.placeholder(CircularProgressDrawable(context).apply {
            strokeWidth = context.dpToPx(2f).toFloat()
            centerRadius = context.dpToPx(12f).toFloat()
            start()
        })
    }
    // Both sizes must be present and positive; for example, width 200 with height null or 0 leaves
    // Glide to size the image from the view.
    if (width != null && height != null && width > 0 && height > 0) options = options.override(width, height)
    val transforms = mutableListOf<Transformation<Bitmap>>()
    if (centerCrop) transforms.add(CenterCrop())
    if (circleCrop) transforms.add(CircleCrop())
    if (rounded) transforms.add(RoundedCorners(context.dpToPx(ROUNDED_RADIUS_DP)))
    // All chosen crops go into one MultiTransformation, applied in list order; for example,
    // centerCrop plus rounded first fills the box, then rounds its corners.
    if (transforms.isNotEmpty()) options = options.transform(MultiTransformation(transforms))
    // Glide.with(this) ties the request to the view's lifecycle, and into(this) replaces any
    // earlier request on the same view.
    Glide.with(this).load(url).apply(options).into(this)
}

/**
 * The same load under the parameter name isCircleCrop.
 */
fun <T> ImageView.load(url: T?, placeholderId: Int?, isCircleCrop: Boolean) =
    load(url, placeholderId, circleCrop = isCircleCrop)

/**
 * The field's text, "" when empty; trimmed on request.
 */
@JvmOverloads
fun EditText.getTextOnly(trim: Boolean = false): String {
    // A null Editable reads as "".
    val value = text?.toString() ?: ""
    return if (trim) value.trim() else value
}

fun Editable?.get(): String = this?.toString() ?: ""

/**
 * Full opacity when enabled, dimmed otherwise.
 */
fun View.setAlpha(enabled: Boolean) {
    alpha = if (enabled) 1f else DISABLED_ALPHA
}

fun RecyclerView.setDivider(@DrawableRes drawable: Int, orientation: Int) {
    val decoration = DividerItemDecoration(context, orientation)
    // If the drawable cannot be loaded, the decoration keeps its default divider.
    ContextCompat.getDrawable(context, drawable)?.let { decoration.setDrawable(it) }
    addItemDecoration(decoration)
}

fun RecyclerView.addDivider(context: Context, @DrawableRes drawable: Int) {
    val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    ContextCompat.getDrawable(context, drawable)?.let { decoration.setDrawable(it) }
    addItemDecoration(decoration)
}

enum class DrawableDirection { START, TOP, END, BOTTOM }

/**
 * Puts the drawable on one side of the text (0 removes it).
 */
fun TextView.setDrawableByDirection(@DrawableRes drawable: Int, direction: DrawableDirection = DrawableDirection.END) {
    // Slots follow the enum order START, TOP, END, BOTTOM, which matches the relative compound
    // drawable arguments. The other three slots stay 0, so any drawables already on those sides
    // are cleared; for example, TOP sets res[1] only.
    val res = IntArray(4)
    res[direction.ordinal] = drawable
    setCompoundDrawablesRelativeWithIntrinsicBounds(res[0], res[1], res[2], res[3])
}

/**
 * Tints the view's background with the colour.
 */
fun View.setTint(@ColorInt color: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

fun SeekBar.onProgressChanged(callback: (progress: Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        // Fires for user drags and for programmatic changes alike, since fromUser is ignored.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            callback(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    })
}
