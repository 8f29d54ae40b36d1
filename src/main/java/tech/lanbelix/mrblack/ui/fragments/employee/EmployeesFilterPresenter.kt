/*
 * Passes the repository to SimplePresenter and, once the view is ready, gives the repository's
 * current venue to setupViews.
 */
package tech.lanbelix.mrblack.ui.fragments.employee

import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.EmployeeRepository

class EmployeesFilterPresenter(private val source: EmployeeRepository) : SimplePresenter<EmployeesFilterContract.View>(source), EmployeesFilterContract.Presenter {

    override fun viewIsReady() {
        view?.setupViews(source.venue)
    }
}
