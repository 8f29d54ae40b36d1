/*
 * Once the view is ready, the presenter gives the email view the current venue's id; a null id
 * reaches the view as null and is not checked here.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class SendEmailPresenter(private val source: TempRepository) : SimplePresenter<SendEmailContract.View>(source), SendEmailContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.venue.id)
    }

}
