/*
 * Declares the checklist screen's contract, whose view is set up with the current venue.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface CheckListContract {

    interface View : NetworkView {
        fun setupViews(venue: Venue)
    }

    interface Presenter : BasePresenter<View>
}
