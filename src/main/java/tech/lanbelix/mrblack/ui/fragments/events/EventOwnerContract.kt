/*
 * Contract for the event owner screen, where the view is given an event and its venue through
 * setupViews and the presenter adds nothing to BasePresenter.
 */
package tech.lanbelix.mrblack.ui.fragments.events

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface EventOwnerContract {

    interface View : NetworkView {

        fun setupViews(eventInfo: EventInfo, venue: Venue)
    }

    interface Presenter : BasePresenter<View>
}
