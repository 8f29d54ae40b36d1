/*
 * Shows custom messages in a list, each row inflated from item_staff_message and bound by
 * CustomMessageViewHolder, with clicks going to the listener through callbacks. updateItem
 * replaces one row in place, while submitData swaps the whole list and picks its notifications by
 * whether the row count changed.
 */
package tech.lanbelix.mrblack.ui.adapters.staffMessages

import android.view.ViewGroup

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.customMessages.CustomMessageTO
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.customMessages.CustomMessageViewHolder

class CustomMessagesAdapter(private val listener: CustomMessageListener) :
    BaseAdapter<CustomMessageTO, CustomMessageListener>() {

    override val callbacks: CustomMessageListener
        get() = listener

    override fun getItem(position: Int): CustomMessageTO = data[position]

    /**
     * Replaces the element rather than inserting, so the size stays the same and only one row is
     * redrawn; position must be within 0 until the current size, or removeAt throws.
     */
    fun updateItem(position: Int, newItem: CustomMessageTO) {
        data.removeAt(position)
        data.add(position, newItem)
        notifyItemChanged(position)
    }

    /**
     * The size is compared before clearing; e.g. 3 old rows and 5 new report removal of 0..2 then
     * insertion of 0..4, while 4 and 4 report one change over 0..3.
     */
    override fun submitData(newData: List<CustomMessageTO>) {
        val sizeChanged = newData.size != data.size
        if (sizeChanged) notifyItemRangeRemoved(0, data.size)
        data.clear()
        data.addAll(newData)
        if (sizeChanged) notifyItemRangeInserted(0, data.size)
        else notifyItemRangeChanged(0, data.size)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<CustomMessageTO, CustomMessageListener> = CustomMessageViewHolder(
        parent.inflater().inflate(R.layout.item_staff_message, parent, false)
    )
}
