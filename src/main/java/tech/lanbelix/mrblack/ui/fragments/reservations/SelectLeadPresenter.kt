/*
 * When the view is ready, the presenter passes the repository's roles helper and the current
 * venue's id to the lead selection view.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class SelectLeadPresenter(private val source: TempRepository) : SimplePresenter<SelectLeadContract.View>(source), SelectLeadContract.Presenter {
    override fun viewIsReady() {
        // The !! throws if the venue id is null, so the venue must have an id before this view is
        // ready.
        view?.setupViews(source.rolesHelper, source.venue.id!!)
    }
}
