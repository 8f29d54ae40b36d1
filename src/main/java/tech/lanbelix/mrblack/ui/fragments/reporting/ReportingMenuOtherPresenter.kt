/*
 * In viewIsReady, reads rolesHelper, user and venue from the repository and forwards them in the
 * order setupViews declares. Nothing happens if no view is attached.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class ReportingMenuOtherPresenter(private val source: TempRepository) :
        SimplePresenter<ReportingMenuOtherContract.View>(source), ReportingMenuOtherContract.Presenter {

    override fun viewIsReady() {
        getView()?.setupViews(source.rolesHelper, source.user, source.venue)
    }
}
