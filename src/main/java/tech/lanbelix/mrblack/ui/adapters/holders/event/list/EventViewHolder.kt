/*
 * Binds one event row: it loads the event picture with a fallback drawable, shows both ticket
 * icons from the event's ticket flag, and fills in the name and a time range. buildDate formats
 * the start and end times and appends a grey superscript "+1" when the start is later than the
 * end. Clicking the row passes the item back to the listener.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.event.list

import android.text.SpannableStringBuilder
import android.view.View
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemEventBinding
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.extension.Extension
import tech.lanbelix.mrblack.extension.load
import tech.lanbelix.mrblack.extension.toDate
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.event.EventListListener

class EventViewHolder(
    itemView:View
) : BaseViewHolder<EventInfo, EventListListener>(itemView) {
    /**
     * The binding is created once per holder from itemView and reused on every bind.
     */
    private val binding = ItemEventBinding.bind(itemView)
    override fun bind(item: EventInfo, listener: EventListListener?) {
        binding.apply {
            imageItemEvent.load(item.pictureUrl,  R.drawable.ava2x)
            imageTicket.visibility(item.isTicketsEvent)
            imageInnerTicket.visibility(item.isTicketsEvent)
            textName.text = item.name
            textDate.text = buildDate(item)
            // The listener may be null, and then clicks do nothing.
            root.setOnClickListener { listener?.onEventClick(item) }
        }
    }

    private fun buildDate(eventInfo: EventInfo): CharSequence {
        val builder = SpannableStringBuilder()
        val startDateString = eventInfo.startsAt.toFormat("HH:mm", "hh:mm aa")
        val startDate = eventInfo.startsAt.toDate("HH:mm")
        val endDateString = eventInfo.endsAt.toFormat("HH:mm", "hh:mm aa")
        val endDate = eventInfo.endsAt.toDate("HH:mm")
        val dateText = "$startDateString - $endDateString"
        builder.append(dateText)
        // The event ends on the next day
        if (startDate?.after(endDate) == true) {
            val sizePlus = Extension.getSuperscriptSpan(context, "+1", R.color.color_gray)
            builder.append(sizePlus)
        }
        return builder
    }
}
