/*
 * Presenter for sending a comp that passes the repository's event, user and venue to the attached
 * view once it is ready.
 */
package tech.lanbelix.mrblack.ui.fragments.comps

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class SendCompPresenter(
    private val source: TempRepository
) : SimplePresenter<SendCompContract.View>(source), SendCompContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.event, source.user, source.venue)
    }

}
