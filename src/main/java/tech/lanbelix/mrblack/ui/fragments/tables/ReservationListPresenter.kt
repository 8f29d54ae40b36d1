/*
 * On view readiness, forwards the repository's event and venue objects themselves to the view; if
 * no view is attached, nothing happens.
 */
package tech.lanbelix.mrblack.ui.fragments.tables

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class ReservationListPresenter(private val source: TempRepository) : SimplePresenter<ReservationListContract.View>(source),
    ReservationListContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.event, source.venue)
    }
}
