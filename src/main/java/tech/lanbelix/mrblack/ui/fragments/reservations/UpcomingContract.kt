/*
 * Declares the contract for the upcoming reservations screen. The presenter feeds the view a
 * sectioned reservation map, menus, role and currency setup, toasts, dialogs and detail or
 * fragment navigation. The view forwards fragment results, pending cancellations, section
 * expansion, the chosen upcoming type and search text.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import android.os.Bundle

import androidx.fragment.app.Fragment

import java.util.LinkedHashMap

import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperMenu
import tech.lanbelix.mrblack.enums.UpcomingEnum
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface UpcomingContract {

    interface View : NetworkView {
        fun setupMoreMenu(wrapper: WrapperMenu)
        /**
         * A LinkedHashMap keeps insertion order, so sections are shown in the order the presenter
         * adds them, each with its own reservations.
         */
        fun updateAdapter(mapReso: LinkedHashMap<ReservationUi.SectionUi, List<ReservationUi>>)
        fun setupViews(rolesHelper: RolesHelper, venueRoles: List<VenueRole>, currency: String)
        fun selectLastSavedTab()
        fun showToast(strResId: Int)
        fun showResoDetails(resoId: Long)
        /**
         * Both arguments are nullable, so the view must handle a missing reservation or prepayment
         * request.
         */
        fun showPrepaymentRequestCancelDialog(reservationInfo: ReservationInfo?, prepaymentRequest: PrepaymentRequestTO?)

        fun showConfirmMinimums(reservationInfo: ReservationInfo)
        fun showView(fragment: Fragment)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Receives a child fragment's result bundle together with the request key it was sent
         * under.
         */
        fun handleFragmentResult(requestKey: String, result: Bundle)
        fun onCancelPending(pendingUi: ReservationUi.PendingUi)
        fun onExpandClick(uiModel: ReservationUi.SectionUi)
        fun setUpcomingType(upcomingEnum: UpcomingEnum)
        fun setSearchText(search: String)
    }
}
