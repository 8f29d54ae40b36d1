/*
 * Pairs a network-aware view that is filled once from a user and a venue with the presenter that
 * drives it.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface VenueInfoContract {

    interface View : NetworkView {
        fun setupView(user: UserInfo, venue: Venue)
    }

    interface Presenter : BasePresenter<View>
}
