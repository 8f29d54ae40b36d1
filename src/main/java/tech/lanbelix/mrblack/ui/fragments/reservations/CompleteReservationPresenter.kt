/*
 * Reads the user's id and the venue's id from the shared repository and passes both to the view
 * once it is ready.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class CompleteReservationPresenter(private val source: TempRepository) :
        SimplePresenter<CompleteReservationContract.View>(source),
        CompleteReservationContract.Presenter {

    override fun viewIsReady() {
        view?.setupView(source.user.id, source.venue.id)
    }
}
