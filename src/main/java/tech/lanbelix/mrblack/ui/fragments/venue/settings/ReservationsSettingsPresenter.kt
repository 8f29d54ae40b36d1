/*
 * Loads the venue from TempRepository into the reservations view and writes edited venues back to
 * it.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

/**
 * Presenter for the reservation settings screen.
 */
class ReservationsSettingsPresenter(
        private val source: TempRepository,
) : SimplePresenter<ReservationsSettingsContract.View>(source),
        ReservationsSettingsContract.Presenter {

    override fun viewIsReady() {
        view?.setupView(source.venue)
    }

    /**
     * The view is told of the save right after the repository call returns, with the same venue
     * object that was passed in.
     */
    override fun saveVenue(venue: Venue) {
        source.saveVenue(venue)
        view?.venueSaved(venue)
    }
}
