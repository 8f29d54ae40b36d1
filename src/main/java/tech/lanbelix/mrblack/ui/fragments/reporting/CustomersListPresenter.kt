/*
 * Forwards the repository's venue to the view in viewIsReady. The safe call skips setup when
 * getView() returns null.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class CustomersListPresenter(private val source: TempRepository) :
        SimplePresenter<CustomersListContract.View>(source), CustomersListContract.Presenter {

    override fun viewIsReady() {
        getView()?.setupViews(source.venue)
    }
}
