/*
 * Presenter for the comps screen that reads the venue and event from the repository and passes
 * them to the attached view once it is ready.
 */
package tech.lanbelix.mrblack.ui.fragments.comps

import tech.lanbelix.mrblack.extension.getVenueMainScreenName
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class CompsPresenter(
    private val source: TempRepository
) : SimplePresenter<CompsContract.View>(source), CompsContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.venue, source.event)
    }

    override fun getMainScreenName(): String = source.venue.getVenueMainScreenName()

}
