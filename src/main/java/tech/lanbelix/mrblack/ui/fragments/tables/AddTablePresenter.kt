/*
 * Once the view reports ready, passes the repository's current venue id to it.
 */
package tech.lanbelix.mrblack.ui.fragments.tables

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class AddTablePresenter(private val source: TempRepository) : SimplePresenter<AddTableContract.View>(source),
    AddTableContract.Presenter {

    override fun viewIsReady() {
        // The safe call skips setup when no view is attached.
        view?.setupViews(source.venue.id)
    }
}
