/*
 * Shows an image button with a counter badge. init reads the image drawable and its pixel size
 * from ShortcutButtonView XML attributes into the inflated image view. setCounterValue later sets
 * the badge number, background and visibility.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewShortcutButtonBinding
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setDrawable
import tech.lanbelix.mrblack.extension.visibility

class ShortcutButtonView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: ViewShortcutButtonBinding = ViewShortcutButtonBinding.inflate(inflater(), this)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ShortcutButtonView, 0, 0)
        binding.image.setImageDrawable(array.getDrawable(R.styleable.ShortcutButtonView_image))

        // A missing attribute falls back to WRAP_CONTENT. The size is written into the layout
        // params the image received from the inflated layout.
        val height = array.getDimensionPixelSize(R.styleable.ShortcutButtonView_imageHeight, WRAP_CONTENT)
        binding.image.layoutParams.height = height
        val width = array.getDimensionPixelSize(R.styleable.ShortcutButtonView_imageWidth, WRAP_CONTENT)
        binding.image.layoutParams.width = width

        // The TypedArray must be recycled only after all attributes have been read.
        array.recycle()
    }

    fun setCounterValue(messages: Int, unread: Int) {
        // Unread takes priority. Messages 5 with unread 0 shows 5 on the plain background. Unread
        // 3 shows 3 on the new-messages background.
        val counter = if (unread != 0) unread else messages
        binding.textCounter.visibility(counter > 0)

        val drawable = if (unread != 0) {
            R.drawable.back_new_messages
        } else R.drawable.back_messages_count
        binding.textCounter.setDrawable(drawable)

        // For example, 150 becomes "99+". Zero or less also maps to "99+", but the badge is hidden
        // then.
        binding.textCounter.text = when (counter) {
            in 1..99 -> counter.toString()
            else -> "99+"
        }
    }
}
