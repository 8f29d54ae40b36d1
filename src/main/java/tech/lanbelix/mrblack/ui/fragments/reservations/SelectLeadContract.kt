/*
 * Declares the view and presenter pair for choosing a lead; the view is set up with a roles helper
 * and a venue id that cannot be null.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface SelectLeadContract {

    interface View : NetworkView {
        fun setupViews(rolesHelper: RolesHelper, venueId: Long)
    }

    interface Presenter : BasePresenter<View>
}
