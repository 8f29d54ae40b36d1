/*
 * Shows a mixed list of promoters and venues, using item_promoter for PromoterUi and item_venue
 * for every other item. The view type is the layout id, which onCreateViewHolder inflates before
 * picking PromoViewHolder or VenueViewHolder. Clicks reach EmployersListener through callbacks.
 * submitData replaces the list and redraws it, while updateItem swaps one row, matching the
 * position that onFavoriteClick hands out.
 */
package tech.lanbelix.mrblack.ui.adapters.venue

import android.view.ViewGroup

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.venue.EmployerUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.employers.PromoViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.employers.VenueViewHolder

class EmployersAdapter(private val listener: EmployersListener) :
    BaseAdapter<EmployerUi, EmployersListener>() {

    companion object {
        const val promoterLayout = R.layout.item_promoter
        const val venueLayout = R.layout.item_venue
    }

    override val callbacks: EmployersListener
        get() = listener

    override fun getItem(position: Int): EmployerUi = data[position]

    /**
     * Any item that is not a PromoterUi is treated as a venue.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is EmployerUi.PromoterUi) promoterLayout else venueLayout

    override fun submitData(newData: List<EmployerUi>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Takes the item first and the position second; position must be within range, or removeAt
     * throws.
     */
    fun updateItem(employerUi: EmployerUi, position: Int) {
        data.removeAt(position)
        data.add(position, employerUi)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<EmployerUi, EmployersListener> = parent.inflater()
        .inflate(viewType, parent, false)
        .let {
            when (viewType) {
                promoterLayout -> PromoViewHolder(it)
                venueLayout -> VenueViewHolder(it)
                else -> throw ClassCastException("Unknown viewType $viewType")
            }
        }
}
