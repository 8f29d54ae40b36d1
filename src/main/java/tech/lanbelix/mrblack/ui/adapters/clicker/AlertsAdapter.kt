/*
 * Lists alerts with a single row layout: submitData swaps the whole backing list and calls
 * notifyDataSetChanged, and every row is inflated from item_alert into an AlertViewHolder, with
 * the listener exposed to holders through getCallbacks.
 */
package tech.lanbelix.mrblack.ui.adapters.clicker

import android.view.ViewGroup

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.clicker.AlertUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.clicker.AlertViewHolder

class AlertsAdapter(private val listener: AlertListener) : BaseAdapter<AlertUi, AlertListener>() {

    override fun getCallbacks() = listener

    override fun getItem(position: Int) = data[position]

    override fun submitData(newData: List<AlertUi>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored because only one row type exists.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AlertUi, AlertListener> =
            AlertViewHolder(parent.inflater().inflate(R.layout.item_alert, parent, false)) as BaseViewHolder<AlertUi, AlertListener>
}
