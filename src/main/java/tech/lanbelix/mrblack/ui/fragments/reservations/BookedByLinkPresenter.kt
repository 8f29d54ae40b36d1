/*
 * Once the view reports ready, this presenter passes it the venue held by the shared repository; a
 * detached view gets nothing.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class BookedByLinkPresenter(private val source: TempRepository) :
        SimplePresenter<BookedByLinkContract.View>(source), BookedByLinkContract.Presenter {
    override fun viewIsReady() {
        view?.setupViews(source.venue)
    }
}
