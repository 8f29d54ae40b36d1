/*
 * MVP contract for the section request screen: the view gets one setup call carrying the event,
 * user and venue, and the presenter adds nothing to BasePresenter.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface SectionRequestContract {
    interface View : NetworkView {
        fun setupViews(event: EventInfo, user: UserInfo, venue: Venue)
    }

    interface Presenter : BasePresenter<View>{}
}
