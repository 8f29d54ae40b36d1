/*
 * Widget events become presenter calls, and the presenter answers through the contract methods
 * that fill lists, counters and bars or open dialogs, menus and screens. The arguments bundle
 * carries the starting tab, a reservation id and an open-chat flag to the presenter, which can
 * drop handled keys through removeKey. setupViews builds the list adapter with this fragment as
 * every row listener, so row taps come back through the overrides at the end and go on to the
 * presenter. Menus opened here refresh the presenter when they finish, and other screens replace
 * this one in the parent fragment manager.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.SpannableString
import android.util.Base64
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.databinding.FragmentNewReservationsBinding
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TableWithSeating
import tech.lanbelix.mrblack.domain.VisitorInfo
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.CustomerInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.ImageWithTitle
import tech.lanbelix.mrblack.domain.models.LayoutTO
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO
import tech.lanbelix.mrblack.domain.models.StaffAssignment
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.ticketing.EventTicketItemTO
import tech.lanbelix.mrblack.domain.models.wrappers.GuestList
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperCreateDialog
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEventInfo
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEventView
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperMenu
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperMinimum
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperReservations
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResosTabsCounters
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperTerms
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.getDisplayWidth
import tech.lanbelix.mrblack.extension.showApprovePendingDialog
import tech.lanbelix.mrblack.extension.showCustomToast
import tech.lanbelix.mrblack.extension.showTimePicker
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.presenter.reservations.ReservationsPresenter
import tech.lanbelix.mrblack.repository.ReservationsRepository
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener
import tech.lanbelix.mrblack.ui.adapters.reservations.ReservationsAdapter
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.clicker.ArriveClickerDialog
import tech.lanbelix.mrblack.ui.fragments.events.EventInfoFragment
import tech.lanbelix.mrblack.ui.fragments.imageSlider.SliderFragment
import tech.lanbelix.mrblack.ui.fragments.reporting.CustomersListFragment
import tech.lanbelix.mrblack.ui.fragments.tables.AvailableStaffFragment
import tech.lanbelix.mrblack.ui.fragments.venue.SnapshotFragment
import tech.lanbelix.mrblack.ui.utils.image.ImageDialogUtils
import tech.lanbelix.mrblack.ui.widgets.ResoControlBarView
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogManager
import tech.lanbelix.mrblack.util.PopupMenuManager

/**
 * The main reservations screen of tonight's event: the guest list, approved, pending and seated
 * tabs with their counters, search, the type filters, and the menus and screens opened from a
 * reservation.
 */
