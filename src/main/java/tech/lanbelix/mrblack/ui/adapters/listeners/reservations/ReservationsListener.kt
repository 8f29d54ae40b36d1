/*
 * Declares the click callbacks that reservation list rows send to their host. The base interface
 * holds the callbacks shared by all reservation rows, and each nested interface adds the callbacks
 * for one kind of row. Every nested interface extends the base, so implementing any of them also
 * means implementing all ten base callbacks. One host class can implement several nested
 * interfaces at once and still has only one copy of each base callback.
 */
package tech.lanbelix.mrblack.ui.adapters.listeners.reservations

import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface ReservationsListener : AdapterListener {
    fun onMinClick(reservationUi: ReservationUi)
    fun onMoreClick(reservationUi: ReservationUi)
    /**
     * The time comes as a string next to the reservation, so the handler gets the tapped value as
     * it was shown.
     */
    fun onTimeClick(reservationUi: ReservationUi, time: String)
    fun onUserImageClick(id: Long, userInfoUi: ReservationUi.UserInfoUi)
    fun onUserInfoClick(reservationUi: ReservationUi)
    fun onExpandClick(sectionUi: ReservationUi.SectionUi)
    fun onGroupsExpandClick(sectionUi: ReservationUi.SectionUi)
    fun onNoteClick(note: InternalNoteTO)
    /**
     * The checks list is passed apart from the reservation, so the handler works on exactly the
     * list given here.
     */
    fun onLiveClick(reservationUi: ReservationUi, checks: List<ReservationUi.CheckUi>)
    fun onArriveClick(reservationUi: ReservationUi)

    interface LayoutListener : ReservationsListener {
        fun onLayoutClick(layoutUi: ReservationUi.LayoutUi)
    }

    interface CheckListener : ReservationsListener {
        fun onCheckClick(reservationUi: ReservationUi, checkUi: ReservationUi.CheckUi)
        fun onCheckInfoClick(checkUi: ReservationUi.CheckUi)
    }

    interface TicketsListener : ReservationsListener {
        fun onQrClick(qrCode: String)
        fun onRedeemClick(ticketUi: ReservationUi.TicketUi)
    }

    interface PendingListener : ReservationsListener {
        fun onCancelClick(pendingUi: ReservationUi.PendingUi)
        fun onApproveClick(pendingUi: ReservationUi.PendingUi)
    }

    interface SeatedListener : ReservationsListener {
        fun onDetailsExpand(seatedUi: ReservationUi.SeatedUi)
        /**
         * Takes two ids rather than a model, so the handler has only the table id and its combined
         * id to act on.
         */
        fun onAttachedTableMenuClick(tableId: Long, combinedId: Long)
    }

    interface EodListener : ReservationsListener {
        fun onRefreshPos()
    }

    interface ShortcutListener : ReservationsListener {
        fun onRequestPaymentClick(reservationUi: ReservationUi)
        fun onMessagesClick(reservationUi: ReservationUi)
        fun onAssignStaffClick(reservationUi: ReservationUi)
        fun onAssignTableClick(reservationUi: ReservationUi)
        fun onAssignLeadClick(reservationUi: ReservationUi)
    }

    interface DepositsListener : ReservationsListener {
        fun onDepositMenuClick(reservationUi: ReservationUi, depositId: Long)
    }
}
