/*
 * MVP contract for the tickets screen. The view gets the event, its wrapper, the roles helper and
 * the main screen name in setupView. After a save it gets only a fresh wrapper through
 * updeteEventView, which the presenter's onEventSaved triggers.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing

import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEventInfo
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface TicketsContract {
    interface View : NetworkView {
        fun setupView(
            eventInfo: EventInfo,
            wrapperEventInfo: WrapperEventInfo,
            rolesHelper: RolesHelper,
            mainScreenName: String
        )

        fun updeteEventView(wraper: WrapperEventInfo)
    }

    interface Presenter : BasePresenter<View> {
        fun onEventSaved()
    }
}
