/*
 * Renders one business row in the venue creation list from a CreateVenueUi.BusinessUi, showing its
 * address, name and distance, and sends taps on the whole row to the listener's onVenueClick.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.create

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemBusinessBinding
import tech.lanbelix.mrblack.domain.models.venue.CreateVenueUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.create.VenueCreateListener

class BusinessViewHolder(
    val itemView: View,
) : BaseViewHolder<CreateVenueUi, VenueCreateListener>(itemView) {

    val bind = ItemBusinessBinding.bind(itemView)

    override fun bind(item: CreateVenueUi, listener: VenueCreateListener?) {
        // Items of any other CreateVenueUi subtype return here without touching the views.
        if (item !is CreateVenueUi.BusinessUi) return

        with(bind) {
            textAddress.text = item.address
            textName.text = item.name
            // The range is formatted to two decimals in the default locale, so 3.456 is shown as
            // 3.46 km.
            textRange.text = "%.2f km".format(item.range)
            root.setOnClickListener { listener?.onVenueClick(item) }
        }
    }
}
