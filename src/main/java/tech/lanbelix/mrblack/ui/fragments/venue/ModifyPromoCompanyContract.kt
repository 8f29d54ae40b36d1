/*
 * Declares the contract for editing a promo company. The view is set up with the user and the
 * venue, and it is told which promo was updated after a save.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface ModifyPromoCompanyContract {
    interface Presenter : BasePresenter<View> {
        fun saveVenue(promo: Venue)
    }

    interface View : NetworkView {
        fun setupView(user: UserInfo, venue: Venue)
        fun promoUpdated(promo: Venue)
    }
}
