/*
 * Turns a GuestList into the two summary panels. The total view gets the arrived count against the
 * list, the guys/girls percentage split and the closed flag. The details view gets the door counts
 * against capacity, with the men/women split.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.databinding.ViewGuestlistBarBinding
import tech.lanbelix.mrblack.domain.models.wrappers.GuestList
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.widgets.GuestlistDetailsView.GuestsDetailsWrapper
import tech.lanbelix.mrblack.ui.widgets.GuestlistTotalView.GuestsTotalWrapper

/**
 * Guest-list summary above the reservations: arrived guests against the list with the gender split
 * and the lock button, and the door counts (inside, ins, outs) against the capacity.
 */
class ResoGuestlistBarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewGuestlistBarBinding.inflate(inflater(), this)

    fun set(guestList: GuestList) = with(guestList) {
        // Arrived is girls plus guys. For example, 30 girls and 20 guys give 50 arrived, passed as
        // 40 for guys and 60 for girls.
        val arrived = girlsCount + guysCount
        binding.layoutTotal.set(
            GuestsTotalWrapper(arrived, total, percentOf(guysCount, arrived) to percentOf(girlsCount, arrived), closed)
        )
        // Inside is ins minus outs. For example, 120 in and 45 out give 75; with a capacity of 300
        // that is 25 percent.
        val indoor = totalIn - totalOut
        binding.layoutDetails.set(
            GuestsDetailsWrapper(
                indoor, totalCapacity, percentOf(indoor, totalCapacity), totalIn, totalOut,
                percentOf(men, men + women) to percentOf(women, men + women)
            )
        )
    }

    fun setLockButtonListener(func: () -> Unit) = binding.layoutTotal.setLockButtonListener(func)

    /**
     * Whole percent rounded down, so 2 of 3 gives 66. A zero or negative whole gives 0 instead of
     * dividing by zero.
     */
    private fun percentOf(part: Int, whole: Int) = if (whole <= 0) 0 else part * 100 / whole
}
