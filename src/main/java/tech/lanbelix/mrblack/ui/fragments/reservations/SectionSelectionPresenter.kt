/*
 * Once the view reports it is ready, the presenter gives it the currency taken from the
 * repository's current venue, which the view uses to set itself up.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.extension.currency
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class SectionSelectionPresenter(private val source: TempRepository) : SimplePresenter<SectionSelectionContract.View>(source), SectionSelectionContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.venue.currency())
    }

}
