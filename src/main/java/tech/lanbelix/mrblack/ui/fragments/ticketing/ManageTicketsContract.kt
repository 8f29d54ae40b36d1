/*
 * Contract for editing an event: the view is set up from a venue, an event and a nullable square
 * string, and a presenter save ends in eventSaved on the view.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface ManageTicketsContract {

    interface Presenter : BasePresenter<View> {
        fun onSaveEvent(event: EventInfo)
    }

    interface View : NetworkView {
        fun setupViews(venue: Venue, event: EventInfo, square: String?)

        fun eventSaved(eventInfo: EventInfo)
    }
}
