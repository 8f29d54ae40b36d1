/*
 * Renders a comp's timeline as rows, each with a formatted time and a sentence naming the employee
 * and the step's status. Each row's data map supplies employee_name and status. getStatus turns
 * the raw status into a localized word, and both parts are set bold in the sentence. The divider
 * under a row is hidden only on the last row.
 */
package tech.lanbelix.mrblack.ui.fragments.comps

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tech.lanbelix.mrblack.databinding.ItemCompsTimelineBinding

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.comps.TimelineItemTO
import tech.lanbelix.mrblack.extension.invisible
import tech.lanbelix.mrblack.extension.visible
import tech.lanbelix.mrblack.ui.utils.StringFormatter

// The views of item_comps_timeline, read through its binding.
private val View.viewDivider get() = ItemCompsTimelineBinding.bind(this).viewDivider
private val View.textTime get() = ItemCompsTimelineBinding.bind(this).textTime
private val View.textDescription get() = ItemCompsTimelineBinding.bind(this).textDescription

class TimelineAdapter(private val items: List<TimelineItemTO>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Raw status values as they appear in each item's data map; getStatus maps them to string
         * resources.
         */
        private const val CANCELLED = "CANCELLED"
        private const val SERVED = "SERVED"
        private const val REQUESTED = "REQUESTED"
        private const val READY_FOR_PICKUP = "READY_FOR_PICKUP"
        private const val PICKED_UP = "PICKED_UP"
        private const val CREATED = "CREATED"
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_comps_timeline, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val comp = items[position]
        with(holder.itemView) {
            // Invisible keeps the divider's space; with 5 items only position 4 hides it.
            if (position + 1 == itemCount)
                viewDivider.invisible()
            else
                viewDivider.visible()

            textTime.text = StringFormatter.formatTime(comp.time, false)

            // getValue throws if a key is absent, and the casts expect both values to be strings;
            // when data is null this call does not set the description.
            comp.data?.let { data ->
                val employeeName = data.getValue("employee_name") as String
                val status = getStatus(context, data.getValue("status") as String)
                val spannableText = SpannableString(
                    context.getString(R.string.timeline_format, employeeName, status)
                )
                // Bolds the leading employee name, which relies on timeline_format starting with
                // it; for the name Ann that is characters 0 to 3.
                spannableText.setSpan(
                    StyleSpan(Typeface.BOLD), 0,
                    employeeName.length, 0
                )
                // Bolds the trailing status, which relies on the format ending with it: for a
                // 30-character text and the status Served, that is characters 24 to 30.
                spannableText.setSpan(
                    StyleSpan(Typeface.BOLD), spannableText.length - status.length, spannableText.length, 0
                )
                textDescription.text = spannableText
            }
        }
    }

    private fun getStatus(context: Context, status: String): String {
        return when(status) {
            SERVED -> context.getString(R.string.served)
            REQUESTED -> context.getString(R.string.requested)
            READY_FOR_PICKUP -> context.getString(R.string.ready_for_pickup)
            PICKED_UP -> context.getString(R.string.picked_up)
            CREATED -> context.getString(R.string.created)
            CANCELLED -> {
                context.getString(R.string.cancelled)
            }
            else -> {
                // Any unknown status shows the same cancelled text as CANCELLED.
                context.getString(R.string.cancelled)
            }
        }
    }


    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
