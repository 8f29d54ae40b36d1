/*
 * Holder for pending reservation rows: bind forwards the item, the currency fixed at construction
 * and the listener map to the PendingView.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.reservations

import android.view.View
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.ui.adapters.ResoViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener
import tech.lanbelix.mrblack.ui.widgets.PendingView

class PendingViewHolder(
    private val view: View,
    private val currency: String
) : ResoViewHolder<ReservationUi, Map<String, ReservationsListener>>(view) {

    override fun bind(item: ReservationUi, listeners: Map<String, ReservationsListener>) {
        // A non-PendingView view or a non-PendingUi item makes the bind a no-op, so the row keeps
        // its old content.
        if (view is PendingView && item is ReservationUi.PendingUi) {
            view.set(item, currency, listeners)
        }
    }
}
