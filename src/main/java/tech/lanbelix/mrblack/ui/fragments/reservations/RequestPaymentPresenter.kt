/*
 * When the view reports ready, this presenter passes the repository's venue to the request payment
 * view.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class RequestPaymentPresenter(private val source: TempRepository) :
        SimplePresenter<RequestPaymentContract.View>(source),
        RequestPaymentContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.venue)
    }
}
