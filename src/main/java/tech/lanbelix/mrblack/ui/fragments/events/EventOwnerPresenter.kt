/*
 * Once the view is ready, hands it the event and venue that the given TempRepository already
 * holds, and does nothing if no view is attached.
 */
package tech.lanbelix.mrblack.ui.fragments.events

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

/**
 * Current class is Presenter for Event owner screen
 *
 */
class EventOwnerPresenter(private val source: TempRepository) :
    SimplePresenter<EventOwnerContract.View>(source), EventOwnerContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.event, source.venue)
    }

}
