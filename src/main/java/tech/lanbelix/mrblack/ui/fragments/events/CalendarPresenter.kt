/*
 * When viewIsReady is called, reads the event and venue from TempRepository and hands both to the
 * view, skipping the call if no view is attached.
 */
package tech.lanbelix.mrblack.ui.fragments.events

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class CalendarPresenter(private val source: TempRepository) : SimplePresenter<CalendarContract.View>(source),
    CalendarContract.Presenter {
    override fun viewIsReady() {
        view?.setupViews(source.getEvent(), source.getVenue())
    }
}
