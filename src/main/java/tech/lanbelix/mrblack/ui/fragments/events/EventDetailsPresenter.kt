/*
 * Fills the event details view from TempRepository when viewIsReady is called. On a save it stores
 * the event, pushes it to the view, and then ends loading only for the two view-state strings held
 * in the companion object. Each view call goes through view?, so it is skipped while no view is
 * attached.
 */
package tech.lanbelix.mrblack.ui.fragments.events

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class EventDetailsPresenter(
    private val repository: TempRepository
) : SimplePresenter<EventDetailsContract.View>(
    repository
), EventDetailsContract.Presenter {

    companion object {
        const val EVENT_RESPONSE_FINISHED = "eventResponseFinished"
        const val EVENT_DELETED = "eventDeleted"
    }

    override fun viewIsReady() {
        view?.setupViews(
            repository.getEvent(),
            repository.getUser(),
            repository.getVenue(),
            repository.getSquare()
        )
    }

    /**
     * Does not use the deleted event; it only calls loadFinished.
     */
    override fun eventDeleted(eventInfo: EventInfo) {
        view?.loadFinished()
    }

    override fun onSaveEvent(viewState: String, eventInfo: EventInfo) {
        repository.saveEvent(eventInfo)
        view?.updateCurrentEvent(eventInfo)
        // Only the exact strings in EVENT_RESPONSE_FINISHED or EVENT_DELETED lead to loadFinished.
        // Any other state still saves and updates the event, but does not call loadFinished.
        if (viewState == EVENT_RESPONSE_FINISHED || viewState == EVENT_DELETED)
            view?.loadFinished()
    }

}
