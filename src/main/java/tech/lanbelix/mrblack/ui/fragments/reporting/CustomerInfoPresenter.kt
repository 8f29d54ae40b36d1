/*
 * Reads rolesHelper and venue from the shared repository and passes them together to the view in
 * viewIsReady. The call is skipped if no view is attached.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class CustomerInfoPresenter(private val source: TempRepository) :
    SimplePresenter<CustomerInfoContract.View>(source), CustomerInfoContract.Presenter {
    override fun viewIsReady() {
        getView()?.setupViews(source.rolesHelper, source.venue)
    }
}
