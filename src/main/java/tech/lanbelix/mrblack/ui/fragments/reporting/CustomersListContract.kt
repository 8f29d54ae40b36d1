/*
 * Declares a view configured from one Venue, and a presenter typed to that view, both built on the
 * shared base interfaces.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface CustomersListContract {
    interface View : NetworkView {
        fun setupViews(venue: Venue)
    }

    interface Presenter : BasePresenter<View>
}
