/*
 * Shows the inbox phone entries and replaces the whole list on each submitData call. The kind of
 * change notice depends on whether the item count changed. cancelSelection clears one item's
 * selected flag and refreshes the row at the position the caller gives.
 */
package tech.lanbelix.mrblack.ui.adapters.inbox

import android.view.ViewGroup
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.inbox.InboxPhoneUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.inbox.InboxPhoneViewHolder

class InboxPhoneAdapter(private val listener: InboxPhoneListener) : BaseAdapter<InboxPhoneUi, InboxPhoneListener>() {

    override val callbacks = listener
    override fun getItem(position: Int) = data[position]


    override fun submitData(newData: List<InboxPhoneUi>) {
        // When the size differs, the old rows are reported removed and the new ones inserted. When
        // the count matches, every row is reported changed and rebinds in place.
        val sizeChanged = data.size != newData.size
        if (sizeChanged) {
            // This removal notice has to be sent before clear, while data.size still holds the old
            // count.
            notifyItemRangeRemoved(0, data.size)
        }
        data.clear()
        data.addAll(newData)
        if (sizeChanged) notifyItemRangeInserted(0, data.size)
        else notifyItemRangeChanged(0, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<InboxPhoneUi, InboxPhoneListener> {
        val itemView = parent.inflater().inflate(R.layout.item_inbox_venue_number, parent, false)
        return InboxPhoneViewHolder(itemView)
    }

    fun cancelSelection(id: Long, position: Int) {
        // The item is found by id, but the row refreshed is the position passed in, so both must
        // refer to the same entry.
        data.firstOrNull { it.id == id }?.selected = false
        notifyItemChanged(position)
    }
}
