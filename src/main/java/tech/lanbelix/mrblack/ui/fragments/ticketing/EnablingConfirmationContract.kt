/*
 * Contract for confirming a venue: the presenter accepts a venue to save, and the view is set up
 * from event fields and later told which venue was saved.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface EnablingConfirmationContract {

    interface Presenter : BasePresenter<View> {
        fun saveVenue(venue: Venue)
    }

    interface View : NetworkView {
        fun setupViews(eventId: Long?, eventDate: String?, venue: Venue)

        fun venueSaved(venue: Venue)
    }
}
