/*
 * Pairs a network-aware view that is filled from event details and a venue with the presenter that
 * drives it.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface VenueTableMinimumsContract {

    interface View : NetworkView {
        fun setupViews(eventInfo: EventInfo, venue: Venue)
    }

    interface Presenter : BasePresenter<View>
}
