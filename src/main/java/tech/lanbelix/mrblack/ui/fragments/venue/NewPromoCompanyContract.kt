/*
 * Declares the contract for creating a promo company. The presenter confirms a created promo or
 * signs one up from a possibly null signup object.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.VenueSignupTO
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface NewPromoCompanyContract {
    interface Presenter : BasePresenter<View> {
        fun createPromoConfirm(venue: Venue)
        /**
         * The signup argument is nullable and is passed through unchanged.
         */
        fun signupPromo(venueSignup: VenueSignupTO?)
    }

    interface View : NetworkView {
        fun showCreatePromoDialog(venue: Venue)
        fun setupViews(userInfo: UserInfo)
        fun showVenue(fragment: Fragment)
    }
}
