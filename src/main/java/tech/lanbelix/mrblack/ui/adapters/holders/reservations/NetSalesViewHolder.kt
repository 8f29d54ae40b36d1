/*
 * Reservations row holder that sets a NetSaleView from a net-sale item, the currency fixed at
 * construction and the map entry under ReservationsListener's own simple name. That entry is null
 * when absent, and other view and item pairs are left untouched.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.reservations

import android.view.View
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.ui.adapters.ResoViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener
import tech.lanbelix.mrblack.ui.widgets.NetSaleView

class NetSalesViewHolder(
    private val view: View,
    private val currency: String
) : ResoViewHolder<ReservationUi, Map<String, ReservationsListener>>(view) {

    override fun bind(item: ReservationUi, listeners: Map<String, ReservationsListener>) {
        if (view is NetSaleView && item is ReservationUi.NetSaleUi) {
            view.set(item, currency, listeners[ReservationsListener::class.java.simpleName])
        }
    }
}
