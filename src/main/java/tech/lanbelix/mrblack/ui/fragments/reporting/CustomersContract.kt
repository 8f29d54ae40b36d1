/*
 * Contract for a screen whose view needs three inputs at once: a RolesHelper, a Venue and a
 * UserInfo. Its presenter delivers all three through a single setupViews call.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting

import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface CustomersContract {
    interface View : NetworkView {
        fun setupViews(rolesHelper: RolesHelper, venue: Venue, user: UserInfo)
    }

    interface Presenter : BasePresenter<View>
}
