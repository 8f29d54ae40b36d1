/*
 * Declares the comps screen's MVP contract: the presenter hands the view a venue and event info to
 * set up with, and supplies a main screen name.
 */
package tech.lanbelix.mrblack.ui.fragments.comps

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface CompsContract {

    interface View : NetworkView {

        fun setupViews(venue: Venue, eventInfo: EventInfo)

    }

    interface Presenter : BasePresenter<View> {

        fun getMainScreenName(): String

    }

}
