/*
 * Pairs a presenter with no extra methods and a network view whose setup needs the event info, a
 * roles helper and the venue, all three non-null.
 */
package tech.lanbelix.mrblack.ui.fragments.tables

import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface TablesContract {

    interface Presenter : BasePresenter<View>

    interface View : NetworkView {
        fun setupViews(eventInfo: EventInfo, rolesHelper: RolesHelper, venue: Venue)
    }
}
