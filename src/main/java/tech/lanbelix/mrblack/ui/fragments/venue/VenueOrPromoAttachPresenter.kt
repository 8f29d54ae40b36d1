/*
 * When the view is ready, passes the repository's current venue to it; if no view is attached, the
 * null-safe call does nothing.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class VenueOrPromoAttachPresenter(
    private val source: TempRepository
) : SimplePresenter<VenueOrPromoAttachContract.View>(source),
    VenueOrPromoAttachContract.Presenter {

    override fun viewIsReady() {
        view?.setupView(source.venue)
    }
}
