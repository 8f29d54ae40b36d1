/*
 * Contract whose view is set up from a venue, an event and a nullable square string; the presenter
 * saves an event, and the view hears back through eventSaved.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface TicketPromoContract {
    interface Presenter : BasePresenter<View> {
        fun onSaveEvent(event: EventInfo)
    }

    interface View : NetworkView {
        fun setupViews(venue: Venue, event: EventInfo, square: String?)

        fun eventSaved(eventInfo: EventInfo)
    }
}