class NewReservationsFragment : NetworkFragment<FragmentNewReservationsBinding>(),
    ReservationsContract.View,
    ReservationsListener.PendingListener,
    ReservationsListener.SeatedListener,
    ReservationsListener.LayoutListener,
    ReservationsListener.TicketsListener,
    ReservationsListener.CheckListener,
    ReservationsListener.ShortcutListener,
    ReservationsListener.DepositsListener {

    companion object {
        /**
         * Always sets a bundle, even an empty one, so the presenter gets non-null arguments and
         * removeKey has something to edit.
         */
        fun newInstance() = NewReservationsFragment().apply { arguments = Bundle() }

        /**
         * Opens on the given tab id, which the presenter reads under TAB_KEY.
         */
        fun newInstance(tabId: Int) = NewReservationsFragment().apply {
            arguments = Bundle().apply { putInt(ReservationsPresenter.TAB_KEY, tabId) }
        }

        /**
         * Always opens on the guest list with the given reservation id, plus the open-chat flag
         * under OPEN_CHAT_KEY.
         */
        fun newInstance(reservationId: Long, openChat: Boolean) = NewReservationsFragment().apply {
            arguments = Bundle().apply {
                putInt(ReservationsPresenter.TAB_KEY, R.id.buttonGuestlist)
                putLong(ReservationsPresenter.RESERVATION_ID_KEY, reservationId)
                putBoolean(ReservationsPresenter.OPEN_CHAT_KEY, openChat)
            }
        }

        /**
         * Tab plus reservation id, without the chat flag.
         */
        fun newInstance(tabId: Int, reservationId: Long) = NewReservationsFragment().apply {
            arguments = Bundle().apply {
                putInt(ReservationsPresenter.TAB_KEY, tabId)
                putLong(ReservationsPresenter.RESERVATION_ID_KEY, reservationId)
            }
        }
    }

    private var presenter: ReservationsPresenter? = null
    /**
     * Null until setupViews; the bottom-sheet list makes its own adapter.
     */
    private var adapter: ReservationsAdapter? = null
    /**
     * Set in setupViews from the wrapper's roles and preferred roles; the menu methods below throw
     * if they are called earlier.
     */
    private lateinit var popupMenuManager: PopupMenuManager
    /**
     * Last tab the presenter selected, the guest list by default. It decides whether the
     * guest-list bar is visible and goes into the details arguments and the minimums terms.
     */
    private var tabId = R.id.buttonGuestlist

    /** The camera scanner's text goes to the presenter; a cancelled scan gives none. */
    private val qrScanner = registerForActivityResult(ScanContract()) { result ->
        result.contents?.let { presenter?.parseMessage(it) }
    }

    override fun inflate(inflater: LayoutInflater) = FragmentNewReservationsBinding.inflate(inflater)

    override fun init() {
        // The presenter gets this view and the arguments, then viewIsReady; setupViews is part of
        // the contract it calls.
        presenter = ReservationsPresenter(ReservationsRepository(requireContext(), dataSource)).apply {
            attachView(this@NewReservationsFragment, arguments)
            viewIsReady()
        }
        // Results sent to the parent manager under "requestResoMenuKey" reach the presenter with
        // their key while this fragment is at least started; the listener is removed when this
        // fragment is destroyed.
        parentFragmentManager.setFragmentResultListener("requestResoMenuKey", this) { requestKey, result ->
            presenter?.handleFragmentResult(requestKey, result)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Detached after super, so the presenter no longer holds this view.
        presenter?.detachView()
    }

    override fun setupViews(wrapper: WrapperReservations) {
        popupMenuManager = PopupMenuManager(wrapper.rolesHelper, wrapper.preferredRoles, "NewReservationsFragment")
        // Each listener interface's simple name, the base one included, maps to this fragment.
        adapter = ReservationsAdapter(
            wrapper.currency,
            mapOf(
                ReservationsListener::class.java.simpleName to this,
                ReservationsListener.PendingListener::class.java.simpleName to this,
                ReservationsListener.SeatedListener::class.java.simpleName to this,
                ReservationsListener.LayoutListener::class.java.simpleName to this,
                ReservationsListener.TicketsListener::class.java.simpleName to this,
                ReservationsListener.CheckListener::class.java.simpleName to this,
                ReservationsListener.ShortcutListener::class.java.simpleName to this,
                ReservationsListener.DepositsListener::class.java.simpleName to this,
            )
        )
        setToolbarTitle()
        with(binding) {
            // The adapter was assigned just above, so the !! cannot fail here.
            emptyRecycler.setAdapter(adapter!!)
            // Pull-to-refresh, search text, the tab bar and the control bar all report to the
            // presenter; the views change only when it calls back.
            emptyRecycler.refresh { presenter?.refresh() }
            searchView.setQueryCallback { presenter?.onQueryChanged(it) }
            resoButtonBar.listener { presenter?.onTabClick(it) }
            // Table, bar and standup pick a type filter; approved and pending share one switch
            // call with the pressed id; map sends the state to switch to; sort selects approved.
            resoControlBar.listener { id ->
                when (id) {
                    R.id.buttonTable -> presenter?.onTypeClick(BottleServiceTypeEnum.TABLE)
                    R.id.buttonBar -> presenter?.onTypeClick(BottleServiceTypeEnum.BAR)
                    R.id.buttonStandup -> presenter?.onTypeClick(BottleServiceTypeEnum.STANDUP)
                    R.id.buttonApproved, R.id.buttonPending -> presenter?.onApprovedSwitcherClick(id)
                    // isShown is false while the map or any parent is hidden, so a hidden map asks
                    // for true and a shown one for false.
                    R.id.buttonMap -> presenter?.onMapClick(!layoutView.isShown)
                    R.id.buttonSort -> presenter?.onApprovedSelected(true)
                }
            }
            // The guest-list bar starts from the wrapper, is updated later through setupGuestList,
            // and its lock button goes to the presenter.
            guestListBar.set(wrapper.guestList)
            guestListBar.setLockButtonListener { presenter?.onGuestBarLockClick() }
            // Old tabs are removed first, so the two tabs are not added twice when setupViews runs
            // again.
            tabsGuest.removeAllTabs()
            tabsGuest.addTab(tabsGuest.newTab().setText(R.string.guestlist))
            tabsGuest.addTab(tabsGuest.newTab().setText(R.string.snapshot_tickets))
            tabsGuest.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Position 0, the guest list, sends true; the tickets tab sends false.
                    presenter?.onGuestSelected(tab.position == 0)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
            // The QR scanner button appears only for ticket events.
            buttonQrCode.visibility(wrapper.event.ticketEvent)
            buttonQrCode.setOnClickListener { startQrScanner() }
            // The map starts hidden; showControlBarButtons switches between the map and the list.
            layoutView.visibility(false)
        }
    }

    override fun setToolbarTitle() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.snapshot)
            setButton1(R.drawable.ic_menu, R.color.colorWhiteText, true)
            // Button 1 opens the side menu, and button 4 asks the presenter to start a new
            // reservation.
            setButton4(R.drawable.ic_add, R.color.colorWhiteText, true)
            action1 { mainActivity.changeSideMenuState(true) }
            action4 { presenter?.onCreateResoClick() }
        }
    }

    override fun setupEventInfo(event: WrapperEventView) {
        // The event info is sized with the activity's display width.
        binding.eventInfo.setEventInfo(
            WrapperEventInfo(event.eventName, event.eventDate, event.ticketEvent, requireActivity().getDisplayWidth())
        )
        binding.eventInfo.onEventClick { presenter?.onEventClick() }
    }

    override fun setupTabsCounters(wrapper: WrapperResosTabsCounters) {
        with(binding.resoButtonBar.binding) {
            // The guest-list count is turned into text here, while the other three counters go in
            // as received.
            buttonGuestlist.setValue(wrapper.guestList.toString())
            buttonApproved.setValue(wrapper.approved)
            buttonPending.setValue(wrapper.pending)
            buttonSeated.setValue(wrapper.seated)
        }
    }

    override fun setupGuestList(guestList: GuestList?) {
        // A null guest list leaves the bar as it is.
        guestList?.let { binding.guestListBar.set(it) }
    }

    override fun selectTab(tabId: Int) {
        // Stored before selecting, so showGuestTabs and the argument builders see the new tab.
        this.tabId = tabId
        binding.resoButtonBar.select(tabId)
    }

    override fun selectReso(reservationUi: ReservationUi) = Unit

    override fun updateRecyclerData(map: Map<ReservationUi.SectionUi, List<ReservationUi>>, type: BottleServiceTypeEnum) {
        adapter?.submitMap(map, type)
        // New data hides the empty hint; showEmptyHint shows it again.
        binding.emptyRecycler.showHint(false)
    }

    override fun showEmptyHint(date: String) {
        binding.emptyRecycler.setEmptyHint("No reservations for $date")
        binding.emptyRecycler.showHint(true)
    }

    override fun setControlBarParams(params: ResoControlBarView.Params) {
        binding.resoControlBar.set(params)
    }

    override fun showControlBar(show: Boolean) {
        binding.resoControlBar.visibility(show)
    }

    override fun showControlBarButtons(tabId: Int, mapSelected: Boolean, permissionDepending: Boolean) {
        // mapSelected shows exactly one of the map and the list.
        binding.resoControlBar.showButtons(tabId, mapSelected, permissionDepending)
        binding.layoutView.visibility(mapSelected)
        binding.emptyRecycler.visibility(!mapSelected)
    }

    override fun showGuestTabs(show: Boolean) {
        binding.tabsGuest.visibility(show)
        // The guest-list bar follows the stored tab, not show: it appears only on the guest-list
        // tab.
        binding.guestListBar.visibility(tabId == R.id.buttonGuestlist)
    }

    override fun updateSelectedLayout(resosUi: List<ReservationUi>, currencySymbol: String) = Unit

    /**
     * The rows to pick from under the map (the venue's layouts), in the bottom sheet.
     */
    override fun showLayoutSelectedViews(resosUi: List<ReservationUi>, currency: String) {
        // The sheet's adapter listens only as the base listener and the layout listener, so its
        // rows can pick a layout but reach no other row action.
        val listeners = listOf(ReservationsListener::class.java, ReservationsListener.LayoutListener::class.java)
            .associate { it.simpleName to this }
        // A single section of type NONE holds every row; it is marked not visible before it is
        // submitted.
        val section = ReservationUi.SectionUi(reservationType = BottleServiceTypeEnum.NONE, className = "NewReservationsFragment")
        // The sheet is emptied first, so each call replaces the previous list.
        binding.layoutBottomSheet.removeAllViews()
        binding.layoutBottomSheet.addView(RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ReservationsAdapter(currency, listeners).apply { submitMap(mapOf(section.apply { visible = false } to resosUi)) }
        })
        binding.layoutBottomSheet.visibility(true)
    }

    override fun showLayout(layoutUi: ReservationUi.LayoutUi) {
        // Only the layout name is set on the control bar, and the sheet closes after a pick.
        binding.resoControlBar.set(ResoControlBarView.Params(layoutName = layoutUi.title))
        closeBottomSheet()
    }

    /**
     * Draws the layout on the map, its tables with tonight's seating; a tapped table goes to the
     * presenter.
     */
    override fun loadLayout(layoutTO: LayoutTO, seatingList: List<TableWithSeating>, currencySymbol: String) {
        binding.layoutView.apply {
            // The layout is sized to the width of the activity's default display.
            loadModel(layoutTO, seatingList, mainActivity.windowManager.defaultDisplay.width)
            // Only the tapped item goes to the presenter; the second argument is ignored.
            setOnLayoutItemClick { layoutItem, _ -> presenter?.onLayoutItemClick(layoutItem) }
        }
    }

    override fun closeBottomSheet() {
        binding.layoutBottomSheet.visibility(false)
    }

    override fun backToSnapshot() {
        parentFragmentManager.popBackStack()
    }

    override fun openView(fragment: Fragment) {
        // Other screens replace this one through changeFragment on the parent manager.
        parentFragmentManager.changeFragment(fragment)
    }

    override fun showHomeView(fragment: SnapshotFragment) {
        mainActivity.showView(fragment, false)
    }

    override fun closeQrDialog() = Unit

    override fun startQrScanner() {
        // Only QR codes are read, with no beep; the scanned text reaches the presenter through
        // qrScanner.
        qrScanner.launch(ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE).setPrompt("Scan the ticket's QR code").setBeepEnabled(false))
    }

    override fun showTimePicker(time: String, reservationUi: ReservationUi) {
        // The picked time goes to the presenter together with the reservation it belongs to.
        showTimePicker(requireActivity(), time) { newTime -> presenter?.newTimeSelected(reservationUi, newTime) }
    }

    /**
     * The reservation id is added only when it is non-null; the destination key names this screen,
     * and the tab key passes the current tab to the details screen.
     */
    private fun detailsArguments(reservationInfo: ReservationInfo) = Bundle().apply {
        putParcelable("reservationInfoKey", reservationInfo)
        reservationInfo.id?.let { putLong("reservationIdKey", it) }
        putString("destinationFragmentKey", "NewReservationsFragment")
        putInt("reservationsTabKey", tabId)
    }

    override fun showResoDetails(reservationInfo: ReservationInfo) {
        openView(ReservationDetailsFragment().apply { arguments = detailsArguments(reservationInfo) })
    }

    override fun showCommunications(reservationInfo: ReservationInfo) {
        openView(ChatFragment.newInstance(reservationInfo))
    }

    override fun showRejectFragment(reservationInfo: ReservationInfo, rolesHelper: RolesHelper, currency: String) {
        // The roles are set on the rejection screen after it is created.
        openView(RejectionReasonFragment.newInstance(reservationInfo, currency).apply { setRolesHelper(rolesHelper) })
    }

    override fun showApprovePendingDialog(pendingUi: ReservationUi.PendingUi) {
        // Only the approve-without-payment choice calls back here.
        showApprovePendingDialog(requireActivity(), parentFragmentManager) {
            presenter?.onAppoveWithoutPayment(pendingUi)
        }
    }

    /**
     * The signatory and the spend are asked first; passing the device shows the terms the guest
     * agrees to.
     */
    override fun showConfirmMinimums(reservationInfo: ReservationInfo, apiKey: String, currencySymbol: String) {
        // A reservation without an id returns before any dialog is built; a missing date becomes
        // empty.
        val terms = WrapperTerms(
            resoId = reservationInfo.id ?: return,
            resoDate = reservationInfo.reservationDate ?: "",
            selectedTab = tabId,
            textAgree = getString(R.string.confirm_minimums_dialog_i_agree),
            textBack = getString(R.string.confirm_minimums_dialog_go_back),
            termsText = SpannableString(getString(R.string.confirm_minimums_dialog_accept)),
            apiKey = apiKey
        )
        val minimum = WrapperMinimum(
            resoInfo = reservationInfo,
            signatoryText = getString(R.string.confirm_minimums_dialog_signatory),
            signSpend = getString(R.string.confirm_minimums_dialog_spend, currencySymbol),
            title = getString(R.string.confirm_minimums_dialog_title),
            actionPassText = getString(R.string.confirm_minimums_dialog_pass_device),
            actionCancelText = getString(R.string.confirm_minimums_dialog_cancel)
        )
        // The minimums dialog opens first; its callback creates and shows the terms dialog with
        // the same terms wrapper.
        DialogManager.createRequestMinimumDialog(minimum, terms) {
            DialogManager.createTermsDialog(requireActivity(), terms).also { it.show(parentFragmentManager, it.tag) }
        }.also { it.show(parentFragmentManager, it.tag) }
    }

    override fun showAvailableStaff(tableId: Long?, staff: List<StaffAssignment>) {
        openView(AvailableStaffFragment().apply { setArguments(tableId, staff, true) })
    }

    override fun showArriveClicker(reservationInfo: ReservationInfo) {
        ArriveClickerDialog.newInstance(reservationInfo).also {
            // Closing the clicker dismisses it and refreshes the list.
            it.onDismissDialog = { dialog -> dialog.dismiss(); presenter?.refresh() }
            it.show(parentFragmentManager, it.tag)
        }
    }

    override fun showSectionMinEditDialog(sectionId: Long?, minSpend: Int?) {
        // The dialog starts at the current minimum, or 0 when there is none. The entry is trimmed
        // and parsed, so " 1500" sends 1500 and "abc" sends null.
        DialogManager.buildEodEditTotalDialog("Set Section Min", "Minimum", minSpend ?: 0) {
            presenter?.updateSectionMin(sectionId, it.trim().toIntOrNull())
        }.also { it.show(parentFragmentManager, it.tag) }
    }

    override fun showCheckInfo(venue: Venue, ticketTO: OmnivoreTicketTO) {
        CheckInformation.newInstance(venue).apply {
            setCheckInfo(ticketTO)
            // Qualified with this fragment because inside apply the receiver is the dialog, which
            // has its own parentFragmentManager.
            show(this@NewReservationsFragment.parentFragmentManager, tag)
        }
    }

    override fun showFailedCheckedIn(format: String) {
        ToastMrBlack.showToast(requireActivity(), format)
    }

    override fun showConfirmCheckInDialog(ticket: EventTicketItemTO) {
        // The label is the ticket name and event ticket id, with an empty name when the ticket or
        // its name is missing; confirming redeems the ticket.
        DialogManager.buildCheckInTicketDialog("${ticket.ticket?.name ?: ""} ${ticket.eventTicketId}") { presenter?.redeemTicket(ticket) }
            .also { it.show(parentFragmentManager, it.tag) }
    }

    override fun showTicketCheckIn(ticket: EventTicketItemTO) {
        ToastMrBlack.showToast(requireActivity(), "Ticket ${ticket.eventTicketId} checked in")
    }

    override fun showLiveFragment(resoId: Long, posTickets: List<OmnivoreTicketTO>) {
        // The check list screen gets the reservation id and the POS tickets before it opens.
        openView(CheckListViewFragment().apply {
            setReservationId(resoId)
            setList(posTickets)
        })
    }

    override fun chooseTable(bundle: Bundle, type: BottleServiceTypeEnum, tableModel: TableWithSeating, isTable: Boolean) = Unit

    override fun showAssignReservationFragment(tableInfo: TableInfo, bundle: Bundle) = Unit

    override fun showAttacedTableMenu(eventId: Long, eventDate: String, tableId: Long, combinedId: Long, bundle: Bundle) {
        popupMenuManager.attachedTableMenu(tableId, combinedId, eventId, eventDate).apply {
            arguments = bundle
            // The menu refreshes the presenter when it finishes, whatever was chosen.
            setOnFinishListener { _, _ -> presenter?.refresh() }
        }.also { it.show(parentFragmentManager, it.tag) }
    }

    override fun showLiveSpendDialog(reservationInfo: ReservationInfo) {
        // The live spend dialog refreshes the list when its callback fires.
        DialogManager.createLiveSpendDialog(requireActivity(), reservationInfo) { presenter?.refresh() }
            .also { it.show(parentFragmentManager, it.tag) }
    }

    override fun showRequestPayment(visitorInfo: VisitorInfo, resoId: Long?, minSpend: Int?) {
        openView(RequestPaymentFragment().apply { setReservationInfo(visitorInfo, resoId, minSpend) })
    }

    override fun showPrepaymentRequestCancelDialog(reservationInfo: ReservationInfo, prepaymentRequest: PrepaymentRequestTO) {
        // The cancel request carries only the existing id and status CANCELLED, and is sent only
        // from the dialog's callback.
        val cancelRequest = PrepaymentRequestTO().apply {
            id = prepaymentRequest.id
            status = "CANCELLED"
        }
        DialogManager.buildPaymentCancelDialog {
            presenter?.updatePrepaymentRequest(reservationInfo.id, cancelRequest)
        }.also { it.show(parentFragmentManager, it.tag) }
    }

    override fun showDepositMenu(reservationInfo: ReservationInfo, deposit: PrepaymentRequestTO, eventOwner: Boolean) {
        popupMenuManager.depositMenu(reservationInfo, deposit, eventOwner).also {
            it.show(parentFragmentManager, it.tag)
        }
    }

    override fun showCustomerFragment(resoId: Long) {
        openView(CustomersListFragment().apply { setReservationIdToAssociate(resoId) })
    }

    override fun reloadActivity() {
        // Recreating the activity rebuilds this screen from scratch.
        requireActivity().recreate()
    }

    override fun showTicketCancelledDialog(title: String, message: String) {
        // Only the message is shown, as a toast; the title is not used.
        ToastMrBlack.showToast(requireActivity(), message)
    }

    override fun showEventDetails(eventInfo: EventInfo) {
        openView(EventInfoFragment.newInstance(eventInfo))
    }

    override fun showCustomerInfo(customerInfo: CustomerInfo, currencySymbol: String) {
        DialogInformation().apply {
            setInfo(customerInfo, currencySymbol)
            // Qualified for the same reason as in showCheckInfo, and shown with a fixed tag.
            show(this@NewReservationsFragment.parentFragmentManager, "DialogInformation")
        }
    }

    override fun showMyAssignments() = Unit

    override fun showResoMenu(wrapper: WrapperMenu, bundle: Bundle) {
        // Approved, table and seated menus come back as pairs, and only their first part is used;
        // any other wrapper gives null and nothing opens. Each menu that opens gets the bundle and
        // refreshes the list on finish.
        when (wrapper) {
            is WrapperMenu.WrapperApprovedMenu -> popupMenuManager.approvedMenu(wrapper).first
            is WrapperMenu.WrapperGuestMenu -> popupMenuManager.guestMenu(wrapper)
            is WrapperMenu.WrapperPendingMenu -> popupMenuManager.pendingMenu(wrapper)
            is WrapperMenu.WrapperTableMenu -> popupMenuManager.emptyTableMenu(wrapper.eventInfo, wrapper.tableWithSeating, wrapper.tabId).first
            is WrapperMenu.WrapperSeatedMenu -> popupMenuManager.seatedResoMenu(wrapper).first
            is WrapperMenu.WrapperSectionMenu -> popupMenuManager.sectionMenu(wrapper.sectionUi, wrapper.eventDate)
            else -> null
        }?.apply {
            arguments = bundle
            setOnFinishListener { _, _ -> presenter?.refresh() }
        }?.also { it.show(parentFragmentManager, it.tag) }
    }

    override fun showCustomToast(resId: Int) {
        showCustomToast(requireActivity(), resId)
    }

    override fun showEditNoteDialog(internalNote: InternalNoteTO) {
        // Saving passes the note and the new text; deleting passes only the note.
        DialogManager.createEditNoteDialog(
            internalNote,
            { note -> presenter?.updateInternalNote(internalNote, note) },
            { presenter?.deleteInternalNote(internalNote) }
        ).also { it.show(parentFragmentManager, it.tag) }
    }

    override fun removeKey(key: String) {
        // Lets the presenter drop an argument it has handled, so the argument is not read again
        // when the screen is created again.
        arguments?.remove(key)
    }

    override fun showEditMinimumDialog(
        reservationUi: ReservationUi,
        tableModel: TableWithSeating,
        reservationInfo: ReservationInfo,
        currency: String
    ) {
        // Holds the title, the spend label in the given currency, and the positive and negative
        // button texts.
        val wrapper = WrapperCreateDialog(
            getString(R.string.edit_minimums_title), null, getString(R.string.confirm_minimums_dialog_spend, currency),
            listOf(getString(R.string.edit_minimums_positive), getString(R.string.edit_minimums_negative))
        )
        // A changed table minimum and an updated reservation reach the presenter through separate
        // callbacks.
        DialogManager.createEditMinimumDialog(reservationUi, reservationInfo, wrapper,
            { presenter?.updateTableMinimum(it) }, { info, ui -> presenter?.updateReservationInfo(info, ui) }
        ).also { it.show(parentFragmentManager, it.tag) }
    }

    override fun showSliderFragment(images: List<ImageWithTitle>, bundle: Bundle) {
        openView(SliderFragment().apply {
            // The slider gets its arguments before its images.
            arguments = bundle
            setImages(images)
        })
    }

    override fun onNetworkChanged(isConnected: Boolean) {
        // Only a reconnect refreshes; losing the network does nothing.
        if (isConnected) presenter?.refresh()
    }

    // Row callbacks, handed to the presenter.

    override fun onMinClick(reservationUi: ReservationUi) { presenter?.onMinClick(reservationUi) }

    override fun onMoreClick(reservationUi: ReservationUi) { presenter?.onMoreClick(reservationUi) }

    override fun onTimeClick(reservationUi: ReservationUi, time: String) { presenter?.onTimeClick(reservationUi, time) }

    override fun onUserImageClick(id: Long, userInfoUi: ReservationUi.UserInfoUi) { presenter?.onUserImageClick(id, userInfoUi) }

    override fun onUserInfoClick(reservationUi: ReservationUi) { presenter?.onUserInfoClick(reservationUi) }

    /**
     * Both expand callbacks reach the same presenter method.
     */
    override fun onExpandClick(sectionUi: ReservationUi.SectionUi) { presenter?.onSectionClick(sectionUi) }

    override fun onGroupsExpandClick(sectionUi: ReservationUi.SectionUi) { presenter?.onSectionClick(sectionUi) }

    override fun onNoteClick(note: InternalNoteTO) { presenter?.onNoteClick(note) }

    override fun onLiveClick(reservationUi: ReservationUi, checks: List<ReservationUi.CheckUi>) { presenter?.onLiveClick(reservationUi, checks) }

    override fun onArriveClick(reservationUi: ReservationUi) { presenter?.onArriveClick(reservationUi) }

    override fun onCancelClick(pendingUi: ReservationUi.PendingUi) { presenter?.onCancelClick(pendingUi) }

    override fun onApproveClick(pendingUi: ReservationUi.PendingUi) { presenter?.onApproveClick(pendingUi) }

    override fun onDetailsExpand(seatedUi: ReservationUi.SeatedUi) { presenter?.onDetailsExpand(seatedUi) }

    override fun onAttachedTableMenuClick(tableId: Long, combinedId: Long) { presenter?.onAttachedTableMenuClick(tableId, combinedId) }

    override fun onLayoutClick(layoutUi: ReservationUi.LayoutUi) { presenter?.onLayoutClick(layoutUi) }

    override fun onQrClick(qrCode: String) {
        // The string is Base64-decoded to image bytes. A malformed Base64 string throws here, and
        // bytes that BitmapFactory cannot read give a null bitmap, so the dialog shows an empty
        // image.
        val png = Base64.decode(qrCode, Base64.DEFAULT)
        ImageDialogUtils.showDialog(ImageView(requireContext()).apply { setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.size)) })
    }

    override fun onRedeemClick(ticketUi: ReservationUi.TicketUi) { presenter?.onRedeemClick(ticketUi) }

    override fun onCheckClick(reservationUi: ReservationUi, checkUi: ReservationUi.CheckUi) { presenter?.onCheckMenuClick(reservationUi, checkUi) }

    /**
     * The check is passed as both arguments of onCheckMenuClick.
     */
    override fun onCheckInfoClick(checkUi: ReservationUi.CheckUi) { presenter?.onCheckMenuClick(checkUi, checkUi) }

    override fun onRequestPaymentClick(reservationUi: ReservationUi) { presenter?.onRequestPaymentClick(reservationUi) }

    override fun onMessagesClick(reservationUi: ReservationUi) { presenter?.onMessagesClick(reservationUi) }

    override fun onAssignStaffClick(reservationUi: ReservationUi) { presenter?.onAssignStaffClick(reservationUi) }

    override fun onAssignTableClick(reservationUi: ReservationUi) { presenter?.onAssignTableClick(reservationUi) }

    override fun onAssignLeadClick(reservationUi: ReservationUi) { presenter?.onAssignLeadClick(reservationUi) }

    override fun onDepositMenuClick(reservationUi: ReservationUi, depositId: Long) { presenter?.onDepositMenuClick(reservationUi, depositId) }
}
