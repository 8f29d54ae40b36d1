/*
 * Sets up the associated-venues view with the id of the venue in TempRepository.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class AssociatedVenuesPresenter(
    private val source: TempRepository
) : SimplePresenter<AssociatedVenuesContract.View>(source),
    AssociatedVenuesContract.Presenter {

    override fun viewIsReady() {
        // The id is passed as a nullable value, so the view receives null when the stored venue
        // has none.
        view?.setupView(source.venue.id)
    }
}
