/*
 * Gathers rolesHelper, venue and user from the repository and passes them, in that order, to the
 * view's setupViews inside viewIsReady.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository

class CustomersPresenter(private val source: TempRepository) :
    SimplePresenter<CustomersContract.View>(source),
    CustomersContract.Presenter {

    override fun viewIsReady() {
        getView()?.setupViews(source.rolesHelper, source.venue, source.user)
    }
}
