/*
 * Holder for check rows in the reservations list: bind hands the item, the currency fixed at
 * construction and the shared listener map straight to the CheckView.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.reservations

import android.view.View
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.ui.adapters.ResoViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener
import tech.lanbelix.mrblack.ui.widgets.CheckView

class CheckViewHolder(
    private val view: View,
    private val currency: String
) : ResoViewHolder<ReservationUi, Map<String, ReservationsListener>>(view) {

    override fun bind(item: ReservationUi, listeners: Map<String, ReservationsListener>) {
        // Both checks must pass, so a view that isn't a CheckView or an item that isn't a CheckUi
        // is skipped and the row keeps its old content.
        if (view is CheckView && item is ReservationUi.CheckUi) {
            view.set(item, currency, listeners)
        }
    }
}
