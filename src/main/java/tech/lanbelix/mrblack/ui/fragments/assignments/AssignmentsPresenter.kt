/*
 * Passes the event, roles helper, user and venue held by TempRepository to the view once it is
 * ready, and derives the main screen name from that same venue.
 */
package tech.lanbelix.mrblack.ui.fragments.assignments

import tech.lanbelix.mrblack.extension.getVenueMainScreenName
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class AssignmentsPresenter(
    private val source: TempRepository
) : SimplePresenter<AssignmentsContract.View>(source), AssignmentsContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.event, source.rolesHelper, source.user, source.venue)
    }

    override fun getMainScreenName() =
        source.venue.getVenueMainScreenName()
}
