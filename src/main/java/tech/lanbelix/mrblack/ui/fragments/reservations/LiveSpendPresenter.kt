/*
 * Derives a currency string from the repository's venue through the currency extension and sends
 * it to the view once it is ready.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import tech.lanbelix.mrblack.extension.currency
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class LiveSpendPresenter(private val source: TempRepository) :
        SimplePresenter<LiveSpendContract.View>(source), LiveSpendContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.venue.currency())
    }
}
