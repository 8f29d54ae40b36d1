/*
 * Defines a presenter with no extra methods and a network view that is set up from whole, non-null
 * EventInfo and Venue objects rather than ids.
 */
package tech.lanbelix.mrblack.ui.fragments.tables

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface ReservationListContract {

    interface Presenter : BasePresenter<View>

    interface View : NetworkView {
        fun setupViews(eventInfo: EventInfo, venue: Venue)
    }
}
