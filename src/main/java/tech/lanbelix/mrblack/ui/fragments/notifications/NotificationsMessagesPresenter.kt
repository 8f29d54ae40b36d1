/*
 * Presenter that gives the view the event and venue held by TempRepository once the view reports
 * ready, and on save stores the event and then switches the view to Resos.
 */
package tech.lanbelix.mrblack.ui.fragments.notifications

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class NotificationsMessagesPresenter(
    private val source: TempRepository
) : SimplePresenter<NotificationsMessagesContract.View>(source),
    NotificationsMessagesContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(
            source.event,
            source.venue
        )
    }

    override fun onSaveEvent(event: EventInfo) {
        source.saveEvent(event)
        // When no view is attached, the safe call skips the switch, but the event is still saved.
        view?.showResosView()
    }
}
