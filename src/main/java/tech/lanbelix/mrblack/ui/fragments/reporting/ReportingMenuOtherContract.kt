/*
 * The view takes a RolesHelper, a UserInfo and a Venue together. Here the user comes before the
 * venue, whereas CustomersContract puts the venue before the user.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting

import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface ReportingMenuOtherContract {
    interface View : NetworkView {
        fun setupViews(rolesHelper: RolesHelper, userInfo: UserInfo, venue: Venue)
    }

    interface Presenter : BasePresenter<View>
}
