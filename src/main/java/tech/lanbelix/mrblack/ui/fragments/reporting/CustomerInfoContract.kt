/*
 * Declares a view and presenter pair. The view is configured with both a RolesHelper and a Venue
 * in one setupViews call.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting

import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface CustomerInfoContract {
    interface View : NetworkView {
        fun setupViews(rolesHelper: RolesHelper, venue: Venue)
    }

    interface Presenter : BasePresenter<View>
}
