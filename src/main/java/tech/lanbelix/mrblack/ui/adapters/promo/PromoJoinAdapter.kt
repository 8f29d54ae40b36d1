/*
 * Lists venues in a single row layout and passes row callbacks to the PromoJoinListener given at
 * construction.
 */
package tech.lanbelix.mrblack.ui.adapters.promo

import android.view.ViewGroup
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.promo.PromoJoinViewHolder

class PromoJoinAdapter(
    private val listener: PromoJoinListener
) : BaseAdapter<Venue, PromoJoinListener>() {


    /**
     * Replaces the whole list and redraws every row, with no per-item change reports.
     */
    override fun submitData(newData: List<Venue>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Always inflates the same layout, whatever the view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Venue, PromoJoinListener> =
        PromoJoinViewHolder(parent.inflater().inflate(R.layout.item_promo_join, parent, false))

    override fun getCallbacks(): PromoJoinListener = listener
    override fun getItem(position: Int): Venue = data[position] as Venue


    /**
     * Empties the list and redraws, which has the same effect as submitting an empty list.
     */
    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }
}
