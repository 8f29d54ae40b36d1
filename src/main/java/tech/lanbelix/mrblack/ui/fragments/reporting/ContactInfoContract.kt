/*
 * Pairs a network-aware view that is configured from a RolesHelper with a presenter typed to drive
 * that view.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting

import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface ContactInfoContract {
    interface View : NetworkView {
        fun setupView(rolesHelper: RolesHelper)
    }

    interface Presenter : BasePresenter<View>
}
