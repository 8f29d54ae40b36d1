package tech.lanbelix.mrblack.ui.adapters.holders.timeline

import android.text.Html
import android.view.View
import tech.lanbelix.mrblack.databinding.ItemTimelineBinding
import tech.lanbelix.mrblack.domain.models.timeline.TimelineUi
import tech.lanbelix.mrblack.enums.TimelineEnum
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.timeline.TimelineListener

class TimelineViewHolder(
    view: View,
) : BaseViewHolder<TimelineUi, TimelineListener>(view) {

    private val binding = ItemTimelineBinding.bind(view)

    override fun bind(item: TimelineUi, listener: TimelineListener?) {
        // A null status or colorId clears the background, so a recycled row does not keep the
        // previous item's status color.
        binding.viewStatus.setBackgroundResource(item.status?.colorId ?: 0)
        binding.textDate.text = item.date
        // The message is parsed as HTML, so its markup renders as formatting rather than literal
        // tags.
        binding.textMessage.text = Html.fromHtml(item.message)
        binding.root.setOnClickListener { listener?.onItemClick(item) }
    }

}
