/*
 * Shows an already existing venue as a single line of text taken from the item's toString(), and
 * passes taps on the row to onVenueClick.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.create

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemExistingVenueBinding
import tech.lanbelix.mrblack.domain.models.venue.CreateVenueUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.create.VenueCreateListener

class ExistingViewHolder(
    val itemView: View,
) : BaseViewHolder<CreateVenueUi, VenueCreateListener>(itemView) {

    val bind = ItemExistingVenueBinding.bind(itemView)

    override fun bind(item: CreateVenueUi, listener: VenueCreateListener?) {
        // Items of other CreateVenueUi subtypes return here, leaving the text and click listener
        // as they were.
        if (item !is CreateVenueUi.ExistingUi) return

        bind.textFullAddress.text = item.toString()
        bind.root.setOnClickListener { listener?.onVenueClick(item) }
    }
}
