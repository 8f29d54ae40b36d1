/*
 * Shows a list of TagTO values with no callbacks, since getCallbacks returns null. Each row is
 * inflated from one tag layout into a ResoTagViewHolder, and submitData replaces the whole list
 * and redraws every row.
 */
package tech.lanbelix.mrblack.ui.adapters.reservations

import android.view.ViewGroup
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.ResoTagViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

class ResoTagAdapter: BaseAdapter<TagTO, AdapterListener?>() {
    override fun getItem(position: Int): TagTO = data[position]

    /**
     * Clearing before adding means old tags never linger. A full notifyDataSetChanged is used
     * because no per-row difference is computed.
     */
    override fun submitData(newData: List<TagTO>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getCallbacks(): AdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TagTO, AdapterListener> = ResoTagViewHolder(parent.inflater().inflate(R.layout.reservation_tag_layout, parent, false))
}
