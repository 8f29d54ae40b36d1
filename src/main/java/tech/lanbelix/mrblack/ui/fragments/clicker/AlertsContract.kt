/*
 * Contract pairing the alerts view, which is set up from a venue, with its presenter.
 */
package tech.lanbelix.mrblack.ui.fragments.clicker

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.BaseView

interface AlertsContract {

    interface View : BaseView {
        fun setupViews(venue: Venue)
    }

    interface Presenter : BasePresenter<View>
}
