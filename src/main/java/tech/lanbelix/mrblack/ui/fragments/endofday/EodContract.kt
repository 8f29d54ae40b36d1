/*
 * Declares the two sides of a model-view-presenter pair for the Eod screen. View lists what the
 * presenter can ask the screen to show, and Presenter lists the user actions and data updates the
 * screen forwards back. Presenter extends BasePresenter with this View as its type, so the view it
 * drives is typed to these calls. Many presenter methods take a ReservationUi row and have a
 * matching view method that opens a dialog, menu or fragment, but the contract itself fixes no
 * order of calls.
 */
package tech.lanbelix.mrblack.ui.fragments.endofday

import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TablesMinimumsTO
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.CustomerInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.ImageWithTitle
import tech.lanbelix.mrblack.domain.models.MiscSaleTO
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO
import tech.lanbelix.mrblack.domain.models.eod.PopupUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperViewEod
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface EodContract {
    /**
     * Extends NetworkView, so any screen implementing this must also provide every member
     * NetworkView declares.
     */
    interface View : NetworkView {
        fun showEditMinimumDialog(reservationUi: ReservationUi, reservationInfo: ReservationInfo)
        /**
         * Rows come grouped by section.
         */
        fun setupAdapterByPosition(
            dataset: Map<ReservationUi.SectionUi, List<ReservationUi>>,
            type: BottleServiceTypeEnum
        )
        fun setData(wrapperViewEod: WrapperViewEod)
        fun showTimePicker(resoUi: ReservationUi, time: String)
        /**
         * Both arguments are nullable, so an implementation must be able to open the menu with no
         * reservation id, no ticket, or neither.
         */
        fun showCheckMenu(resoId: Long?, omnivoreTicketTO: OmnivoreTicketTO?)
        fun showCheckInfo(venue: Venue, checkInfo: OmnivoreTicketTO?)
        /**
         * The sale is nullable, so the dialog must also open when no MiscSaleTO is given.
         */
        fun showEditTotalDialog(miscSaleTO: MiscSaleTO?)
        fun showEodResosMenu(eventInfo: EventInfo, reservationInfo: ReservationInfo, isEventOwner: Boolean)
        fun showEditNoteDialog(noteTO: InternalNoteTO)
        fun showReservationInfoFragment(resoInfo: ReservationInfo)
        fun showCheckListFragment(id: Long, posTickets: List<OmnivoreTicketTO>)
        /**
         * Takes an Int resource id rather than text, so callers pass a string resource reference.
         */
        fun showToast(resId: Int)
        fun showCustomerInfo(info: CustomerInfo)
        fun showCustomerFragment(reservationId: Long)
        fun showSliderFragment(list: List<ImageWithTitle>)
        /**
         * The id here is a String, unlike the Long ids taken by the other show methods, and comes
         * with a Boolean eod flag.
         */
        fun showNetSalesMenu(id: String, eod: Boolean)
        fun getName(): String
    }

    /**
     * The screen reports its events through these methods, and the presenter answers through the
     * View type bound by BasePresenter.
     */
    interface Presenter : BasePresenter<View> {
        fun updateReservationInfo(reservationInfo: ReservationInfo)
        fun updateTablesMinimum(tablesMinimumsTO: TablesMinimumsTO)
        fun setTabPosition(position: Int)
        fun updateInternalNote(internalNoteTO: InternalNoteTO, newMessage: String)
        fun refreshData()
        fun refreshPos()
        fun minimumAction(reservationUi: ReservationUi)
        fun timeAction(reservationUi: ReservationUi, time: String)
        fun updateResoTime(reservationUi: ReservationUi, time: String)
        fun checkInfoAction(checkUi: ReservationUi.CheckUi)
        /**
         * Accepts a null ticket, so implementations must handle being called without a check.
         */
        fun onCheckReady(checkInfo: OmnivoreTicketTO?)
        fun editTotalAction(miscSaleId: String)
        fun moreAction(reservationUi: ReservationUi)
        fun noteAction(noteTO: InternalNoteTO)
        fun deleteInternalNote(internalNoteTO: InternalNoteTO)
        fun userImageAction(id: Long, userInfoUi: ReservationUi.UserInfoUi)
        fun liveAction(reservationUi: ReservationUi, checks: List<ReservationUi.CheckUi>)
        fun userInfoAction(reservationUi: ReservationUi)
        /**
         * The sale is nullable here as well, so implementations must handle a null argument.
         */
        fun putMiscSales(miscSaleTO: MiscSaleTO?)
        fun filterData(dataset: List<Int>, popup: PopupUi)
        fun searchData(text: String)
        fun getMainScreenName(): String
        /**
         * The reservation id and the check id may both be null.
         */
        fun detachCheck(id: Long?, checkId: String?)
    }
}
