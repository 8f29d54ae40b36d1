/*
 * MVP contract for the notification settings screen: the view needs only a venue to set itself up,
 * and the presenter adds nothing beyond the base.
 */
package tech.lanbelix.mrblack.ui.fragments.notifications

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface NotificationsSettingsContract {

    interface View : NetworkView {

        fun setupViews(venue: Venue)
    }

    interface Presenter : BasePresenter<View>
}
