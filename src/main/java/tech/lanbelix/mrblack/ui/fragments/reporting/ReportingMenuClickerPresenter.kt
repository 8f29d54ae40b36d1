/*
 * When viewIsReady runs, sends the repository's venue to the attached view. If getView() returns
 * null, nothing is set up.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class ReportingMenuClickerPresenter(private val source: TempRepository) :
        SimplePresenter<ReportingMenuClickerContract.View>(source), ReportingMenuClickerContract.Presenter {

    override fun viewIsReady() {
        getView()?.setupViews(source.venue)
    }
}
