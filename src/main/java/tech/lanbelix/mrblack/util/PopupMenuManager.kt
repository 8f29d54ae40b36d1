/*
 * Builds the context popup menus for reservations, sections, tables, deposits, net sales and
 * checks. It picks which items to add from the reservation or table state and the user's roles.
 * Role flags are read from RolesHelper once at construction, then combined on each call with
 * per-call flags such as event ownership carried in the WrapperMenu types. Each public builder
 * creates a fresh menu, hands it to private setup helpers chosen by status, and returns it,
 * sometimes paired with a nullable integer. The helpers only append items, so the order of calls
 * sets the order of items.
 */
package tech.lanbelix.mrblack.util

import android.os.Bundle
import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.Constants
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableWithSeating
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.domain.models.VenueRole
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperMenu
import tech.lanbelix.mrblack.enums.DateFormatEnum
import tech.lanbelix.mrblack.enums.PrepaymentRequestStatusEnum
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.ui.fragments.menu.CheckPopupMenu
import tech.lanbelix.mrblack.ui.fragments.menu.DepositPopupMenu
import tech.lanbelix.mrblack.ui.fragments.menu.MiscSalesPopupMenu
import tech.lanbelix.mrblack.ui.fragments.menu.ReservationsPopupMenu
import tech.lanbelix.mrblack.ui.fragments.menu.SeatingEmptyTablePopupMenu
import tech.lanbelix.mrblack.ui.fragments.menu.SectionPopupMenu

/**
 * classSimpleName is passed to many item builders and is also compared with "UpcomingFragment" for
 * completed reservations. venueRoles is used only to compute managerUser.
 */
