/*
 * Shows timeline rows from item_timeline and supports both appending a page and replacing the
 * list. The two-argument submitData sends the data to addData when add is true, which reports only
 * the appended range. Otherwise it goes to the overriding submitData, which reports a remove and
 * insert when the size changes and a change when it does not. clearData empties the list.
 */
package tech.lanbelix.mrblack.ui.adapters.timeline

import android.view.ViewGroup

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.timeline.TimelineUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.timeline.TimelineViewHolder

class TimelineAdapter(private val listener: TimelineListener) :
    BaseAdapter<TimelineUi, TimelineListener>() {

    override val callbacks: TimelineListener
        get() = listener

    override fun getItem(position: Int): TimelineUi = data[position]

    /**
     * add set to true appends a page after the current rows; false replaces the whole list.
     */
    fun submitData(newData: List<TimelineUi>, add: Boolean) {
        if (add) addData(newData)
        else submitData(newData)
    }

    fun clearData() {
        // The removal is reported with the size from before clearing, since data.size is zero
        // afterwards.
        notifyItemRangeRemoved(0, data.size)
        data.clear()
    }

    private fun addData(newData: List<TimelineUi>) {
        // lastIndex is -1 when the list is empty, so insertion starts at 0; e.g. 10 existing items
        // and 5 new report positions 10..14.
        val lastPos = data.lastIndex
        data.addAll(newData)
        // New items start right after the previous last item
        notifyItemRangeInserted(lastPos + 1, newData.size)
    }

    /**
     * e.g. 20 old rows and 8 new report removal of 0..19, then insertion of 0..7.
     */
    override fun submitData(newData: List<TimelineUi>) {
        val sizeChanged = data.size != newData.size
        if (sizeChanged) notifyItemRangeRemoved(0, data.size)
        data.clear()
        data.addAll(newData)
        if (sizeChanged) notifyItemRangeInserted(0, data.size)
        else notifyItemRangeChanged(0, data.size)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<TimelineUi, TimelineListener> = TimelineViewHolder(
        parent.inflater().inflate(R.layout.item_timeline, parent, false)
    )
}
