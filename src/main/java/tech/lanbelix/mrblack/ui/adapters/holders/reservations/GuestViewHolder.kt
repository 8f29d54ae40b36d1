/*
 * Holder for guest rows: bind hands a GuestUi and the listener map to the GuestView; unlike the
 * other reservation holders it takes no currency.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.reservations

import android.view.View
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.ui.adapters.ResoViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener
import tech.lanbelix.mrblack.ui.widgets.GuestView

class GuestViewHolder(
    private val view: View
) : ResoViewHolder<ReservationUi, Map<String, ReservationsListener>>(view) {

    override fun bind(item: ReservationUi, listeners: Map<String, ReservationsListener>) {
        // If the view or item type doesn't match, the bind does nothing and the row keeps its
        // previous content.
        if (view is GuestView && item is ReservationUi.GuestUi) {
            view.set(item, listeners)
        }
    }
}
