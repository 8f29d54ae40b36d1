/*
 * Shows EventMinsUi rows of general, table and section kinds plus title rows, taking the view type
 * from each item's type field rather than from its class. The title type gets its own layout and
 * every other type shares one row layout, and the holder is then chosen from the same type value.
 * Updates replace the whole list and report range events that depend on whether the row count
 * moved.
 */
package tech.lanbelix.mrblack.ui.adapters.event

import android.view.ViewGroup
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.event.EventMinsUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.AdapterConstants
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.event.info.GeneralMinViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.event.info.MinTitleViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.event.info.SectionMinViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.event.info.TableMinViewHolder

class EventMinsAdapter(
    private val listener: EventMinListener,
) : BaseAdapter<EventMinsUi, EventMinListener>() {

    override val callbacks: EventMinListener
        get() = listener

    override fun getItem(position: Int): EventMinsUi {
        return data[position]
    }

    override fun submitData(newData: List<EventMinsUi>) {
        // Removal is announced only when there were old rows and the size changes; a changed size
        // inserts the new rows. Otherwise the rows are only reported changed.
        val sizeChanged = data.size != newData.size
        // An empty old list has nothing to remove, so the call is skipped. For example, 0 to 3
        // rows only inserts 0..3, 3 to 5 removes 0..3 and inserts 0..5, and 3 to 3 changes 0..3.
        if (sizeChanged && data.size > 0)
            notifyItemRangeRemoved(0, data.size)
        data.clear()
        data.addAll(newData)
        if (sizeChanged) notifyItemRangeInserted(0, data.size)
        else notifyItemRangeChanged(0, data.size)
    }

    override fun getItemViewType(position: Int): Int {
        // The type must be one of the four values that onCreateViewHolder handles, or view
        // creation throws.
        return getItem(position).type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<EventMinsUi, EventMinListener> {
        // 411 is the title row type, every other type uses the min row layout
        val layoutRes = if (viewType == AdapterConstants.ITEM_TITLE) R.layout.item_title else R.layout.item_event_mins
        return parent.inflater().inflate(layoutRes, parent, false).run {
            // The layout choice and the holder choice both depend on viewType, so a new type needs
            // handling in both places. An unmatched type is inflated with the shared layout before
            // the exception is thrown.
            when (viewType) {
                AdapterConstants.EventMins.ITEM_GENERAL_MIN -> GeneralMinViewHolder(this)
                AdapterConstants.EventMins.ITEM_TABLE_MIN -> TableMinViewHolder(this)
                AdapterConstants.EventMins.ITEM_SECTION_MIN -> SectionMinViewHolder(this)
                AdapterConstants.ITEM_TITLE -> MinTitleViewHolder(this)
                else -> throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }
}
