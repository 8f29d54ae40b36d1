/*
 * Declares the contract for the main reservations screen. The Presenter receives taps, query text,
 * tab and switch changes, fragment results and scanned text. It answers through View methods that
 * redraw lists and layouts, toggle the control bar, open dialogs or push other fragments. Many
 * View calls also take a Bundle or a currency string alongside the model they show. Calls about
 * one reservation identify it in several forms: a ReservationUi, a ReservationInfo, or a Long id
 * that is nullable in some methods, such as addInternalNote and showRequestPayment.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import android.os.Bundle
import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TableWithSeating
import tech.lanbelix.mrblack.domain.TablesMinimumsTO
import tech.lanbelix.mrblack.domain.VisitorInfo
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.CustomerInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.ImageWithTitle
import tech.lanbelix.mrblack.domain.models.LayoutItemTO
import tech.lanbelix.mrblack.domain.models.LayoutTO
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO
import tech.lanbelix.mrblack.domain.models.StaffAssignment
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.ticketing.EventTicketItemTO
import tech.lanbelix.mrblack.domain.models.wrappers.GuestList
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEventView
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperMenu
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperReservations
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResosTabsCounters
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView
import tech.lanbelix.mrblack.ui.fragments.venue.SnapshotFragment
import tech.lanbelix.mrblack.ui.widgets.ResoControlBarView

interface ReservationsContract {

    interface View : NetworkView {

        fun setupViews(wrapper: WrapperReservations)

        fun updateSelectedLayout(resosUi: List<ReservationUi>, currencySymbol: String)

        fun backToSnapshot()

        fun setupEventInfo(event: WrapperEventView)

        fun setupTabsCounters(wrapper: WrapperResosTabsCounters)

        fun closeQrDialog()

        fun setControlBarParams(params: ResoControlBarView.Params)

        fun startQrScanner()

        /**
         * Shares its parameters with updateSelectedLayout: both receive a list of reservations and
         * a currency string rather than a Venue.
         */
        fun showLayoutSelectedViews(resosUi: List<ReservationUi>, currency: String)

        fun showControlBar(show: Boolean)

        /**
         * Receives the tab id, the map selection and a permission flag in one call, so button
         * visibility can be settled from all three at once.
         */
        fun showControlBarButtons(
            tabId: Int,
            mapSelected: Boolean,
            permissionDepending: Boolean,
        )

        /**
         * The date arrives as a string, so any formatting must happen before this call.
         */
        fun showEmptyHint(date: String)

        fun openView(fragment: Fragment)

        /**
         * Unlike openView, which accepts any Fragment, this method takes only a SnapshotFragment.
         */
        fun showHomeView(fragment: SnapshotFragment)

        /**
         * Receives the current time string together with its reservation. newTimeSelected takes
         * the same pair back in reverse order, with the reservation first.
         */
        fun showTimePicker(time: String, reservationUi: ReservationUi)

        fun showGuestTabs(show: Boolean)

        fun showResoDetails(reservationInfo: ReservationInfo)

        fun showCommunications(reservationInfo: ReservationInfo)

        fun showRejectFragment(reservationInfo: ReservationInfo, rolesHelper: RolesHelper, currency: String)

        fun showApprovePendingDialog(pendingUi: ReservationUi.PendingUi)

        fun showConfirmMinimums(reservationInfo: ReservationInfo, apiKey: String, currencySymbol: String)

        /**
         * tableId is nullable, so implementations must handle a staff list with no table id.
         */
        fun showAvailableStaff(tableId: Long?, staff: List<StaffAssignment>)

        /**
         * A null guestList must be accepted.
         */
        fun setupGuestList(guestList: GuestList?)

        fun selectReso(reservationUi: ReservationUi)

        fun selectTab(tabId: Int)

        fun showArriveClicker(reservationInfo: ReservationInfo)

        /**
         * Rows arrive grouped: each SectionUi key maps to its reservations, passed together with a
         * BottleServiceTypeEnum.
         */
        fun updateRecyclerData(
            map: Map<ReservationUi.SectionUi, List<ReservationUi>>,
            type: BottleServiceTypeEnum,
        )

        /**
         * Both values may be null, and updateSectionMin accepts the same nullable pair, so an
         * edited value can travel back without a type change.
         */
        fun showSectionMinEditDialog(sectionId: Long?, minSpend: Int?)

        fun showCheckInfo(venue: Venue, ticketTO: OmnivoreTicketTO)

        fun showFailedCheckedIn(format: String)

        fun showConfirmCheckInDialog(ticket: EventTicketItemTO)

        /**
         * Receives a LayoutUi, the same type that the presenter's onLayoutClick and
         * getLayoutForLoad take.
         */
        fun showLayout(layoutUi: ReservationUi.LayoutUi)

        /**
         * Requires a non-null reservation id, unlike several other id parameters here, plus a list
         * of OmnivoreTicketTO.
         */
        fun showLiveFragment(
            resoId: Long,
            posTickets: List<OmnivoreTicketTO>,
        )

        fun chooseTable(
            bundle: Bundle,
            type: BottleServiceTypeEnum,
            tableModel: TableWithSeating,
            isTable: Boolean,
        )

        fun loadLayout(
            layoutTO: LayoutTO,
            seatingList: List<TableWithSeating>,
            currencySymbol: String,
        )

        fun showAssignReservationFragment(tableInfo: TableInfo, bundle: Bundle)

        /**
         * Takes the same table id and combined id that onAttachedTableMenuClick receives, plus an
         * event id, a date string and a Bundle.
         */
        fun showAttacedTableMenu(
            eventId: Long,
            eventDate: String,
            tableId: Long,
            combinedId: Long,
            bundle: Bundle,
        )

        fun showLiveSpendDialog(reservationInfo: ReservationInfo)

        fun showTicketCheckIn(ticket: EventTicketItemTO)

        /**
         * resoId and minSpend are both nullable, so this must work when either one is missing.
         */
        fun showRequestPayment(
            visitorInfo: VisitorInfo,
            resoId: Long?,
            minSpend: Int?,
        )

        fun showPrepaymentRequestCancelDialog(
            reservationInfo: ReservationInfo,
            prepaymentRequest: PrepaymentRequestTO,
        )

        /**
         * eventOwner is passed as its own flag together with the deposit and the reservation.
         */
        fun showDepositMenu(
            reservationInfo: ReservationInfo,
            deposit: PrepaymentRequestTO,
            eventOwner: Boolean,
        )

        fun showCustomerFragment(resoId: Long)

        fun reloadActivity()

        fun showTicketCancelledDialog(title: String, message: String)

        fun showEventDetails(eventInfo: EventInfo)

        fun showCustomerInfo(customerInfo: CustomerInfo, currencySymbol: String)

        fun showMyAssignments()

        fun showResoMenu(wrapper: WrapperMenu, bundle: Bundle)

        /**
         * Takes a resource id, not text.
         */
        fun showCustomToast(resId: Int)

        fun showEditNoteDialog(internalNote: InternalNoteTO)

        /**
         * Receives a key string to remove; the implementing view decides which store it is removed
         * from.
         */
        fun removeKey(key: String)

        fun setToolbarTitle()

        fun showEditMinimumDialog(
            reservationUi: ReservationUi,
            tableModel: TableWithSeating,
            reservationInfo: ReservationInfo,
            currency: String,
        )

        fun closeBottomSheet()

        fun showSliderFragment(images: List<ImageWithTitle>, bundle: Bundle)
    }

    interface Presenter : BasePresenter<View> {

        fun onHomeClick()

        fun onCreateResoClick()

        fun onQueryChanged(query: String)

        fun onArriveClick(resoUi: ReservationUi)

        fun onLayoutClick(layoutUi: ReservationUi.LayoutUi)

        fun getLayoutForLoad(layoutUi: ReservationUi.LayoutUi)

        fun clearSelectedTable()

        fun onLayoutItemClick(layoutItemTO: LayoutItemTO)

        fun onGuestBarLockClick()

        fun updateSectionMin(sectionId: Long?, sectionMin: Int?)

        fun onRequestPaymentClick(resoUi: ReservationUi)

        fun onEventClick()

        /**
         * bundle may be null, so every requestKey branch must cope with a missing result.
         */
        fun handleFragmentResult(requestKey: String, bundle: Bundle?)

        fun parseMessage(text: String)

        fun onRedeemClick(ticketUi: ReservationUi.TicketUi)

        /**
         * onRedeemClick takes a list item, while this method takes an EventTicketItemTO, the same
         * type the view's check-in dialogs receive.
         */
        fun redeemTicket(ticket: EventTicketItemTO)

        fun onUserImageClick(resoId: Long, userInfoUi: ReservationUi.UserInfoUi)

        fun updateTableMinimum(tablesMinimums: TablesMinimumsTO)

        /**
         * The default is a function call, so each refresh() made without an argument evaluates
         * getProgressId() again at the call site. In Kotlin, overriding methods inherit this
         * default but may not restate it.
         */
        fun refresh(progressId: Int = tech.lanbelix.mrblack.extension.getProgressId())

        /**
         * liveSpend may be null.
         */
        fun updateLiveSpend(resoId: Long, liveSpend: Int?)

        fun newTimeSelected(reservationUi: ReservationUi, time: String)

        fun onAssignStaffClick(reservationUi: ReservationUi)

        fun onAssignTableClick(reservationUi: ReservationUi)

        fun onCheckMenuClick(resoUi: ReservationUi, checkUi: ReservationUi.CheckUi)

        /**
         * The deposit is named only by id here, whereas showDepositMenu receives the full
         * PrepaymentRequestTO.
         */
        fun onDepositMenuClick(reso: ReservationUi, depositId: Long)

        fun onAttachedTableMenuClick(tableId: Long, combinedId: Long)

        fun onAppoveWithoutPayment(pendingUi: ReservationUi.PendingUi)

        /**
         * resoId may be null here, unlike in updateLiveSpend.
         */
        fun updatePrepaymentRequest(resoId: Long?, prepaymentCancelled: PrepaymentRequestTO)

        fun onLiveClick(
            reso: ReservationUi,
            checks: List<ReservationUi.CheckUi>,
        )

        fun onUserInfoClick(reso: ReservationUi)

        fun onTimeClick(resoUi: ReservationUi, time: String)

        fun onMinClick(reso: ReservationUi)

        fun onApproveClick(resoUi: ReservationUi.PendingUi)

        fun onCancelClick(pendingUi: ReservationUi.PendingUi)

        /**
         * The approved switcher reports an Int type, whereas onTypeClick reports a
         * BottleServiceTypeEnum.
         */
        fun onApprovedSwitcherClick(type: Int)

        fun onPendingSwitch(inReview: Boolean)

        fun onTypeClick(type: BottleServiceTypeEnum)

        fun onGuestSelected(selected: Boolean)

        fun onApprovedSelected(sort: Boolean)

        /**
         * Reports the button id as an Int; selectTab and showControlBarButtons also take tab ids
         * as Int.
         */
        fun onTabClick(buttonId: Int)

        fun onPendingSelected(sort: Boolean)

        fun onDetailsExpand(seatedUi: ReservationUi.SeatedUi)

        fun onSectionClick(sectionUi: ReservationUi.SectionUi)

        fun onMapClick(selected: Boolean)

        fun onMoreClick(reservationUi: ReservationUi)

        /**
         * Takes both the full ReservationInfo and a ReservationUi in one call.
         */
        fun updateReservationInfo(resoInfo: ReservationInfo, resoUi: ReservationUi)

        /**
         * Note handling is split across onNoteClick, updateInternalNote, deleteInternalNote and
         * addInternalNote. Only addInternalNote lacks an InternalNoteTO; it takes the note text
         * and a nullable reservation id instead.
         */
        fun onNoteClick(internalNote: InternalNoteTO)

        fun updateInternalNote(internalNote: InternalNoteTO, note: String)

        fun onMessagesClick(resoUi: ReservationUi)

        fun deleteInternalNote(internalNote: InternalNoteTO)

        fun addInternalNote(note: String, resoId: Long?)
    }
}
