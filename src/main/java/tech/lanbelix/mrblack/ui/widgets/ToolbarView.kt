/*
 * A toolbar whose views (four icon action buttons, left and right text buttons, a title and a
 * custom-content slot) are set up first from XML attributes in the init block and then at runtime
 * through setters. Most setters that show content call setToolbarVisible, which makes the root
 * visible again only when it is GONE, such as after hideAllViews. Click handlers are attached
 * separately through the action methods. The right button's toggle state lives in the view's
 * selected flag, which actionRight flips and hideAllViews resets.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewToolbarBinding
import tech.lanbelix.mrblack.extension.colorSpan
import tech.lanbelix.mrblack.extension.getColor2
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.setTextSize
import tech.lanbelix.mrblack.extension.tint
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.extension.visible
import tech.lanbelix.mrblack.util.MySuperscriptSpan

class ToolbarView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Inflated once at construction and attached to this view. Every method reaches the child
     * views through this binding.
     */
    private val binding = ViewToolbarBinding.inflate(inflater(), this)

    init {
        // Each attribute must be read before recycle() below, because the TypedArray cannot be
        // used after it is returned.
        context.obtainStyledAttributes(attrs, R.styleable.ToolbarView, 0, 0).apply {
            // An icon attribute both sets the image and makes the button visible. Buttons without
            // one keep the visibility the layout gives them.
            getDrawable(R.styleable.ToolbarView_imageButton1)?.let {
                binding.buttonAction1.visible()
                binding.buttonAction1.setImageDrawable(it)
            }
            getDrawable(R.styleable.ToolbarView_imageButton2)?.let {
                binding.buttonAction2.visible()
                binding.buttonAction2.setImageDrawable(it)
            }
            getDrawable(R.styleable.ToolbarView_imageButton3)?.let {
                binding.buttonAction3.visible()
                binding.buttonAction3.setImageDrawable(it)
            }
            getDrawable(R.styleable.ToolbarView_imageButton4)?.let {
                binding.buttonAction4.visible()
                binding.buttonAction4.setImageDrawable(it)
            }
            getString(R.styleable.ToolbarView_title)?.let {
                binding.textTitle.text = it
            }
            // The left button is shown only when a text attribute is given. Its image attribute is
            // still applied even when the button stays hidden, because showButtonLeft sets any
            // non-null drawable whatever the show flag.
            getString(R.styleable.ToolbarView_textLeftButton).let {
                showButtonLeft(it.isNotNull(), getDrawable(R.styleable.ToolbarView_imageLeftButton))
                if (it != null) binding.buttonLeft.text = it
            }
            getString(R.styleable.ToolbarView_textRightButton).let {
                showButtonRight(
                    it.isNotNull(),
                    getDrawable(R.styleable.ToolbarView_imageRightButton)
                )
                if (it != null) binding.buttonRight.text = it
            }
            recycle()
        }
    }

    fun action1(func: () -> Unit) {
        binding.buttonAction1.setOnClickListener { func() }
    }

    fun action2(func: () -> Unit) {
        binding.buttonAction2.setOnClickListener { func() }
    }

    /**
     * Unlike action1 and action2, this passes the clicked view to the callback.
     */
    fun action3(func: (view: View) -> Unit) {
        binding.buttonAction3.setOnClickListener { func(it) }
    }

    fun action4(func: (view: View) -> Unit) {
        binding.buttonAction4.setOnClickListener { func(it) }
    }

    fun actionLeft(func: () -> Unit) {
        binding.buttonLeft.setOnClickListener { func() }
    }

    /**
     * Each click flips the selected state, runs the callback with the new state, and only then
     * swaps the text: first is the unselected text, second the selected one. With ("Edit",
     * "Done"), the first click calls func(true) and shows "Done", and the second calls func(false)
     * and shows "Edit".
     */
    fun actionRight(textPair: Pair<String, String>? = null, func: (selected: Boolean) -> Unit) {
        binding.buttonRight.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            func(view.isSelected)
            textPair?.let {
                binding.buttonRight.text = if (view.isSelected) it.second else it.first
            }
        }
    }

    /**
     * A blank title hides the title view but still makes the toolbar visible.
     */
    fun setTitle(title: String) {
        setToolbarVisible(true)
        binding.textTitle.text = title
        binding.textTitle.visibility(title.isNotBlank(), false)
    }

    fun setTitle(@StringRes titleRes: Int) {
        setToolbarVisible(true)
        val title: String = context.getString(titleRes)
        binding.textTitle.text = title
        binding.textTitle.visibility(title.isNotBlank(), false)
    }

    /**
     * Prepends a tinted icon to whatever title text is already set, so it must follow setTitle;
     * calling it twice adds two icons. SRC_IN paints the icon's shape in the tint colour, and the
     * bounds shrink it to 90%, e.g. 24×24 becomes 21×21 after truncation. If the drawable cannot
     * be resolved, the title is left unchanged.
     */
    fun setTitleImage(@DrawableRes drawableRes: Int, @ColorRes tintRes: Int = R.color.colorWhiteText) {
        val drawable = ContextCompat.getDrawable(context, drawableRes) ?: return

        val colorNormal = context.getColor2(tintRes)
        drawable.colorFilter = PorterDuffColorFilter(colorNormal, PorterDuff.Mode.SRC_IN)
        drawable.setBounds(
            0,
            0,
            (drawable.intrinsicWidth * 0.9).toInt(),
            (drawable.intrinsicHeight * 0.9).toInt()
        )
        // The first character is a placeholder replaced by the image span
        val string = "i "
        val text = SpannableString(string)
        // The span covers only index 0, so the trailing space remains as a gap between the icon
        // and the title.
        text.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val builder = SpannableStringBuilder(text)
        builder.append(binding.textTitle.text)
        binding.textTitle.text = builder
    }

    /**
     * Appends a coloured, smaller, raised suffix to the current title text. setTitle replaces the
     * whole text, so the suffix must be added after it, and repeated calls append again.
     */
    fun setTitlePostfix(text: String, @ColorRes color: Int = R.color.colorLimeade) {
        val builder = SpannableStringBuilder(binding.textTitle.text)
        val postfixSpannable = context.colorSpan(text, color, 0)
        postfixSpannable.setTextSize(resources.getDimensionPixelSize(R.dimen.text_size_h5), 0)
        postfixSpannable.setSpan(
            MySuperscriptSpan(),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(postfixSpannable)
        binding.textTitle.text = builder
    }

    /**
     * Resets the toolbar before a screen configures it. Every child view is hidden and the root is
     * hidden last, so the setters that call setToolbarVisible can make it visible again.
     */
    fun hideAllViews() {
        with(binding) {
            listOf(
                buttonAction1,
                buttonAction2,
                buttonAction3,
                buttonAction4,
                buttonLeft,
                buttonRight,
                textTitle,
                layoutCustom
            ).forEach { it.visibility(false, it != textTitle && it != layoutCustom) }
            // The next screen's right button toggle (actionRight) starts unselected, as its text does.
            buttonRight.isSelected = false
            // Hiding the root means later setters must go through setToolbarVisible to show the
            // toolbar again.
            root.gone()
        }
    }

    /**
     * This can only turn the toolbar on: passing false does nothing. A setter called with show =
     * false hides its own button but never the toolbar.
     */
    private fun setToolbarVisible(visible: Boolean) {
        if (binding.root.visibility == View.GONE && visible) binding.root.visible()
    }

    /**
     * The image and tint are applied even when show is false, so a later showButton1(true)
     * displays this icon.
     */
    fun setButton1(
        @DrawableRes imageRes: Int,
        @ColorRes colorId: Int = R.color.colorWhiteText,
        show: Boolean = true
    ) {
        setToolbarVisible(show)
        showButton1(show)
        binding.buttonAction1.setImageResource(imageRes)
        binding.buttonAction1.tint(colorId)
    }

    fun setButton2(
        @DrawableRes imageRes: Int,
        @ColorRes colorId: Int = R.color.colorWhiteText,
        show: Boolean = true
    ) {
        setToolbarVisible(show)
        showButton2(show)
        binding.buttonAction2.setImageResource(imageRes)
        binding.buttonAction2.tint(colorId)
    }

    fun setButton3(
        @DrawableRes imageRes: Int,
        @ColorRes colorId: Int = R.color.colorWhiteText,
        show: Boolean = true
    ) {
        setToolbarVisible(show)
        showButton3(show)
        binding.buttonAction3.setImageResource(imageRes)
        binding.buttonAction3.tint(colorId)
    }

    fun setButton4(
        @DrawableRes imageRes: Int,
        @ColorRes colorId: Int = R.color.colorWhiteText,
        show: Boolean = true
    ) {
        setToolbarVisible(show)
        showButton4(show)
        binding.buttonAction4.setImageResource(imageRes)
        binding.buttonAction4.tint(colorId)
    }

    /**
     * An imageRes of 0 means no drawable. Because showButtonLeft ignores null, any icon set
     * earlier stays in place.
     */
    fun setLeftTextButton(@StringRes textRes: Int = R.string.back, show: Boolean = true, @DrawableRes imageRes: Int = 0) {
        setToolbarVisible(show)
        binding.buttonLeft.text = context.getString(textRes)
        showButtonLeft(show, if (imageRes == 0) null else ContextCompat.getDrawable(context, imageRes))
    }

    /**
     * As with the left button, an imageRes of 0 keeps the current start icon. The text colour is
     * set on every call.
     */
    fun setRightTextButton(@StringRes textRes: Int, @ColorRes textColor: Int = R.color.colorWhiteText, show: Boolean = true, @DrawableRes imageRes: Int = 0) {
        setToolbarVisible(show)
        binding.buttonRight.text = context.getString(textRes)
        binding.buttonRight.setTextColor2(textColor)
        showButtonRight(show, if (imageRes == 0) null else ContextCompat.getDrawable(context, imageRes))
    }

    fun changeButton4Icon(
        @DrawableRes image: Int = 0,
        @ColorRes imageColor: Int = R.color.colorWhiteText
    ) {
        // 0 is treated as "no new icon", so the call leaves the button unchanged. Visibility is
        // never touched here.
        if (image == 0) return
        binding.buttonAction4.setImageResource(image)
        binding.buttonAction4.tint(imageColor)
    }

    fun showButton1(show: Boolean) {
        binding.buttonAction1.visibility(show)
    }

    fun showButton2(show: Boolean) {
        binding.buttonAction2.visibility(show)
    }

    fun showButton3(show: Boolean) {
        binding.buttonAction3.visibility(show)
    }

    fun showButton4(show: Boolean = true) {
        binding.buttonAction4.visibility(show)
    }

    /**
     * The image goes in the start (layout-direction aware) slot and clears the other three. A null
     * image leaves the existing drawables as they are.
     */
    fun showButtonLeft(show: Boolean = true, image: Drawable? = null) {
        binding.buttonLeft.visibility(show)
        image?.let { binding.buttonLeft.setCompoundDrawablesRelativeWithIntrinsicBounds(image, null, null, null) }
    }

    fun showButtonRight(show: Boolean = true, image: Drawable? = null) {
        binding.buttonRight.visibility(show)
        image?.let { binding.buttonRight.setCompoundDrawablesRelativeWithIntrinsicBounds(image, null, null, null) }
    }

    fun enableRightButton(enable: Boolean) {
        binding.buttonRight.isEnabled = enable
    }

    /**
     * Any earlier custom content is removed first, so the slot holds one child at a time.
     */
    fun setCustomView(view: View) {
        setToolbarVisible(true)
        binding.layoutCustom.removeAllViews()
        binding.layoutCustom.addView(view)
        binding.layoutCustom.visible()
    }
}
