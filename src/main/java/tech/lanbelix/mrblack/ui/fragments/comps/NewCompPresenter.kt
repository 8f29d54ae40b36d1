/*
 * Presenter for nomenclature picking that hands the repository's venue to the attached view when
 * it reports ready.
 */
package tech.lanbelix.mrblack.ui.fragments.comps

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class NewCompPresenter(
    private val source: TempRepository
) : SimplePresenter<NewCompContract.View>(source), NewCompContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.venue)
    }

}
