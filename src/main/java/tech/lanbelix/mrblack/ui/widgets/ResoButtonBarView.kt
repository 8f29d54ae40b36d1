package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.databinding.ViewResoButtonBarBinding
import tech.lanbelix.mrblack.extension.inflater

/**
 * The four reservation tabs (guestlist, approved, pending, seated) with their counters.
 */
class ResoButtonBarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding = ViewResoButtonBarBinding.inflate(inflater(), this)

    /** func gets the id of the tapped tab button (R.id.buttonGuestlist, buttonApproved, ...). */
    fun listener(func: (Int) -> Unit) = with(binding) {
        listOf(buttonGuestlist, buttonApproved, buttonPending, buttonSeated).forEach { button ->
            button.setOnClickListener { func(button.id) }
        }
    }

    /** Highlights the tab with this button id and clears the others. */
    fun select(tabId: Int) = with(binding) {
        listOf(buttonGuestlist, buttonApproved, buttonPending, buttonSeated).forEach { button ->
            button.select(button.id == tabId)
        }
    }
}
