/*
 * Two-tab toggle whose captions come from XML attributes. The left tab starts selected. Each tab
 * click or call to select marks that tab selected, clears the other and reports the state to the
 * registered TabListener.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewMrBlackTabsBinding
import tech.lanbelix.mrblack.extension.inflater

class MrBlackTabsView : ConstraintLayout {

    private var listener: TabListener? = null

    private val binding = ViewMrBlackTabsBinding.inflate(inflater(), this)

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {

        context.obtainStyledAttributes(attrs, R.styleable.MrBlackTabsView, 0, 0).run {

            getString(R.styleable.MrBlackTabsView_leftTabText)?.run { binding.tabLeft.text = this }
            getString(R.styleable.MrBlackTabsView_rightTabText)?.run { binding.tabRight.text = this }

            recycle()
        }

        // Runs before any listener can be set, so the initial selection sends no callback.
        select(leftState)

        binding.tabLeft.setOnClickListener { select(leftState) }
        binding.tabRight.setOnClickListener { select(rightState) }
    }


    fun setOnTabClickListener(listener: TabListener) {
        this.listener = listener
    }


    /**
     * Notifies the listener on every call, including re-selecting the current tab or calling it
     * from code; a value other than leftState or rightState clears both tabs.
     */
    fun select(state: Short) {

        binding.tabLeft.isSelected = state == leftState
        binding.tabRight.isSelected = state == rightState

        listener?.onTabClick(state)
    }


  companion object {
      const val leftState: Short = 0
      const val rightState: Short = 1
  }


    /**
     * Read back from the tabs' selected flags; with neither tab selected it reports leftState.
     */
    fun getCurrentState(): Short {
        return when {
            binding.tabLeft.isSelected -> leftState
            binding.tabRight.isSelected -> rightState
            else -> leftState
        }
    }


    interface TabListener {

        fun onTabClick(state: Short)
    }
}
