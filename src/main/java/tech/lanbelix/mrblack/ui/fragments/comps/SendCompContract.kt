/*
 * MVP contract for sending a comp: the presenter gives the view the event info, the user info and
 * the venue to set up with.
 */
package tech.lanbelix.mrblack.ui.fragments.comps

import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface SendCompContract {

    interface View : NetworkView {

        fun setupViews(eventInfo: EventInfo, userInfo: UserInfo, venue: Venue)

    }

    interface Presenter : BasePresenter<View>

}
