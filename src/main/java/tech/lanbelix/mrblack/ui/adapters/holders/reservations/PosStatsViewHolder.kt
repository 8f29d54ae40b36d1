/*
 * Reservations row holder that sets a ViewSalesStats from a PosInfoUi item. It passes the map
 * entry keyed by EodListener's simple class name.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.reservations

import android.view.View
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.ui.adapters.ResoViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener
import tech.lanbelix.mrblack.ui.widgets.ViewSalesStats

class PosStatsViewHolder(
    private val view: View
) : ResoViewHolder<ReservationUi, Map<String, ReservationsListener>>(view) {

    override fun bind(item: ReservationUi, listeners: Map<String, ReservationsListener>) {
        if (view is ViewSalesStats && item is ReservationUi.PosInfoUi) {
            // The as? cast gives null when the key is missing or holds another listener type.
            view.set(
                item,
                listeners[ReservationsListener.EodListener::class.java.simpleName] as? ReservationsListener.EodListener
            )
        }
    }
}
