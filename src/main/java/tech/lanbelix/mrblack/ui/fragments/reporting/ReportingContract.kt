/*
 * Declares the reporting screen's view, plus a presenter that also supplies a main screen name.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface ReportingContract {
    interface View : NetworkView {
        /**
         * Unlike the sibling contracts, this venue is nullable, so implementations must handle a
         * missing venue.
         */
        fun setupViews(venue: Venue?)
    }

    interface Presenter : BasePresenter<View> {
        fun getMainScreenName(): String
    }
}
