/*
 * Contract in which the presenter is asked to check for venue changes, and the view is set up from
 * a venue and notified through the argument-free onVenueChanged.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface TicketTermsContract {
    interface Presenter : BasePresenter<View> {
        fun checkVenueChanges()
    }

    interface View : NetworkView {
        fun onVenueChanged()

        fun setupView(venue: Venue)
    }
}
