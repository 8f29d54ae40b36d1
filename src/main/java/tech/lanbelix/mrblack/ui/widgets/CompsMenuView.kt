/*
 * An action menu for a comp, shown and hidden by moving a MotionLayout between its showMenu and
 * hideMenu states. show stores the listener and picks which actions are visible. Each action
 * button calls the listener and then hides the menu, while the background and the cancel button
 * only hide it.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewCompsMenuBinding
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.visible

class CompsMenuView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private val binding: ViewCompsMenuBinding =
        ViewCompsMenuBinding.inflate(inflater(), this, true)

    /**
     * This is set by show and kept after hiding. Until show is called, the action buttons only
     * close the menu.
     */
    private var listener: Listener? = null

    init {
        binding.menuBackground.setOnClickListener { hide() }
        binding.buttonCancelComp.setOnClickListener {
            listener?.onCancelComp()
            hide()
        }
        binding.buttonResendComp.setOnClickListener {
            listener?.onResendComp()
            hide()
        }
        binding.buttonCopyCompUrl.setOnClickListener {
            listener?.onShareComp()
            hide()
        }
        binding.buttonCancel.setOnClickListener { hide() }
    }

    fun show(state: Int, listener: Listener) {
        this.listener = listener
        // State 0 shows all three actions, with the cancel-comp button styled as the top item. Any
        // other value leaves cancel-comp as the only action, with a single-item background.
        if (state == 0) {
            binding.buttonCancelComp.background =
                ContextCompat.getDrawable(context, R.drawable.back_comps_menu_item_top)
            binding.divider1.visible()
            binding.buttonResendComp.visible()
            binding.divider2.visible()
            binding.buttonCopyCompUrl.visible()
        } else {
            binding.buttonCancelComp.background =
                ContextCompat.getDrawable(context, R.drawable.back_comps_menu_item_one)
            binding.divider1.gone()
            binding.buttonResendComp.gone()
            binding.divider2.gone()
            binding.buttonCopyCompUrl.gone()
        }
        binding.motionLayout2.transitionToState(R.id.showMenu)
    }

    private fun hide() {
        binding.motionLayout2.transitionToState(R.id.hideMenu)
    }

    interface Listener {
        fun onCancelComp()
        fun onResendComp()
        fun onShareComp()
    }
}
