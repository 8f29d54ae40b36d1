/*
 * Defines the MVP pair for the Stripe connect screen: the presenter hands the view a venue to show
 * and takes back an updated venue to save.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations.chat

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface StripeConnectContract {
    interface View : NetworkView {
        fun setupViews(venue: Venue)
    }

    interface Presenter : BasePresenter<View> {
        fun onSaveVenue(venue: Venue)
    }
}
