/*
 * Shows a capacity summary for a guestlist: set takes a GuestsDetailsWrapper, writes its counts
 * into three text fields and hands its pair to the nested layoutGenders view. No previous value is
 * kept, so every call rewrites all of them.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewGuestlistDetailsBinding
import tech.lanbelix.mrblack.extension.inflater

/**
 * widget designed to info about indoor guests at some guestlist
 */
class GuestlistDetailsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = ViewGuestlistDetailsBinding.inflate(inflater(), this)

    fun set(wrapper: GuestsDetailsWrapper) {
        // The format receives indoor, totalCapacity and percent in that order; percent is passed
        // as given, not computed from the other two.
        binding.textCapacity.text = context.getString(R.string.capacity_format, wrapper.indoor, wrapper.totalCapacity, wrapper.percent)
        binding.textInValue.text = context.getString(R.string.ins_format, wrapper.ins)
        binding.textOutValue.text = context.getString(R.string.outs_format, wrapper.outs)
        binding.layoutGenders.set(wrapper.percents)
    }

    data class GuestsDetailsWrapper(
        val indoor: Int = 0,
        val totalCapacity: Int = 0,
        val percent: Int = 0,
        val ins: Int = 0,
        val outs: Int = 0,
        val percents: Pair<Int, Int> = 0 to 0
    )
}
