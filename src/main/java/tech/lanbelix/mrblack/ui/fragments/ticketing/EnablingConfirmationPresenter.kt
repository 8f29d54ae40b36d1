/*
 * Sets the view up from the repository's event and venue, and saves venues through the repository
 * before notifying the view.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class EnablingConfirmationPresenter(private val source: TempRepository) : SimplePresenter<EnablingConfirmationContract.View>(source),
    EnablingConfirmationContract.Presenter {

    override fun saveVenue(venue: Venue) {
        // Saving comes first, so the repository already holds this venue when venueSaved runs; the
        // view gets back the same object it passed in.
        source.saveVenue(venue)
        view?.venueSaved(venue)
    }

    override fun viewIsReady() {
        // The event's currentDate is what fills the eventDate argument.
        view?.setupViews(source.event.id, source.event.currentDate, source.venue)
    }
}
