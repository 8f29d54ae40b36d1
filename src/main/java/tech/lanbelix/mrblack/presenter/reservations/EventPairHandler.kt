/*
 * Applies a chosen date to one event from a fetched list, saves it, then updates the presenter's
 * view and reloads.
 */
package tech.lanbelix.mrblack.presenter.reservations

import tech.lanbelix.mrblack.domain.EventsList
import tech.lanbelix.mrblack.extension.getProgressId

internal class EventPairHandler(private val eventId: Long, private val date: String, private val presenter: ReservationsPresenter) : (EventsList) -> Unit
{
    override fun invoke(data: EventsList) {
        // A null list or no matching id leaves everything untouched; only the first match is used.
        data.eventsList?.firstOrNull { it.id == eventId }?.let {
            it.currentDate = date
            presenter.source.saveEvent(it)
            presenter.view?.setupEventInfo(presenter.event)
            presenter.refresh(getProgressId())
        }
    }
}
