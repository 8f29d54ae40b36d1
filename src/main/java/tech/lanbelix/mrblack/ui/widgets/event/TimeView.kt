/*
 * Compound view for a 12-hour time, built from hour text, minute text and a toggle for the
 * day-half marker. XML attributes set the title and its visibility at construction. init or
 * setTime(hours, minutes) produce an "hh:mm marker" string, split it and push the parts into the
 * views. After setTimeListener, toggle changes report the rebuilt time as changed, and taps on the
 * hour or minutes report it as a click.
 */
package tech.lanbelix.mrblack.ui.widgets.event

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Date
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewTimeBinding
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.extension.visibility

class TimeView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = ViewTimeBinding.inflate(inflater(), this)
    /**
     * Null until setTimeListener is called, so earlier setTime calls update the views without
     * notifying anyone.
     */
    private var listener: TimeListener? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TimeView).run {
            // Only an explicit title attribute replaces the layout's text, and both visibility
            // flags default to visible.
            getString(R.styleable.TimeView_titleTime)?.let { binding.textTimeTitle.setText(it) }
            val titleVisible = getBoolean(R.styleable.TimeView_titleTimeVisible, true)
            binding.textTimeTitle.visibility(titleVisible)
            val timeFormatVisible = getBoolean(R.styleable.TimeView_timeFormatVisible, true)
            binding.buttonTimeFormat.visibility(timeFormatVisible)
        }
    }

    /**
     * The toggle is checked before setTime, so a time string without a marker part leaves it on.
     */
    fun init(title: CharSequence, time: String, toggleOn: String, toggleOff: String) {
        setTitleText(title)
        binding.buttonTimeFormat.run {
            textOn = toggleOn
            textOff = toggleOff
            isChecked = true
        }
        setTime(time)
    }

    fun setTitleText(title: CharSequence) {
        binding.textTimeTitle.text = title
    }

    fun setTime(hours: Int, minutes: Int) {
        // Date() starts from the current date and time, and only the hour and minute are replaced.
        // For example, 14 and 5 format as "02:05 PM".
        val date = Date().apply {
            setHours(hours)
            setMinutes(minutes)
        }
        setTime(date.toFormat("hh:mm aa"))
    }

    private fun setTime(time: String) {
        // Splitting on colon and space turns "02:05 PM" into ["02", "05", "PM"]. Shorter input
        // fills only the leading views and returns without notifying the listener.
        val info = time.split(":", " ")
        if (info.isEmpty()) return
        binding.textHour.text = info[0]
        if (info.size < 2) return
        binding.textMinutes.text = info[1]
        if (info.size < 3) return
        // The toggle is checked only when the marker equals textOn exactly, so with textOn "AM"
        // the input "PM" unchecks it.
        binding.buttonTimeFormat.isChecked = binding.buttonTimeFormat.textOn == info[2]
        listener?.onTimeChanged(getTime())
    }

    private fun getTime(): String {
        // Rebuilds the same "hour:minutes marker" shape that setTime parses, for example "02:05
        // PM".
        return "${binding.textHour.text}:${binding.textMinutes.text} ${getFormatText()}"
    }

    private fun getFormatText(): CharSequence {
        return if (binding.buttonTimeFormat.isChecked) binding.buttonTimeFormat.textOn.safe()
        else binding.buttonTimeFormat.textOff.safe()
    }

    fun setTimeListener(listener: TimeListener) {
        this.listener = listener
        setupViewCallbacks(listener)
    }

    /**
     * The passed listener is captured directly, and a later setTimeListener call replaces all
     * three callbacks.
     */
    private fun setupViewCallbacks(listener: TimeListener) {
        binding.run {
            buttonTimeFormat.setOnCheckedChangeListener { _, _ ->
                listener.onTimeChanged(getTime())
            }
            textHour.setOnClickListener {
                listener.onTimeClick(getTime())
            }
            textMinutes.setOnClickListener {
                listener.onTimeClick(getTime())
            }
        }
    }

    /**
     * Child views are enabled or disabled along with the container so they stop taking taps and
     * toggles.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.run {
            textHour.isEnabled = enabled
            textMinutes.isEnabled = enabled
            buttonTimeFormat.isEnabled = enabled
        }
    }

    interface TimeListener {
        fun onTimeChanged(time: String)
        fun onTimeClick(time: String)
    }
}
