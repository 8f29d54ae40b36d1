/*
 * Shows inbox message cards in a list that grows by appending pages, and it can optionally be
 * emptied first. addData either appends, or wipes and then appends. Each step sends the matching
 * range notification so the list view can animate the change.
 */
package tech.lanbelix.mrblack.ui.adapters.inbox

import android.view.ViewGroup
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.inbox.InboxUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.inbox.InboxMessageCardViewHolder

class InboxAdapter(private val listener: InboxListener) : BaseAdapter<InboxUi, InboxListener>() {

    override val callbacks = listener
    override fun getItem(position: Int) = data[position]


    fun addData(data: List<InboxUi>, clearData: Boolean) {
        if (clearData) wipeData()
        submitData(data)
    }

    private fun wipeData() {
        // The size is read before clear so that the removal notice covers the rows that were
        // shown.
        val originSize = data.size
        data.clear()
        notifyItemRangeRemoved(0, originSize)
    }

    override fun submitData(newData: List<InboxUi>) {
        // New rows start at the old size: with 10 rows held and 5 submitted, the notice is an
        // insert of 5 items at position 10.
        val positionStart = data.size
        data.addAll(newData)
        notifyItemRangeInserted(positionStart, newData.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<InboxUi, InboxListener> {
        val itemView = parent.inflater().inflate(R.layout.item_inbox_message_card, parent, false)
        return InboxMessageCardViewHolder(itemView)
    }
}
