/*
 * Pairs a presenter with no extra methods and a network view whose setup takes four non-null
 * inputs: event info, roles helper, user info and venue.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing

import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface MyTicketsContract {
    interface Presenter : BasePresenter<View>

    interface View : NetworkView {
        fun setupViews(eventInfo: EventInfo, rolesHelper: RolesHelper, user: UserInfo, venue: Venue)
    }
}
