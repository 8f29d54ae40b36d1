/*
 * Shows a mixed list of tracing info rows and guest rows, all bound with the same ClickerListener.
 * The layout resource id doubles as the view type: getItemViewType maps each TracingUi subtype to
 * its layout, and onCreateViewHolder inflates that id directly before picking the matching holder.
 */
package tech.lanbelix.mrblack.ui.adapters

import android.view.ViewGroup

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.reso.TracingUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.holders.clicker.GuestTracingViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.clicker.InfoViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.clicker.ClickerListener

class TracingGuestsAdapter(
    private val listener: ClickerListener
) : BaseAdapter<TracingUi, ClickerListener>() {

    private companion object {
        const val INFO_ITEM = R.layout.item_tracing_info

        const val GUEST_TRACING_ITEM = R.layout.item_guest_tracing
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<TracingUi, ClickerListener> {
        // Inflating viewType works only because every type getItemViewType returns is a layout id.
        val view = parent.inflater().inflate(viewType, parent, false)
        return when (viewType) {
            INFO_ITEM -> {
                InfoViewHolder(view)
            }

            GUEST_TRACING_ITEM -> {
                GuestTracingViewHolder(view)
            }

            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * The when has no else, so its two branches cover every TracingUi; a new subtype needs a
     * layout and a holder branch too.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        is TracingUi.GuestInfoUi -> GUEST_TRACING_ITEM
        is TracingUi.InfoUi -> INFO_ITEM
    }

    /**
     * Replaces the whole list and redraws every row; an empty list clears it.
     */
    override fun submitData(newData: List<TracingUi>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override val callbacks: ClickerListener
        get() = listener

    override fun getItem(position: Int): TracingUi = data[position]
}
