/*
 * Shows event entries with a single layout and a single holder type, so no view type is defined.
 * submitData replaces the whole list and redraws every row. The listener given at construction is
 * exposed as callbacks.
 */
package tech.lanbelix.mrblack.ui.adapters.event

import android.view.ViewGroup
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.event.list.EventViewHolder

class EventListAdapter(
    private val listener: EventListListener,
) : BaseAdapter<EventInfo, EventListListener>() {

    override val callbacks: EventListListener
        get() = listener

    override fun getItem(position: Int): EventInfo {
        return data[position]
    }

    override fun submitData(newData: List<EventInfo>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored because every row uses the event layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<EventInfo, EventListListener> {
        return EventViewHolder(
            parent.inflater().inflate(R.layout.item_event, parent, false)
        )
    }
}
