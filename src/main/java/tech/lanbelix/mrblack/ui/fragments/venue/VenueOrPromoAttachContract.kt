/*
 * Pairs a network-aware view that is filled from a single venue with the presenter that drives it.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface VenueOrPromoAttachContract {

    interface View: NetworkView {
        fun setupView(venue: Venue)
    }

    interface Presenter: BasePresenter<View>
}
