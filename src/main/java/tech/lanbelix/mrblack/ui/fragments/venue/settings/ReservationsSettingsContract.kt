package tech.lanbelix.mrblack.ui.fragments.venue.settings

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

/**
 * Contracts for the Reservations settings screen.
 */
interface ReservationsSettingsContract {

    /**
     * setupView gets the repository's venue once the view is ready. venueSaved gets the venue that
     * was passed to saveVenue.
     */
    interface View : NetworkView {
        /**
         * Initialize reservation settings view with current venue data.
         *
         * @param venue Current venue model.
         */
        fun setupView(venue: Venue)

        /**
         * Notify that venue settings were saved.
         *
         * @param venue Updated venue model.
         */
        fun venueSaved(venue: Venue)
    }

    /**
     * The view is notified as soon as the repository save call returns.
     */
    interface Presenter : BasePresenter<View> {
        /**
         * Persist updated venue settings.
         *
         * @param venue Venue model to save.
         */
        fun saveVenue(venue: Venue)
    }
}
