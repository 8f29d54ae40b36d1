/*
 * Declares the booked-by-link screen's view and presenter pair, whose only view callback is set up
 * from a Venue.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface BookedByLinkContract {

    interface View : NetworkView {
        fun setupViews(venue: Venue)
    }

    interface Presenter : BasePresenter<View>
}
