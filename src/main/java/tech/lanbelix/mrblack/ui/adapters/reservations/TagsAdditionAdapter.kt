/*
 * Shows TagTO values for adding tags, one tag layout per row, and passes the given
 * TagAdditionalListener to holders through getCallbacks. submitData swaps the list using range
 * notifications, and updateItem lets the caller redraw one row.
 */
package tech.lanbelix.mrblack.ui.adapters.reservations

import android.annotation.SuppressLint
import android.view.ViewGroup
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.TagAdditionViewHolder

class TagsAdditionAdapter(private val listener: TagAdditionalListener) : BaseAdapter<TagTO, TagAdditionalListener>() {

    override fun getCallbacks(): TagAdditionalListener = listener

    override fun getItem(position: Int) = data[position]

    @SuppressLint("NotifyDataSetChanged")
    override fun submitData(newData: List<TagTO>) {
        val sizeChanged = data.size != newData.size
        // Removal is reported only when old rows exist. Going from 0 to 3 tags gives just
        // inserted(0, 3), while 3 to 0 gives removed(0, 3) followed by an empty insert.
        if (data.size > 0 && sizeChanged) {
            notifyItemRangeRemoved(0, data.size)
        }
        data.clear()
        data.addAll(newData)
        if (sizeChanged) notifyItemRangeInserted(/* positionStart = */0, /* itemCount = */data.size)
        else notifyItemRangeChanged(/* positionStart = */0, /* itemCount = */data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TagTO, TagAdditionalListener> {
        return TagAdditionViewHolder(parent.inflater().inflate(R.layout.tag_layout, parent, false))
    }

    /**
     * Only notifies the RecyclerView, so the caller must already have changed the item at
     * position.
     */
    fun updateItem(position: Int) {
        notifyItemChanged(position)
    }
}
