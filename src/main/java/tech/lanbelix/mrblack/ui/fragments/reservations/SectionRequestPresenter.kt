/*
 * Fills the section request view once it is ready, reading event, user and venue from the
 * TempRepository that is also handed to SimplePresenter.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class SectionRequestPresenter(private val source: TempRepository) : SimplePresenter<SectionRequestContract.View>(source), SectionRequestContract.Presenter {

    override fun viewIsReady() {
        getView()?.setupViews(source.getEvent(), source.getUser(), source.getVenue())
    }
}
