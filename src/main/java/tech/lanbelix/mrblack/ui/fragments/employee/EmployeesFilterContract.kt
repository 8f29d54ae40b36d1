/*
 * Declares the MVP pair for the employees filter screen, whose view is set up from a single venue.
 */
package tech.lanbelix.mrblack.ui.fragments.employee

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface EmployeesFilterContract {

    interface View : NetworkView {

        fun setupViews(venue: Venue)
    }

    interface Presenter : BasePresenter<View> {

    }
}
