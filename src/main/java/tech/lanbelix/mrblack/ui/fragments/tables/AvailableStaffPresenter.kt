/*
 * When the view is ready, hands it the repository event's id and date plus the venue id.
 */
package tech.lanbelix.mrblack.ui.fragments.tables

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class AvailableStaffPresenter(private val source: TempRepository) : SimplePresenter<AvailableStaffContract.View>(source),
    AvailableStaffContract.Presenter {

    override fun viewIsReady() {
        // The event is read once into a local, so the id and date both come from that single read.
        val event = source.event
        view?.setupViews(event.id, event.date, source.venue.id)
    }
}
