/*
 * Binds ticket rows: from the shared listener map it takes the entry keyed by TicketsListener's
 * simple class name and passes it, with the TicketUi, to the TicketView.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.reservations

import android.view.View
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.ui.adapters.ResoViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener
import tech.lanbelix.mrblack.ui.widgets.TicketView

class TicketViewHolder(
    private val view: View
) : ResoViewHolder<ReservationUi, Map<String, ReservationsListener>>(view) {

    override fun bind(item: ReservationUi, listeners: Map<String, ReservationsListener>) {
        if (view is TicketView && item is ReservationUi.TicketUi) {
            // A missing key or an entry of another type becomes null through the safe cast, and
            // the view is still set with no listener.
            val listener =
                listeners[ReservationsListener.TicketsListener::class.java.simpleName] as? ReservationsListener.TicketsListener

            view.set(item, listener)
        }
    }
}
