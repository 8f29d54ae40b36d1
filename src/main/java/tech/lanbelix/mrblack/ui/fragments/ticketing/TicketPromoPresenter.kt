/*
 * Gives the view the repository's venue, event and square once it is ready, and on save writes the
 * event to the repository, then echoes it to the view.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class TicketPromoPresenter(private val repository: TempRepository) : SimplePresenter<TicketPromoContract.View>(repository),
    TicketPromoContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(repository.venue, repository.event, repository.square)
    }

    override fun onSaveEvent(event: EventInfo) {
        // The repository write happens before eventSaved, so the callback runs only after the
        // event is stored.
        repository.saveEvent(event)
        view?.eventSaved(event)
    }
}
