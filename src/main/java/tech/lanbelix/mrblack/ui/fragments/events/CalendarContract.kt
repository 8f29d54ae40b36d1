/*
 * Pairs a calendar view, whose only own call is setupViews with an event and a venue, with a
 * presenter that adds nothing beyond BasePresenter.
 */
package tech.lanbelix.mrblack.ui.fragments.events

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface CalendarContract {
    interface View : NetworkView {
        fun setupViews(eventInfo: EventInfo, venue: Venue)
    }

    interface Presenter : BasePresenter<View>
}
