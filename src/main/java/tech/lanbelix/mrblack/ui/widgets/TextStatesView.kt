/*
 * A TextSwitcher cross-fades between the two TextViews built by its factory: each setText moves to
 * the other child, fading the old text out and the new text in. The end of the fade-in calls the
 * callback stored by setOnCompleteAnimation, so callers can act once a change has shown.
 * changeText sets the text and then the state; the view is enabled only in ENABLE_STATE, and the
 * state tints every child.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewTextStatesBinding
import tech.lanbelix.mrblack.enums.EnumStates
import tech.lanbelix.mrblack.extension.inflater

/**
 * Text button whose label fades to a new text; the state sets whether it can be pressed and its
 * colour. setOnCompleteAnimation runs after each text change has faded in.
 */
class TextStatesView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ViewTextStatesBinding.inflate(inflater(), this)
    private var onCompleteAnimation: (() -> Unit)? = null

    init {
        // The switcher calls the factory for each of its two children, so both centred TextViews
        // exist after init.
        binding.textSwitcher.setFactory {
            TextView(context).apply { gravity = Gravity.CENTER }
        }
        binding.textSwitcher.outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        binding.textSwitcher.inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit
                override fun onAnimationRepeat(animation: Animation?) = Unit
                override fun onAnimationEnd(animation: Animation?) {
                    // The same fade-in object serves every change, so this runs after each one;
                    // with no callback set, nothing happens.
                    onCompleteAnimation?.invoke()
                }
            })
        }
    }

    fun setOnCompleteAnimation(func: () -> Unit) {
        onCompleteAnimation = func
    }

    fun changeText(text: CharSequence, state: EnumStates) {
        binding.textSwitcher.setText(text)
        // The state is applied after setText, so the incoming child gets the new colour as well.
        changeState(state)
    }

    fun changeState(state: EnumStates) {
        isEnabled = state == EnumStates.ENABLE_STATE
        val color = when (state) {
            EnumStates.ENABLE_STATE -> R.color.duskYellow
            EnumStates.DISABLE_STATE -> R.color.grayTextColor
            EnumStates.ERROR_STATE -> R.color.color_radical_red
        }
        // Every child is tinted, not only the current one, so the next text swap keeps the same
        // colour.
        for (i in 0 until binding.textSwitcher.childCount) {
            (binding.textSwitcher.getChildAt(i) as? TextView)?.setTextColor(ContextCompat.getColor(context, color))
        }
    }
}
