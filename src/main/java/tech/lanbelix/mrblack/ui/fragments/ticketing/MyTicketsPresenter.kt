/*
 * When the view is ready, passes it the repository's event, roles helper, user and venue; while no
 * view is attached, the call does nothing.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class MyTicketsPresenter(private val source: TempRepository) : SimplePresenter<MyTicketsContract.View>(source),
    MyTicketsContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.event, source.rolesHelper, source.user, source.venue)
    }
}
