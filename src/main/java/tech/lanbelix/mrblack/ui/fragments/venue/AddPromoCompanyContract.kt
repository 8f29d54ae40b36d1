/*
 * Declares the contract for the add-promo screen. The presenter saves a venue with a state string,
 * and the view either shows a fragment or reports the saved venue.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface AddPromoCompanyContract {
    interface Presenter : BasePresenter<View> {
        fun saveVenue(venue: Venue, viewState: String)
    }

    interface View : NetworkView {
        fun setupView(venue: Venue)
        fun showView(fragment: Fragment)
        fun venueSaved(venue: Venue)
    }
}
