/*
 * Shows guest totals with a lock button: set redraws the count text, the gender layout and the
 * lock icon only when the wrapper differs from the one last stored. setLockButtonListener supplies
 * the click action separately.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewGuestlistTotalBinding
import tech.lanbelix.mrblack.extension.inflater

/**
 * widget designed to info about existing guests at some guestlist
 */
class GuestlistTotalView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = ViewGuestlistTotalBinding.inflate(inflater(), this)
    private var wrapper = GuestsTotalWrapper()

    fun set(wrapper: GuestsTotalWrapper) {
        // Equality covers all four fields, so a first call with a wrapper equal to the default
        // (zeros, unlocked) returns early and the layout keeps its inflated content.
        if (this.wrapper == wrapper) {
            return
        }
        this.wrapper = wrapper
        binding.textGuestValue.text = String.format("%d / %d", wrapper.guests, wrapper.total)
        binding.layoutGenders.set(wrapper.percents)
        binding.buttonLock.setImageResource(if (wrapper.isLocked) R.drawable.ic_lock else R.drawable.ic_unlock)
    }

    fun setLockButtonListener(func: () -> Unit) {
        binding.buttonLock.setOnClickListener { func() }
    }

    data class GuestsTotalWrapper(
        val guests: Int = 0,
        val total: Int = 0,
        val percents: Pair<Int, Int> = 0 to 0,
        val isLocked: Boolean = false
    )
}
