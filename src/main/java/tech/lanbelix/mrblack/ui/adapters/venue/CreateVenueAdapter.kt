/*
 * Shows the venue creation choices and maps each CreateVenueUi subtype to its own layout:
 * BusinessUi to item_business and ExistingUi to item_existing_venue. getItemViewType returns the
 * layout id, and onCreateViewHolder inflates that id and picks the matching holder. Clicks reach
 * VenueCreateListener through callbacks, and submitData replaces the whole list and redraws every
 * row.
 */
package tech.lanbelix.mrblack.ui.adapters.venue

import android.view.ViewGroup

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.venue.CreateVenueUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.create.BusinessViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.create.ExistingViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.create.VenueCreateListener

class CreateVenueAdapter(private val listener: VenueCreateListener) :
    BaseAdapter<CreateVenueUi, VenueCreateListener>() {

    companion object {
        /**
         * Layout ids serve directly as view types, so one value names both the type and the layout
         * to inflate.
         */
        private const val BUSINESS_ITEM = R.layout.item_business
        private const val EXISTING_ITEM = R.layout.item_existing_venue
    }

    override val callbacks: VenueCreateListener get() = listener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<CreateVenueUi, VenueCreateListener> = parent.inflater()
        .inflate(viewType, parent, false)
        .let {
            when (viewType) {
                BUSINESS_ITEM -> BusinessViewHolder(it)
                EXISTING_ITEM -> ExistingViewHolder(it)
                else -> throw ClassCastException("Unknown viewType $viewType")
            }
        }

    /**
     * The when has no else branch, so it compiles only while BusinessUi and ExistingUi cover every
     * CreateVenueUi subtype; a new subtype needs a branch here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CreateVenueUi.BusinessUi -> BUSINESS_ITEM
        is CreateVenueUi.ExistingUi -> EXISTING_ITEM
    }

    override fun getItem(position: Int): CreateVenueUi = data[position]

    /**
     * No diffing is done, so every row is rebound.
     */
    override fun submitData(newData: List<CreateVenueUi>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }
}
