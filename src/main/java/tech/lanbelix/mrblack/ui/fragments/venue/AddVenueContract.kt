/*
 * Declares the contract for the add-venue screen. The view is set up from a possibly null venue id
 * and can be asked to show a fragment after the presenter saves a venue.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface AddVenueContract {
    interface Presenter : BasePresenter<View> {
        fun saveVenue(venue: Venue)
    }

    interface View : NetworkView {
        fun setupViews(venueId: Long?)
        fun showView(fragment: Fragment)
    }
}
