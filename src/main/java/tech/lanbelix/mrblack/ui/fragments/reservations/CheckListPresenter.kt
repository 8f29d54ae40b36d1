/*
 * When the view reports ready, this presenter passes it the repository's venue; a detached view is
 * skipped.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class CheckListPresenter(private val source: TempRepository) :
        SimplePresenter<CheckListContract.View>(source), CheckListContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.venue)
    }
}
