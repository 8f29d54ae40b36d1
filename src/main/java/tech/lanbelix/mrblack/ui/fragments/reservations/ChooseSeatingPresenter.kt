/*
 * When the view reports ready, this presenter passes it the repository's current event and venue,
 * in that order.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class ChooseSeatingPresenter(private val source: TempRepository) :
        SimplePresenter<ChooseSeatingContract.View>(source), ChooseSeatingContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.event, source.venue)
    }
}
