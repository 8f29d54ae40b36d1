/*
 * Reservations row holder for a layout item: only an ItemLayoutView paired with a LayoutUi is set.
 * It receives the single listener stored under LayoutListener's simple class name.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.reservations

import android.view.View
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.ui.adapters.ResoViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener
import tech.lanbelix.mrblack.ui.widgets.ItemLayoutView

class LayoutViewHolder(
    private val view: View
) : ResoViewHolder<ReservationUi, Map<String, ReservationsListener>>(view) {

    override fun bind(item: ReservationUi, listeners: Map<String, ReservationsListener>) {
        if (view is ItemLayoutView && item is ReservationUi.LayoutUi) {
            // The as? cast means a missing key or an entry of another type passes null.
            view.set(
                item,
                listeners[ReservationsListener.LayoutListener::class.java.simpleName] as? ReservationsListener.LayoutListener
            )
        }
    }
}
