/*
 * A labelled field that shows a text and a button to copy that text to the clipboard. Label, text,
 * button icon and tint are read once from XML attributes in init. A string resource wins over a
 * literal string. A click copies the text currently shown. It then dims the card, disables the
 * button and shows the copied label for 1.5 seconds before restoring them.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewCopyBinding
import tech.lanbelix.mrblack.extension.copyToClipboard
import tech.lanbelix.mrblack.extension.getDrawableRes
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.tint
import tech.lanbelix.mrblack.extension.visibility

class CopyView(
    context: Context,
    attrs: AttributeSet?
): ConstraintLayout(context, attrs) {

    private val binding = ViewCopyBinding.inflate(inflater(), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CopyView, 0, 0)
        val nameStr = typedArray.getString(R.styleable.CopyView_name)
        val copyStr = typedArray.getString(R.styleable.CopyView_copyText)
        // getResourceId returns the 0 default when the attribute is absent or not a resource.
        // takeIf turns that into null, so the setters fall back to the literal string.
        val nameRes = typedArray.getResourceId(R.styleable.CopyView_name, 0).takeIf { it != 0 }
        val copyRes = typedArray.getResourceId(R.styleable.CopyView_copyText, 0).takeIf { it != 0 }

        setHint(resId = nameRes, hint = nameStr)
        setTextCopy(resId = copyRes, text = copyStr)
        // With no attributes set, the copy icon and dusty gray tint are used. Because
        // setButtonImage also installs the click listener, every instance gets the copy behaviour.
        setButtonImage(
            drawable = typedArray.getDrawable(R.styleable.CopyView_buttonImage) ?: getDrawableRes(context, R.drawable.ic_content_copy),
            tintRes = typedArray.getResourceId(R.styleable.CopyView_buttonImageTint, R.color.colorDustyGray)
        )
        // Every attribute read happens before recycle, since the TypedArray must not be touched
        // afterwards.
        typedArray.recycle()

    }

    fun setHint(@StringRes resId: Int? = null, hint: String? = null) {
        // Precedence is resource id first, then the literal hint, then an empty string.
        binding.textName.text = resId?.let { context.getString(it) } ?: hint ?: ""
    }

    fun setTextCopy(@StringRes resId: Int? = null, text: CharSequence? = null) {
        binding.textCopy.text = resId?.let { context.getString(it) } ?: text ?: ""
    }

    private fun copied() {
        val viewBinding = binding

        viewBinding.setupCopiedViews(true)
        // The button stays disabled until this restore runs, so a second click cannot queue
        // another restore in the meantime.
        postDelayed({ viewBinding.setupCopiedViews(false) }, 1500)
    }

    private fun ViewCopyBinding.setupCopiedViews(setup: Boolean) {
        // The card is at 0.3 alpha while in the copied state and back to full opacity after.
        val alpha = if (setup) 0.3f else 1f
        textCopied.visibility(setup)
        buttonCopy.isEnabled = !setup
        cardCopy.alpha = alpha
    }

    private fun setButtonImage(
        drawable: Drawable,
        @ColorRes tintRes: Int
    ) {
        binding.buttonCopy.setImageDrawable(drawable)
        binding.buttonCopy tint tintRes

        binding.buttonCopy.setOnClickListener {
            // Copies whatever textCopy shows at click time, so a later setTextCopy changes what
            // gets copied.
            context.copyToClipboard(binding.textCopy.text.toString(), false)
            copied()
        }
    }
}
