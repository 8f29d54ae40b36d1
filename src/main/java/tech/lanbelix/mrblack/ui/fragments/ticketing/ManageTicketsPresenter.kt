/*
 * Feeds the repository's venue, event and square into the view when it is ready, and on save
 * stores the event in the repository before reporting it back.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class ManageTicketsPresenter(private val repository: TempRepository) : SimplePresenter<ManageTicketsContract.View>(repository),
    ManageTicketsContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(repository.venue, repository.event, repository.square)
    }

    override fun onSaveEvent(event: EventInfo) {
        // Storing precedes the callback, so the repository holds the event by the time eventSaved
        // runs.
        repository.saveEvent(event)
        view?.eventSaved(event)
    }
}
