/*
 * Pulls rolesHelper, user and venue from the shared repository in viewIsReady and hands them to
 * the view. The safe call skips this when no view exists.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class ReportingMenuPromotersPresenter(private val source: TempRepository) :
        SimplePresenter<ReportingMenuPromotersContract.View>(source), ReportingMenuPromotersContract.Presenter {

    override fun viewIsReady() {
        getView()?.setupViews(source.rolesHelper, source.user, source.venue)
    }
}
