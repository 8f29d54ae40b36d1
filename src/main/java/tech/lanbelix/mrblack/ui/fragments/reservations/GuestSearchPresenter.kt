/*
 * Once the guest search view reports ready, this presenter passes it the repository's roles
 * helper, user and venue.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class GuestSearchPresenter(private val source: TempRepository) :
        SimplePresenter<GuestSearchContract.View>(source), GuestSearchContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.rolesHelper, source.user, source.venue)
    }
}
