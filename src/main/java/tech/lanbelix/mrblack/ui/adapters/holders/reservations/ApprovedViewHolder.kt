/*
 * Reservations row holder that gives an approved reservation, the currency fixed at construction
 * and the whole listener map to its ApprovedView. The map is passed as is, unlike the sibling
 * holders, which pick one entry by class name.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.reservations

import android.view.View
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.ui.adapters.ResoViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener
import tech.lanbelix.mrblack.ui.widgets.ApprovedView

class ApprovedViewHolder(
    private val view: View,
    private val currency: String
) : ResoViewHolder<ReservationUi, Map<String, ReservationsListener>>(view) {

    override fun bind(item: ReservationUi, listeners: Map<String, ReservationsListener>) {
        // Binds only an ApprovedView with an ApprovedUi.
        if (view is ApprovedView && item is ReservationUi.ApprovedUi) {
            view.set(item, currency, listeners)
        }
    }
}
