/*
 * Defines the event details contract. The view is set up with an event, user, venue and a square
 * link string, and the presenter handles saves and deletions, asking the view to replace its
 * current event or finish loading.
 */
package tech.lanbelix.mrblack.ui.fragments.events

import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface EventDetailsContract {
    interface View : NetworkView {
        fun setupViews(eventInfo: EventInfo, userInfo: UserInfo, venueInfo: Venue, squareLink: String)
        fun loadFinished()
        fun updateCurrentEvent(eventInfo: EventInfo)
    }

    interface Presenter : BasePresenter<View> {
        fun onSaveEvent(viewState: String, eventInfo: EventInfo)
        fun eventDeleted(eventInfo: EventInfo)
    }
}
