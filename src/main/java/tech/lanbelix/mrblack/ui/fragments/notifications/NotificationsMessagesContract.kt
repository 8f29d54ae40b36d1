/*
 * MVP contract for the notification messages screen: the view is given an event and a venue to
 * display and can be told to show its Resos view, and the presenter adds an event-saving action.
 */
package tech.lanbelix.mrblack.ui.fragments.notifications

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface NotificationsMessagesContract {

    interface View : NetworkView {
        fun setupViews(eventInfo: EventInfo, venue: Venue)

        fun showResosView()
    }

    interface Presenter : BasePresenter<View> {

        fun onSaveEvent(event: EventInfo)

    }
}
