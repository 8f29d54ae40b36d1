/*
 * Passes the repository's venue to the view's setupViews when viewIsReady runs. The safe call
 * skips this if no view is attached.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class ReservationsReportPresenter(private val source: TempRepository):
    SimplePresenter<ReservationsReportContract.View>(source), ReservationsReportContract.Presenter {
    override fun viewIsReady() {
        getView()?.setupViews(source.venue)
    }
}
