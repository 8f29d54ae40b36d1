/*
 * When the view is ready, passes the repository's current user and venue to it; with no view
 * attached, nothing happens.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class VenueInfoPresenter(
    private val source: TempRepository
) : SimplePresenter<VenueInfoContract.View>(source),
    VenueInfoContract.Presenter {

    override fun viewIsReady() {
        view?.setupView(source.user, source.venue)
    }
}
