/*
 * Shows a fixed list of live spend rows that raise no callbacks.
 */
package tech.lanbelix.mrblack.ui.adapters.reservations

import android.view.ViewGroup
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.reso.LiveSpendUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.LiveSpendViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

class LiveSpendAdapter(list: List<LiveSpendUi>) : BaseAdapter<LiveSpendUi, AdapterListener>() {
    /**
     * The rows come only from the constructor list, since submitData ignores new data.
     */
    init {
        data.clear()
        data.addAll(list)
    }

    // Items are fixed at construction
    override fun submitData(newData: List<LiveSpendUi>) {}

    override fun getItem(position: Int): LiveSpendUi = data[position] as LiveSpendUi

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LiveSpendUi, AdapterListener> =
        LiveSpendViewHolder(parent.inflater().inflate(R.layout.item_live_spend, parent, false))

    /**
     * Returns null, so the holders get no listener to call.
     */
    override fun getCallbacks(): AdapterListener? = null
}
