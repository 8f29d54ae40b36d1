/*
 * Declares the MVP pair for the employees screen, where the presenter handles search, page
 * switches, fragment results and promoter updates or deletions.
 */
package tech.lanbelix.mrblack.ui.fragments.employee

import android.os.Bundle

import androidx.fragment.app.Fragment

import tech.lanbelix.mrblack.domain.models.employee.Employee
import tech.lanbelix.mrblack.domain.models.wrappers.fragments.employee.WrapperEmployees
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface EmployeesContract {

    interface View : NetworkView {

        fun setupViews(wrapper: WrapperEmployees)

        fun fillViewPager(wrapper: WrapperEmployees)

        /**
         * The presenter builds the fragment and the view only displays it.
         */
        fun openView(fragment: Fragment)

        fun showPromoMenu(promoter: Employee.PromoterUi)
    }

    interface Presenter : BasePresenter<View> {

        fun getMainScreenName(): String

        /**
         * Takes a result bundle passed back from another screen.
         */
        fun handleFragmentResult(bundle: Bundle)

        fun onSearchChanged(query: String)

        fun onPageChanged(position: Int)

        fun onDeletePromoter(promoter: Employee.PromoterUi)

        fun onUpdatePromoter(promoter: Employee.PromoterUi)
    }
}
