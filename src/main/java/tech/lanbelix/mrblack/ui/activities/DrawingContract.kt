/*
 * Declares the drawing screen's MVP pair, in which the presenter hands the view a Venue through
 * setupViews.
 */
package tech.lanbelix.mrblack.ui.activities

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface DrawingContract {
    interface View : NetworkView {
        fun setupViews(venue: Venue)
    }

    interface Presenter : BasePresenter<View>
}