class PopupMenuManager(
    private val rolesHelper: RolesHelper,
    venueRoles: List<VenueRole> = ArrayList(),
    private val classSimpleName: String
) {

    /**
     * These flags are evaluated once, when the manager is constructed. A role change after that is
     * not reflected until a new PopupMenuManager is created.
     */
    private val canModifyAllResos = rolesHelper.canViewAndModifyAllReservations()
    private val canViewEverything = rolesHelper.canViewEverything()
    private val viewOnlyRoles = rolesHelper.isViewOnlyRoles()
    /**
     * managerUser depends on the venueRoles given at construction. approvedMenu instead checks
     * manager status against wrapper.preferredRoles on each call.
     */
    private val managerUser = rolesHelper.isManagerUser(venueRoles)

    /**
     * A REJECTED reservation gets the rejection menu. Every other status, whatever it is, gets the
     * pending menu.
     */
    fun pendingMenu(wrapper: WrapperMenu.WrapperPendingMenu): ReservationsPopupMenu {
        val reservationsPopupMenu = ReservationsPopupMenu()
        val reservationInfo = wrapper.reso
        val isEventOwner = wrapper.isEventOwner
        if (reservationInfo.resoStatus == ReservationStatus.REJECTED) {
            setupRejectionMenu(reservationsPopupMenu, reservationInfo, isEventOwner)
        } else {
            setupPendingMenu(reservationsPopupMenu, reservationInfo, isEventOwner)
        }
        return reservationsPopupMenu
    }

    private fun setupRejectionMenu(
        popupMenu: ReservationsPopupMenu,
        reservationInfo: ReservationInfo,
        isEventOwner: Boolean
    ) {
        // Undo-rejection and approve are added only when both canViewLimited and canViewEverything
        // are false, so either limited or view-everything rights hide them.
        if (!rolesHelper.canViewLimited() && !canViewEverything) {
            popupMenu.addCancelRejectionMenuItem(reservationInfo.id)
            popupMenu.addApprovedMenuItem(reservationInfo.id)
        }
        // Event owners get the internal note here, but the timeline is added for managers only.
        if (managerUser || isEventOwner) popupMenu.addInternalNoteMenuItem(reservationInfo.id)
        if (managerUser) {
            popupMenu.addViewTimelineMenuItem(reservationInfo)
        }
    }

    private fun setupPendingMenu(
        reservationsPopupMenu: ReservationsPopupMenu,
        reservationInfo: ReservationInfo,
        isEventOwner: Boolean
    ) {
        // Client-cancelled is added before any role check, so every pending menu has it and it
        // comes first.
        reservationsPopupMenu.addClientCancelledMenuItem(reservationInfo.id)
        if (managerUser) {
            reservationsPopupMenu.addViewTimelineMenuItem(reservationInfo)
            // The lead id is null when the reservation has no lead, and it is passed on as a
            // nullable value.
            reservationsPopupMenu.addAssignLeadMenuItem(
                reservationInfo.id,
                reservationInfo.reservationLead?.id
            )
        }
        if (managerUser || isEventOwner) {
            reservationsPopupMenu.addInternalNoteMenuItem(reservationInfo.id)
        }
        // Request-payment is shown to users with the prepayment view right or to the event owner.
        if (rolesHelper.canViewPrepayment() || isEventOwner) {
            reservationsPopupMenu.addRequestPaymentMenuItem(
                reservationInfo.guestInfo,
                reservationInfo.id,
                reservationInfo.minSpend
            )
        }
    }

    /**
     * Returns the menu and a nullable integer. Status-specific items are added first. Then
     * timeline, live spend, internal note and request-payment are appended, each behind its own
     * check.
     */
    fun approvedMenu(
        wrapper: WrapperMenu.WrapperApprovedMenu,
    ): Pair<ReservationsPopupMenu, Int?> {
        val isEventOwner = wrapper.isEventOwner
        val reservationInfo = wrapper.reservationInfo
        val selectedTabId = wrapper.selectedTabId
        val posConfigured = wrapper.posConfigured
        val preferredRoles = wrapper.preferredRoles
        val isAssigned = wrapper.isAssigned

        // Either event ownership or the all-reservations right counts as moderator. Most status
        // branches also require canViewEverything to be false.
        val isModeratorOrOwnerUser: Boolean = isEventOwner || canModifyAllResos
        val approvedReservationPopupMenu = ReservationsPopupMenu()

        // This stays null for statuses whose branch does not set it. The APPROVED and ARRIVED
        // helpers may set it, and the live-spend block below may overwrite it.
        var deleteReservationMenuId: Int? = null
        when (reservationInfo.resoStatus) {
            ReservationStatus.APPROVED -> {
                deleteReservationMenuId =
                    setupApprovedMenuItems(
                        approvedReservationPopupMenu,
                        reservationInfo,
                        selectedTabId,
                        isModeratorOrOwnerUser
                    )
            }

            ReservationStatus.ARRIVED -> {
                deleteReservationMenuId =
                    setupArrivedMenuItems(
                        approvedReservationPopupMenu,
                        reservationInfo,
                        selectedTabId,
                        isModeratorOrOwnerUser
                    )
            }
            ReservationStatus.CANCELLED -> {
                // For CANCELLED, only a moderator or owner without view-everything rights gets the
                // undo item. Anyone else gets no status item.
                if (isModeratorOrOwnerUser && !canViewEverything) approvedReservationPopupMenu.addUndoCancellationMenuItem(
                    reservationInfo.id
                )
            }

            ReservationStatus.PRE_RELEASED -> {
                setupPreReleasedMenuItems(
                    approvedReservationPopupMenu,
                    wrapper.eventInfo,
                    reservationInfo,
                    selectedTabId,
                    isModeratorOrOwnerUser
                )
            }

            ReservationStatus.RELEASED -> {
                setupReleasedMenuItems(
                    approvedReservationPopupMenu,
                    reservationInfo,
                    selectedTabId,
                    isModeratorOrOwnerUser
                )
            }

            ReservationStatus.COMPLETED -> {
                // COMPLETED reservations get a note item only when classSimpleName equals
                // "UpcomingFragment" exactly. On any other screen they get no status item here.
                if (classSimpleName == "UpcomingFragment") {
                    approvedReservationPopupMenu.addReservationNoteMenuItem(reservationInfo)
                }
            }

            ReservationStatus.NO_SHOW -> {
                if (isModeratorOrOwnerUser && !canViewEverything) {
                    approvedReservationPopupMenu.addAssignMenuItem(
                        reservationInfo.id,
                        selectedTabId,
                        reservationInfo.bottleServiceEnum,
                        classSimpleName,
                    )
                    approvedReservationPopupMenu.addUnapproveMenuItem(reservationInfo.id)
                }
            }

            else -> {}
        }
        // The bundle is built on every call, but only the live-spend items use it.
        val resosTabBundle = getResosTabBundle(selectedTabId)
        if (viewOnlyRoles || rolesHelper.canViewTimeline() || isEventOwner) {
            approvedReservationPopupMenu.addViewTimelineMenuItem(reservationInfo)
        }
        if (!posConfigured) {
            showLiveSpend(
                approvedReservationPopupMenu, reservationInfo,
                (rolesHelper.canEditAndViewLiveSpend() || isEventOwner) && !canViewEverything || isAssigned,
                rolesHelper.canViewLiveSpend() || isEventOwner,
                resosTabBundle
            )
            // When POS is not configured, the second value of the pair becomes 538, whatever the
            // status branch set. For example, a non-moderator viewing an ARRIVED reservation gets
            // null from its helper, and the value ends as 538.
            deleteReservationMenuId = 538
        }
        // Manager status is checked against the wrapper's preferredRoles here, not against the
        // managerUser flag fixed at construction.
        if (rolesHelper.isManagerUser(preferredRoles) || isEventOwner) {
            approvedReservationPopupMenu.addInternalNoteMenuItem(reservationInfo.id)
        }
        // In approvedMenu, request-payment applies only to APPROVED reservations. Identity
        // comparison is enough because each enum constant is a single instance.
        if (ReservationStatus.APPROVED === reservationInfo.resoStatus
            && (rolesHelper.canViewPrepayment() || isEventOwner)
        ) {
            approvedReservationPopupMenu.addRequestPaymentMenuItem(
                reservationInfo.guestInfo,
                reservationInfo.id,
                reservationInfo.minSpend
            )
        }
        return Pair(approvedReservationPopupMenu, deleteReservationMenuId)
    }

    /**
     * The bundle is empty when selectedTabId is null. Otherwise it carries the tab id under
     * "reservationsTabKey".
     */
    private fun getResosTabBundle(selectedTabId: Int?): Bundle {
        return Bundle().apply {
            selectedTabId?.let {
                putInt(
                    "reservationsTabKey",
                    it
                )
            }
        }
    }

    /**
     * The timeline and internal-note items are added together or not at all. Any of timeline
     * rights, limited rights or event ownership is enough.
     */
    fun guestMenu(wrapper: WrapperMenu.WrapperGuestMenu): ReservationsPopupMenu {
        val reservationsPopupMenu = ReservationsPopupMenu()

        val isEventOwner: Boolean = wrapper.isEventOwner
        val reservationInfo: ReservationInfo = wrapper.reservationInfo
        if (rolesHelper.canViewTimeline()
            || rolesHelper.canViewLimited()
            || isEventOwner
        ) {
            reservationsPopupMenu.addViewTimelineMenuItem(reservationInfo)
            reservationsPopupMenu.addInternalNoteMenuItem(reservationInfo.id)
        }
        return reservationsPopupMenu
    }

    /**
     * The open or close item depends on the section's closed flag. The minimum and staff items are
     * always added, so every section menu has three items.
     */
    fun sectionMenu(sectionUi: ReservationUi.SectionUi, eventDate: String): SectionPopupMenu {
        val sectionPopupMenu = SectionPopupMenu()
        if (sectionUi.closed) {
            sectionPopupMenu.addOpenSectionMenuItem(sectionUi.id, eventDate)
        } else {
            sectionPopupMenu.addCloseSectionMenuItem(sectionUi.id, eventDate)
        }
        sectionPopupMenu.addSetSectionMinimumMenuItem(sectionUi.id, sectionUi.minSpend)
        sectionPopupMenu.addAssignStaffMenuItem(sectionUi.id, sectionUi.staff)
        return sectionPopupMenu
    }

    /**
     * Edit permission adds both the enter and view items, with enter first. View permission alone
     * adds only the view item. With neither, nothing is added.
     */
    private fun showLiveSpend(
        popupMenu: ReservationsPopupMenu,
        reservationInfo: ReservationInfo,
        hasEditPermission: Boolean,
        hasViewPermission: Boolean,
        bundle: Bundle?
    ) {
        if (hasEditPermission) {
            popupMenu.addEnterLiveSpendMenuItem()
            popupMenu.addViewLiveSpendMenuItem(
                reservationInfo.id,
                reservationInfo.liveSpend,
                bundle
            )
        } else if (hasViewPermission) {
            popupMenu.addViewLiveSpendMenuItem(
                reservationInfo.id,
                reservationInfo.liveSpend,
                bundle
            )
        }
    }

    /**
     * Moderators without view-everything rights get assign, minimums, client-cancelled and, when a
     * table is known, reassign. Other users who are not view-only get a note item. View-only users
     * get nothing here.
     */
    private fun setupReleasedMenuItems(
        approvedReservationPopupMenu: ReservationsPopupMenu,
        reservationInfo: ReservationInfo,
        selectedTabId: Int?,
        isModeratorOrOwnerUser: Boolean,
    ) {
        if (isModeratorOrOwnerUser && !canViewEverything) {
            approvedReservationPopupMenu.addAssignMenuItem(
                reservationInfo.id,
                selectedTabId,
                reservationInfo.bottleServiceEnum,
                classSimpleName,
            )
            selectMinimumsMenuItems(approvedReservationPopupMenu, reservationInfo)
            approvedReservationPopupMenu.addClientCancelledMenuItem(reservationInfo.id)
            val tableInfo = reservationInfo.tableInfo
            // The !! below depends on these two checks passing for both tableInfo and its id.
            if (isNotNull(tableInfo) && isNotNull(tableInfo?.id)) {
                approvedReservationPopupMenu.addReassignMenuItem(
                    reservationInfo.id,
                    tableInfo!!.id,
                    selectedTabId,
                    reservationInfo.bottleServiceEnum,
                    classSimpleName
                )
            }
        } else if (!viewOnlyRoles) {
            approvedReservationPopupMenu.addReservationNoteMenuItem(reservationInfo)
        }
    }

    /**
     * A moderator without view-everything rights gets the complete item. Other users who are not
     * view-only get a note item. View-only users get nothing.
     */
    private fun setupPreReleasedMenuItems(
        approvedReservationPopupMenu: ReservationsPopupMenu,
        eventInfo: EventInfo,
        reservationInfo: ReservationInfo,
        selectedTabId: Int?,
        isModeratorOrOwnerUser: Boolean,
    ) {
        if (isModeratorOrOwnerUser && !canViewEverything) {
            approvedReservationPopupMenu.addCompleteMenuItem(
                eventInfo,
                reservationInfo,
                selectedTabId
            )
        } else if (!viewOnlyRoles) {
            approvedReservationPopupMenu.addReservationNoteMenuItem(reservationInfo)
        }
    }

    /**
     * Returns 823 only in the moderator branch and null in every other case.
     */
    private fun setupArrivedMenuItems(
        approvedReservationPopupMenu: ReservationsPopupMenu,
        reservationInfo: ReservationInfo,
        selectedTabId: Int?,
        isModeratorOrOwnerUser: Boolean,
    ): Int? {
        var deleteReservationMenuId: Int? = null
        if (isModeratorOrOwnerUser && !canViewEverything) {
            approvedReservationPopupMenu.addClientCancelledMenuItem(reservationInfo.id)
            val tableInfo = reservationInfo.tableInfo
            if (isNotNull(tableInfo) && isNotNull(tableInfo?.id)) {
                approvedReservationPopupMenu.addReassignMenuItem(
                    reservationInfo.id,
                    tableInfo!!.id,
                    selectedTabId,
                    reservationInfo.bottleServiceEnum,
                    classSimpleName,
                )
                // Unassign is offered only when a table with an id is attached, since only then is
                // there something to unassign.
                approvedReservationPopupMenu.addUnassignMenuItem(reservationInfo.id)
            }
            selectMinimumsMenuItems(approvedReservationPopupMenu, reservationInfo)
            deleteReservationMenuId = 823
        } else if (!viewOnlyRoles) {
            approvedReservationPopupMenu.addReservationNoteMenuItem(reservationInfo)
        }
        return deleteReservationMenuId
    }

    /**
     * Both moderator branches return 823, so the table check only decides which items are added,
     * not the returned value.
     */
    private fun setupApprovedMenuItems(
        approvedReservationPopupMenu: ReservationsPopupMenu,
        reservationInfo: ReservationInfo,
        selectedTabId: Int?,
        isModeratorOrOwnerUser: Boolean,
    ): Int? {
        var deleteReservationMenuId: Int? = null
        if (isModeratorOrOwnerUser && !canViewEverything) {
            val tableInfo = reservationInfo.tableInfo
            deleteReservationMenuId = if (isNull(tableInfo) || isNull(tableInfo?.id)) {
                setupMenuItemsForUnassignedReso(
                    approvedReservationPopupMenu,
                    reservationInfo,
                    selectedTabId
                )
                823
            } else {
                setupMenuItemsForAssignedReso(
                    approvedReservationPopupMenu,
                    reservationInfo,
                    selectedTabId
                )
                823
            }
        } else if (!viewOnlyRoles) {
            // Users who are not moderators and not view-only get client-cancelled and a note.
            // View-only users get no approved-status items.
            approvedReservationPopupMenu.addClientCancelledMenuItem(reservationInfo.id)
            approvedReservationPopupMenu.addReservationNoteMenuItem(reservationInfo)
        }
        return deleteReservationMenuId
    }

    /**
     * A null or empty signatures list adds confirm-minimums. Otherwise confirm-another-minimum is
     * added.
     */
    private fun selectMinimumsMenuItems(
        menu: ReservationsPopupMenu,
        reservationInfo: ReservationInfo,
    ) {
        val isSignaturesEmpty = reservationInfo.signatures.isNullOrEmpty()
        if (isSignaturesEmpty) {
            menu.addConfirmMinimumsMenuItem(reservationInfo)
        } else {
            menu.addConfirmAnotherMinMenuItem(reservationInfo)
        }
    }

    /**
     * Without a table, assign, unapprove and no-show are offered in addition to client-cancelled
     * and minimums.
     */
    private fun setupMenuItemsForUnassignedReso(
        approvedReservationPopupMenu: ReservationsPopupMenu,
        reservationInfo: ReservationInfo,
        selectedTabId: Int?,
    ) {
        approvedReservationPopupMenu.addClientCancelledMenuItem(reservationInfo.id)
        approvedReservationPopupMenu.addAssignMenuItem(
            reservationInfo.id,
            selectedTabId,
            reservationInfo.bottleServiceEnum,
            classSimpleName,
        )
        approvedReservationPopupMenu.addUnapproveMenuItem(reservationInfo.id)
        approvedReservationPopupMenu.addNoShowMenuItem(reservationInfo.id)
        selectMinimumsMenuItems(approvedReservationPopupMenu, reservationInfo)
    }

    private fun setupMenuItemsForAssignedReso(
        approvedReservationPopupMenu: ReservationsPopupMenu,
        reservationInfo: ReservationInfo,
        selectedTabId: Int?,
    ) {
        approvedReservationPopupMenu.addClientCancelledMenuItem(reservationInfo.id)
        // Requires tableInfo and its id to be non-null. setupApprovedMenuItems calls this only
        // after its null checks on both fail to trigger.
        approvedReservationPopupMenu.addReassignMenuItem(
            reservationInfo.id,
            reservationInfo.tableInfo!!.id,
            selectedTabId,
            reservationInfo.bottleServiceEnum,
            classSimpleName,
        )
        approvedReservationPopupMenu.addUnassignMenuItem(reservationInfo.id)
        selectMinimumsMenuItems(approvedReservationPopupMenu, reservationInfo)
    }

    /**
     * Holds only the detach item. Note that combinedTableId is passed before tableId.
     */
    fun attachedTableMenu(
        tableId: Long,
        combinedTableId: Long,
        eventId: Long,
        eventDate: String
    ): SeatingEmptyTablePopupMenu {
        val seatingEmptyTablePopupMenu = SeatingEmptyTablePopupMenu()
        seatingEmptyTablePopupMenu.addDetachTableMenuItem(
            combinedTableId,
            tableId,
            eventId,
            eventDate
        )
        return seatingEmptyTablePopupMenu
    }

    /**
     * When tableModel or its tableInfo is null, the menu is empty and the value is null. A closed
     * table with an id gets only the open item and null. Otherwise the value is 363.
     */
    fun emptyTableMenu(
        eventInfo: EventInfo,
        tableModel: TableWithSeating?,
        selectedTabId: Int
    ): Pair<SeatingEmptyTablePopupMenu, Int?> {
        val popupMenu = SeatingEmptyTablePopupMenu()
        var deleteReservationMenuId: Int? = null
        val tableInfo = tableModel?.tableInfo

        if (tableModel != null && tableInfo != null) {
            // A closed table whose id check fails goes to the else branch instead, and gets
            // new-reservation, assign and edit-minimums with the value 363.
            if (tableInfo.isClosed && isNotNull(tableInfo.id)) {
                popupMenu.addOpenTableMenuItem(
                    tableInfo.id.toLong(),
                    eventInfo.getCurrentDate(DateFormatEnum.SERVER)
                )
            } else {
                popupMenu.addNewReservationMenuItem(tableInfo, classSimpleName)
                popupMenu.addAssignReservationMenuItem(tableInfo)
                // Close, seated mark, combine and staff all need the table id, so they are skipped
                // when the id check fails.
                if (isNotNull(tableInfo.id)) {
                    popupMenu.addCloseTableMenuItem(
                        tableInfo.id.toLong(),
                        eventInfo.getCurrentDate(DateFormatEnum.SERVER)
                    )
                    popupMenu.addSeatedMark(tableInfo.isFree, tableInfo.id.toLong())
                    combineTables(popupMenu, tableModel, selectedTabId)
                    // A null staff list becomes empty before being copied into a new ArrayList.
                    popupMenu.addAssignStaffMenuItem(
                        tableInfo.id.toLong(),
                        ArrayList(tableModel.staff ?: emptyList())
                    )
                }
                popupMenu.addEditTableMinimumsMenuItem(tableModel)
                deleteReservationMenuId = 363
            }
        }
        return Pair(popupMenu, deleteReservationMenuId)
    }

    private fun combineTables(
        emptyTablePopupMenu: SeatingEmptyTablePopupMenu,
        tableModel: TableWithSeating,
        selectedTabId: Int
    ) {
        // The combine item is added only when attachedTables passes the isNotNull check.
        if (isNotNull(tableModel.attachedTables)) {
            emptyTablePopupMenu.addCombineWithAnotherTableMenuItem(tableModel, selectedTabId)
        }
    }

    /**
     * View-only users get just the timeline and null. Everyone else gets the full seated set and
     * 363.
     */
    fun seatedResoMenu(wrapper: WrapperMenu.WrapperSeatedMenu): Pair<ReservationsPopupMenu, Int?> {
        val reservationsPopupMenu = ReservationsPopupMenu()
        var deleteReservationMenuId: Int? = null
        if (viewOnlyRoles) {
            reservationsPopupMenu.addViewTimelineMenuItem(wrapper.reservationInfo)
        } else {
            setupSeatedMenuItemsForManagers(reservationsPopupMenu, wrapper)
            deleteReservationMenuId = 363
        }
        return Pair(reservationsPopupMenu, deleteReservationMenuId)
    }

    private fun setupSeatedMenuItemsForManagers(
        reservationsPopupMenu: ReservationsPopupMenu,
        seatedResoWrapper: WrapperMenu.WrapperSeatedMenu
    ) {
        reservationsPopupMenu.addAssignReservationMenuItem(seatedResoWrapper.reservationInfo.tableInfo)
        reservationsPopupMenu.addNewReservationMenuItem(seatedResoWrapper.reservationInfo.tableInfo)
        reservationsPopupMenu.addClientCancelledMenuItem(seatedResoWrapper.reservationInfo.id.toLong())
        if (isNotNull(
                seatedResoWrapper.tableWithSeating.tableInfo
            ) && isNotNull(seatedResoWrapper.tableWithSeating.tableInfo?.id)
        ) {
            reservationsPopupMenu.addMoveMenuItem(
                seatedResoWrapper.reservationInfo.id,
                seatedResoWrapper.tableWithSeating.tableInfo!!.id,
                seatedResoWrapper.reservationInfo.bottleServiceEnum,
                classSimpleName,
            )
        }
        // Unassign and no-show are added only for APPROVED or ARRIVED reservations.
        if (ReservationStatus.APPROVED === seatedResoWrapper.reservationInfo.resoStatus || ReservationStatus.ARRIVED === seatedResoWrapper.reservationInfo.resoStatus) {
            reservationsPopupMenu.addUnassignMenuItem(seatedResoWrapper.reservationInfo.id)
            reservationsPopupMenu.addNoShowMenuItem(seatedResoWrapper.reservationInfo.id)
        }
        // Unlike selectMinimumsMenuItems, this always adds confirm-minimums, whether or not
        // signatures exist.
        reservationsPopupMenu.addConfirmMinimumsMenuItem(seatedResoWrapper.reservationInfo)
        reservationsPopupMenu.addViewTimelineMenuItem(seatedResoWrapper.reservationInfo)
        if (!seatedResoWrapper.posConfigured) {
            showLiveSpend(
                reservationsPopupMenu, seatedResoWrapper.reservationInfo,
                (rolesHelper.canEditAndViewLiveSpend() || seatedResoWrapper.isEventOwner) && !canViewEverything || seatedResoWrapper.isAssigned,
                rolesHelper.canViewLiveSpend() || seatedResoWrapper.isEventOwner,
                getResosTabBundle(seatedResoWrapper.tabId)
            )
        }
        reservationsPopupMenu.addReleaseMenuItem(seatedResoWrapper.reservationInfo.id)
        // Requires the seating table's tableInfo and id to be non-null. If either is missing, the
        // !! throws a NullPointerException, even though the move item above checks them first.
        reservationsPopupMenu.addAssignStaffMenuItem(
            seatedResoWrapper.tableWithSeating.tableInfo!!.id!!.toLong(),
            ArrayList(seatedResoWrapper.reservationInfo.staff)
        )
        reservationsPopupMenu.addCompleteMenuItem(
            seatedResoWrapper.eventInfo,
            seatedResoWrapper.reservationInfo,
            seatedResoWrapper.tabId
        )
        reservationsPopupMenu.addEditTableMinimumsMenuItem(seatedResoWrapper)
        if (managerUser || seatedResoWrapper.isEventOwner) {
            reservationsPopupMenu.addInternalNoteMenuItem(seatedResoWrapper.reservationInfo.id)
        }
    }

    /**
     * valueOf throws IllegalArgumentException when model.status is not exactly the name of a
     * PrepaymentRequestStatusEnum constant. Statuses not listed give an empty menu.
     */
    fun depositMenu(
        reso: ReservationInfo,
        model: PrepaymentRequestTO,
        isEventOwner: Boolean
    ): DepositPopupMenu {
        val menu = DepositPopupMenu()
        when (PrepaymentRequestStatusEnum.valueOf(model.status)) {
            PrepaymentRequestStatusEnum.REQUESTED -> {
                menu.addCancelDepositMenuItem(reso, model)
            }

            PrepaymentRequestStatusEnum.PAYED,
            PrepaymentRequestStatusEnum.PARTIALLY_REFUNDED -> {
                menu.addViewReceiptMenuItem(reso.id, model.id)
                // Refund receives both amount and amountRefunded, so the same item serves fully
                // paid and partially refunded deposits.
                if (rolesHelper.canRefundPrepayment() || isEventOwner) {
                    menu.addRefundMenuItem(
                        reso.guestInfo.fullName,
                        model.amount, model.amountRefunded,
                        reso.id, model.id
                    )
                }
            }

            PrepaymentRequestStatusEnum.REFUNDED -> {
                menu.addViewReceiptMenuItem(reso.id, model.id)
            }

            else -> {}
        }
        return menu
    }

    /**
     * Builds the end-of-day menu. Each complete item here is given tab id 0.
     */
    fun eodResosMenu(
        eventInfo: EventInfo,
        reservationInfo: ReservationInfo,
        isEventOwner: Boolean
    ): ReservationsPopupMenu {
        val menu = ReservationsPopupMenu()
        when (reservationInfo.resoStatus) {
            ReservationStatus.COMPLETED -> {
                if (!canViewEverything) {
                    menu.addConfirmMenuItem(reservationInfo.id)
                    // This overload passes the label "Edit", so completed reservations show an
                    // edit action instead of the default complete item.
                    menu.addCompleteMenuItem("Edit", eventInfo, reservationInfo, 0)
                    menu.addInternalNoteMenuItem(reservationInfo.id)
                }
            }

            ReservationStatus.CONFIRMED_COMPLETE -> {
                if (!canViewEverything) {
                    menu.addUnconfirmMenuItem(
                        reservationInfo.id,
                        reservationInfo.resoPreviousStatus
                    )
                    menu.addInternalNoteMenuItem(reservationInfo.id)
                }
            }

            ReservationStatus.CANCELLED,
            ReservationStatus.NO_SHOW -> {
                if (!canViewEverything) {
                    menu.addConfirmMenuItem(reservationInfo.id)
                    menu.addInternalNoteMenuItem(reservationInfo.id)
                }
            }

            else -> {
                // Statuses not listed above have no canViewEverything check. Without a table they
                // get no-show, client-cancelled and complete. With a table they get complete only.
                if (isNull(reservationInfo.tableInfo) || isNull(reservationInfo.tableInfo?.id)) {
                    menu.addNoShowMenuItem(reservationInfo.id)
                    menu.addClientCancelledMenuItem(reservationInfo.id)
                    menu.addCompleteMenuItem(eventInfo, reservationInfo, 0)
                } else {
                    menu.addCompleteMenuItem(eventInfo, reservationInfo, 0)
                }
            }
        }
        // The timeline is appended after the status items for view-only roles, timeline rights or
        // the event owner, whatever the status.
        if (viewOnlyRoles || rolesHelper.canViewTimeline() || isEventOwner) {
            menu.addViewTimelineMenuItem(reservationInfo)
        }
        return menu
    }

    /**
     * A confirmed sale can only be unconfirmed. An unconfirmed one gets edit-total and confirm, in
     * that order.
     */
    fun netSalesMenu(netSaleId: String, isConfirmed: Boolean): MiscSalesPopupMenu {
        val netSalesMenu = MiscSalesPopupMenu()
        if (isConfirmed) {
            netSalesMenu.addUnconfirmMenuItem(netSaleId)
        } else {
            netSalesMenu.addEditTotalMenuItem(netSaleId)
            netSalesMenu.addConfirmMenuItem(netSaleId)
        }
        return netSalesMenu
    }

    /**
     * View-details is always first. A null resoId adds attach-to-existing and attach-to-new.
     * Otherwise detach is added with the given resoId.
     */
    fun checkMenu(resoId: Long?): CheckPopupMenu {
        return CheckPopupMenu().apply {
            addViewCheckDetailsItem(Constants.RESULT_CODE_CHECK_DETAILS)
            if (isNull(resoId)) {
                addAddToExistingResItem(Constants.RESULT_CODE_ADD_CHECK_TO_RESO)
                addAddToNewResItem(Constants.RESULT_CODE_ADD_CHECK_TO_NEW_RESO)
            } else {
                addDetachMenuItem(resoId, Constants.RESULT_CODE_DETACH_CHECK)
            }
        }
    }

}
