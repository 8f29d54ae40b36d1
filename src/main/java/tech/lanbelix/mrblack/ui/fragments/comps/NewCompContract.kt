/*
 * MVP contract for picking a comp item: the presenter gives the view the venue to set up with.
 */
package tech.lanbelix.mrblack.ui.fragments.comps

import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface NewCompContract {

    interface View : NetworkView {

        fun setupViews(venue: Venue)

    }

    interface Presenter : BasePresenter<View>

}
