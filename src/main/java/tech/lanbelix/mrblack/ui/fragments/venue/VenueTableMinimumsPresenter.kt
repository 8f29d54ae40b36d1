/*
 * When the view is ready, passes the repository's current event and venue to the view in one call;
 * a detached view is skipped.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class VenueTableMinimumsPresenter(
    private val source: TempRepository
) : SimplePresenter<VenueTableMinimumsContract.View>(source),
    VenueTableMinimumsContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.event, source.venue)
    }
}
