/*
 * When the view reports ready, passes the venue held by TempRepository to setupViews; a detached
 * view receives nothing.
 */
package tech.lanbelix.mrblack.ui.activities

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class DrawingPresenter(
    private val source: TempRepository
) : SimplePresenter<DrawingContract.View>(source), DrawingContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.venue)
    }
}
