/*
 * Declares the guest search contract, whose view is set up with a roles helper, the user info and
 * the venue together.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface GuestSearchContract {

    interface View : NetworkView {
        fun setupViews(rolesHelper: RolesHelper, userInfo: UserInfo, venue: Venue)
    }

    interface Presenter : BasePresenter<View>
}
