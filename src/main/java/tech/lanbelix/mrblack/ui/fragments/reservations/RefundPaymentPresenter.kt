/*
 * When the view reports ready, this presenter passes the repository's venue to the refund payment
 * view.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class RefundPaymentPresenter(private val source: TempRepository) :
        SimplePresenter<RefundPaymentContract.View>(source), RefundPaymentContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.venue)
    }
}
