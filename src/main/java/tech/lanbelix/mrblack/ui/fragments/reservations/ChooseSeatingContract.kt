/*
 * Declares the seating-choice contract, whose view needs both the event info and the venue in a
 * single setup call.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface ChooseSeatingContract {

    interface View : NetworkView {
        fun setupViews(eventInfo: EventInfo, venue: Venue)
    }

    interface Presenter : BasePresenter<View>
}
