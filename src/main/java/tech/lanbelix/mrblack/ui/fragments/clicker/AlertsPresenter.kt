/*
 * Presenter that, once the view is ready, hands it the venue held by its repository.
 */
package tech.lanbelix.mrblack.ui.fragments.clicker

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class AlertsPresenter(private val source: TempRepository) : SimplePresenter<AlertsContract.View>(source), AlertsContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.venue)
    }
}
