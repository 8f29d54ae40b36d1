/*
 * Shows an event's name and date as two icon buttons. `setEventInfo` measures both texts and
 * narrows the event button when together they exceed 70% of the display size. The host wires click
 * callbacks and the date button's enabled state separately.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewEventInfoBinding
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEventInfo
import tech.lanbelix.mrblack.extension.inflater

@SuppressLint("SetTextI18n")
class EventInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding = ViewEventInfoBinding.inflate(inflater(), this)

    init {
        // The card background is applied once, at construction.
        setBackgroundResource(R.drawable.back_event_view)
    }

    fun setEventInfo(eventInfo: WrapperEventInfo) {
        setEvent(eventInfo.name, eventInfo.showTicket)
        setDate(eventInfo.date)

        // Widths are measured in pixels with each button's current text paint.
        val eventSizeText = binding.buttonEvent.paint.measureText(eventInfo.name).toInt()
        var dateSizeText = binding.buttonDate.paint.measureText(eventInfo.date).toInt()
        // Example: display 1000, event text 500, date text 300. 800 > 700, so `dateSizeText`
        // becomes 800 − 300 = 500 and is used as the event button width. Otherwise the layout
        // params are left as they are.
        if (eventSizeText + dateSizeText > eventInfo.displaySize * 0.7) {
            dateSizeText = (eventInfo.displaySize * 0.8).toInt() - dateSizeText
            binding.buttonEvent.layoutParams = LayoutParams(dateSizeText, LayoutParams.WRAP_CONTENT)
        }
    }

    private fun setEvent(text: String, showTicket: Boolean = false) {
        binding.buttonEvent.text = text
        // The start icon is a ticket or none (0), and the end icon is always a chevron.
        binding.buttonEvent.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (showTicket) R.drawable.ic_ticket else 0, 0, R.drawable.ic_chevron_right, 0
        )
    }

    private fun setDate(text: String) {
        binding.buttonDate.text = text
        binding.buttonDate.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_calendar, 0, R.drawable.ic_chevron_right_gray, 0
        )
    }

    fun onEventClick(func: () -> Unit) {
        // Each call replaces any earlier event-click callback.
        binding.buttonEvent.setOnClickListener { func.invoke() }
    }

    fun onDateClick(func: () -> Unit) {
        binding.buttonDate.setOnClickListener { func.invoke() }
    }

    fun enableDate(enable: Boolean) {
        binding.buttonDate.isEnabled = enable
    }
}
