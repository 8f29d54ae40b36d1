/*
 * The view is filled from a RolesHelper and a venue and is told after a save whether to open
 * billing. The presenter receives the venue being entered together with a view-state string.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.create

import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface SimilarVenuesContract {

    interface View : NetworkView {
        fun setupViews(rolesHelper: RolesHelper, venue: Venue)
        fun venueSaved(openBilling: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun onEnterVenue(viewState: String, venue: Venue)
    }
}
