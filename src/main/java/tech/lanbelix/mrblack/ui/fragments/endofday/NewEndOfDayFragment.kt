/*
 * Shows the end-of-day screen: four tabs of reservation sections in a refreshable list, a
 * misc-sales total bar, and an event header, all driven by an EodPresenter. The presenter is
 * created in init, receives this fragment as its view, and pushes whole screen state through
 * setData or per-tab lists through setupAdapterByPosition. Taps from list rows arrive through the
 * listener interfaces and are forwarded to presenter actions, which call back into the show
 * methods to open dialogs, popup menus or new fragments. Popup menus and dialogs that set this
 * fragment as target return through onActivityResult, which dispatches on the request code.
 * viewData must be set by setData before any setup method or tab listener reads it.
 */
package tech.lanbelix.mrblack.ui.fragments.endofday

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.StringRes
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentNewEndOfDayBinding
import tech.lanbelix.mrblack.databinding.LayoutItemTabBinding
import tech.lanbelix.mrblack.domain.Constants
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.CustomerInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.ImageWithTitle
import tech.lanbelix.mrblack.domain.models.MiscSaleTO
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO
import tech.lanbelix.mrblack.domain.models.eod.PopupUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperCreateDialog
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEventInfo
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperViewEod
import tech.lanbelix.mrblack.domain.models.wrappers.fragments.event.WrapperEventList
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.getClassSimpleName
import tech.lanbelix.mrblack.extension.getDisplayWidth
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.tabSelector
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.extension.showCustomToast
import tech.lanbelix.mrblack.extension.showEodPopupMenu
import tech.lanbelix.mrblack.extension.showTimePicker
import tech.lanbelix.mrblack.extension.isNotNullOrZero
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.presenter.eod.EodPresenter
import tech.lanbelix.mrblack.repository.EodRepository
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener
import tech.lanbelix.mrblack.ui.adapters.reservations.ReservationsAdapter
import tech.lanbelix.mrblack.ui.activities.BackPressListener
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.events.EventInfoFragment
import tech.lanbelix.mrblack.ui.fragments.events.EventListFragment
import tech.lanbelix.mrblack.ui.fragments.imageSlider.SliderFragment
import tech.lanbelix.mrblack.ui.fragments.menu.CheckPopupMenu
import tech.lanbelix.mrblack.ui.fragments.menu.MiscSalesPopupMenu
import tech.lanbelix.mrblack.ui.fragments.menu.ReservationsPopupMenu
import tech.lanbelix.mrblack.ui.fragments.reporting.CustomersListFragment
import tech.lanbelix.mrblack.ui.fragments.reservations.CheckInformation
import tech.lanbelix.mrblack.ui.fragments.reservations.CheckListViewFragment
import tech.lanbelix.mrblack.ui.fragments.reservations.DialogInformation
import tech.lanbelix.mrblack.ui.fragments.reservations.NewReservationGuestSearchFragment
import tech.lanbelix.mrblack.ui.fragments.reservations.ReservationDetailsFragment
import tech.lanbelix.mrblack.ui.fragments.tables.ReservationListFragment
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogManager
import tech.lanbelix.mrblack.util.PopupMenuManager

/**
 * Acts as the presenter's view, the adapter's row listener for reservations, checks and end-of-day
 * rows, and the activity's back handler.
 */
class NewEndOfDayFragment : NetworkFragment<FragmentNewEndOfDayBinding>(), EodContract.View,
    ReservationsListener, ReservationsListener.CheckListener, ReservationsListener.EodListener,
    BackPressListener {

    /**
     * Request codes handled in onActivityResult. They must stay distinct from each other and from
     * the 154 code given to setTargetFragment, or a result would take the wrong branch.
     */
    companion object {
        private const val SHOW_FRAGMENT_WITH_CHECK_READY = Constants.RESULT_CODE_CHECK_DETAILS
        private const val COM_ATTACH_CHECK_TO_SIMPLE_RESO = Constants.RESULT_CODE_ADD_CHECK_TO_NEW_RESO
        private const val SHOW_FRAGMENT_WITH_ATTACH_CHECK = Constants.RESULT_CODE_ADD_CHECK_TO_RESO
        private const val SHOW_FRAGMENT_WITH_EDIT_MISC_SALE = Constants.REQUEST_CODE_EOD_EDIT_TOTAL
        private const val COM_DETACH_CHECK = Constants.RESULT_CODE_DETACH_CHECK

        @JvmStatic
        fun newInstance() = NewEndOfDayFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * The same fragment is registered under the simple name of each listener interface, so the
     * adapter finds every callback kind on this object.
     */
    private val eodAdapter = ReservationsAdapter(
        "", mapOf(
            ReservationsListener::class.java.simpleName to this,
            ReservationsListener.CheckListener::class.java.simpleName to this,
            ReservationsListener.EodListener::class.java.simpleName to this
        )
    )
    /**
     * Latest state from the presenter; reading it before the first setData call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewData: WrapperViewEod
    /**
     * Rebuilt on every setupViews call so menus use the current roles and preferred roles from
     * viewData.
     */
    private lateinit var popupMenuManager: PopupMenuManager
    /**
     * Null until init runs; every call goes through ?. so clicks before then do nothing.
     */
    var presenter: EodPresenter? = null

    override fun inflate(inflater: LayoutInflater) = FragmentNewEndOfDayBinding.inflate(inflater)

    /**
     * attachView must come before viewIsReady so the presenter has a view to push data into.
     */
    override fun init() {
        presenter = EodPresenter(EodRepository(requireContext(), dataSource)).apply {
            attachView(this@NewEndOfDayFragment)
            viewIsReady()
        }
    }

    /**
     * Rebuilds the views at the tab that is currently selected, so a refresh keeps the user on the
     * same tab; the hint is set last because it depends on the adapter's item count.
     */
    override fun setData(wrapperViewEod: WrapperViewEod) {
        viewData = wrapperViewEod
        setupViews(binding.tabs.selectedTabPosition)
        eodAdapter.submitMap(viewData.wrapperPresenterEod.recyclerData, viewData.wrapperPresenterEod.tabType)
        setupHint()
    }

    /**
     * Toolbar, event header, search, tabs, list and bottom bar are all rebuilt from viewData;
     * search queries go straight to the presenter.
     */
    private fun setupViews(tabPosition: Int = 0) {
        // Each setupViews call creates a new PopupMenuManager from the current viewData.
        popupMenuManager = PopupMenuManager(viewData.rolesHelper, viewData.wrapperModelEod.preferredRoles, getClassSimpleName())
        binding.apply {
            setupToolbar()
            setupEventInfo(binding)
            searchView.setQueryCallback { query -> presenter?.searchData(query) }
            setupTabs(binding, tabPosition)
            setupRecycler(binding)
            setupLayoutBottom(binding)
        }
    }

    /**
     * The first toolbar button opens the side menu; the fourth opens the filter popup.
     */
    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle(getString(R.string.eod_title))
            setButton1(R.drawable.ic_menu)
            setButton4(R.drawable.ic_sort)
            action1 { openSideMenu() }
            // The filter items and their array ids are built once here, and the same pair is
            // reused each time the sort button is tapped.
            val (arrayList, resIdArray) = setupFilterList()
            action4 {
                showEodPopupMenu(requireActivity(), it, arrayList) { itResId ->
                    presenter?.filterData(resIdArray, itResId)
                }
            }
        }
    }

    /**
     * Items from the statuses array come first, then the states array; each item is tagged with
     * its array resource id, and the id list is returned so the presenter can tell which group a
     * picked item belongs to.
     */
    private fun setupFilterList(): Pair<ArrayList<PopupUi>, List<Int>> {
        val result = ArrayList<PopupUi>()
        val resIdArray = listOf(R.array.eod_filter_statuses, R.array.eod_filter_states)
        resIdArray.forEach { resId ->
            val strArray = resources.getStringArray(resId).toMutableList()
            val items = PopupUi.toPopupUi(strArray, resId)
            result.addAll(items)
        }
        return result to resIdArray
    }

    /**
     * Clears and re-adds all four tabs on each call, so counters always match the latest
     * tabCounters.
     */
    private fun setupTabs(binding: FragmentNewEndOfDayBinding, tabPosition: Int = 0) {
        // The sort button is only offered on the fourth tab, index 3, which holds sales.
        toolbar?.showButton4(tabPosition == 3)
        binding.tabs.apply {
            // Old tabs are removed first, or each setData call would add another four.
            removeAllTabs()
            val tabs = this
            tabs.visibility(viewData.wrapperModelEod.tableService)
            // Order sets the indexes used elsewhere: 0 Tables, 1 Bar, 2 St-Up, 3 Sales or Net. The
            // last label depends on whether POS is configured, and its count is always 0.
            val pairs = listOf(
                "Tables" to viewData.wrapperPresenterEod.tabCounters.first,
                "Bar" to viewData.wrapperPresenterEod.tabCounters.second,
                "St-Up" to viewData.wrapperPresenterEod.tabCounters.third,
                (if (viewData.wrapperModelEod.posConfigured) "Sales" else "Net") to 0
            )
            pairs.forEach { pair ->
                val tab = newTab()
                val tabBind = LayoutItemTabBinding.inflate(inflater())
                tabBind.textTitle.text = pair.first
                // A null or zero counter hides the badge, so the fourth tab never shows one; for
                // example, a count of 5 shows "5".
                tabBind.textCount.visibility(pair.second.isNotNullOrZero())
                tabBind.textCount.text = pair.second?.toInt().toString()
                tab.customView = tabBind.root
                addTab(tab)
            }
            // On every tab change, the bottom bar, the presenter's tab, the sort button and the
            // hint are all updated to match the newly selected tab.
            tabs.tabSelector {
                setupLayoutBottom(binding)
                presenter?.setTabPosition(it?.position ?: 0)
                toolbar?.showButton4(it?.position == 3)
                // On the sales tab the total is printed as the currency symbol followed by the
                // integer, for example "$" and 120 give "$120".
                if (it?.position == 3) {
                    binding.textSales.text = String.format(
                        "%s%d",
                        viewData.wrapperModelEod.currencySymbol,
                        viewData.wrapperPresenterEod.miscSalesTotal
                    )
                }
                setupHint()
            }
        }
        // Index 0 needs no explicit select, since TabLayout selects the first tab added when no
        // tab is selected.
        if (tabPosition > 0) binding.tabs.getTabAt(tabPosition)?.select()
    }

    /**
     * Defaults to the tab currently selected in the layout.
     */
    private fun setupLayoutBottom(binding: FragmentNewEndOfDayBinding, selectedTab: Int = binding.tabs.selectedTabPosition) {
        val isTableService = viewData.wrapperModelEod.tableService
        // On the sales tab the bar is always allowed; on other tabs it is allowed only when the
        // venue has no table service.
        val isEnable = if (selectedTab == 3) true else isTableService.not()
        val isPosConfigured = viewData.wrapperModelEod.posConfigured
        // Even when allowed, the bar and total are hidden once POS is configured, since misc sales
        // are then not entered by hand. For example, with no table service and no POS, the bar
        // shows on every tab.
        binding.layoutBottom.visibility(isEnable && isPosConfigured.not())
        binding.textSales.visibility(isEnable && isPosConfigured.not())
        binding.textSalesLabel.text = getString(R.string.eod_misc_total)
        if (isPosConfigured.not())
            // %d needs an integral total.
            binding.textSales.text = String.format("%s%d", viewData.wrapperModelEod.currencySymbol, viewData.wrapperPresenterEod.miscSalesTotal)
    }

    /**
     * The header date is reformatted from yyyy-MM-dd to a short weekday, day and month form;
     * display width is passed so the header can size itself.
     */
    private fun setupEventInfo(binding: FragmentNewEndOfDayBinding) {
        binding.viewEventInfo.apply {
            setEventInfo(
                WrapperEventInfo(
                    viewData.wrapperModelEod.eventName(),
                    viewData.wrapperModelEod.eventDate().toFormat("yyyy-MM-dd", "EE, dd MMM"),
                    viewData.wrapperModelEod.isTicketEvent,
                    requireActivity().windowManager.defaultDisplay.getDisplayWidth()
                )
            )
            // Tapping the date opens the event list for that date; tapping the event name opens
            // its details.
            onDateClick {
                val wrapperEventList = WrapperEventList(false, date = viewData.wrapperModelEod.eventDate())
                changeFragment(parentFragmentManager, EventListFragment.newInstance(wrapperEventList))
            }
            onEventClick {
                changeFragment(parentFragmentManager, EventInfoFragment.newInstance(viewData.wrapperModelEod.event, 0))
            }
        }
    }

    /**
     * Chooses the empty-list message: on the sales tab it names the event date and says sales or
     * misc sales depending on POS; other tabs use the no-reservations text.
     */
    private fun setupHint() {
        val date = viewData.wrapperModelEod.eventDate().toFormat("yyyy-MM-dd", "EE, dd MMM")
        val miscIds = if (viewData.wrapperModelEod.posConfigured) R.string.eod_no_sales else R.string.eod_no_misc_sales
        var hint = if (selectedTabPosition == 3) getString(miscIds, date) else getString(R.string.upcoming_no_res)
        // An empty hint is used whenever the list has items, so the message only appears for an
        // empty list.
        if (eodAdapter.itemCount != 0) hint = ""
        binding.emptyRecycler.setEmptyHint(hint)
    }

    /**
     * Pull to refresh asks the presenter to reload; new data comes back through setData or
     * setupAdapterByPosition.
     */
    private fun setupRecycler(binding: FragmentNewEndOfDayBinding) {
        binding.emptyRecycler.apply {
            setAdapter(eodAdapter)
            refresh { presenter?.refreshData() }
        }
    }

    /**
     * Read live from the tab layout so each caller sees the current tab.
     */
    private val selectedTabPosition: Int get() = binding.tabs.selectedTabPosition

    /**
     * The details screen gets the reservation and the current tab index, which lets it know which
     * tab it was opened from.
     */
    override fun showReservationInfoFragment(resoInfo: ReservationInfo) {
        val nextFragment = ReservationDetailsFragment().apply {
            // If this fragment has arguments, that same Bundle is extended and passed on;
            // otherwise a new one is used.
            arguments = (this@NewEndOfDayFragment.arguments ?: Bundle()).apply {
                putParcelable("reservationInfoKey", resoInfo)
                putInt("eodTabKey", this@NewEndOfDayFragment.selectedTabPosition)
            }
        }
        changeFragment(parentFragmentManager, nextFragment)
    }

    /**
     * Event owner status is taken from viewData, not from isEventOwner.
     */
    override fun showEodResosMenu(eventInfo: EventInfo, reservationInfo: ReservationInfo, isEventOwner: Boolean) {
        val popupMenu = popupMenuManager.eodResosMenu(eventInfo, reservationInfo, viewData.wrapperModelEod.eventOwner()).apply {
            // Closing the menu always reloads the data, whatever action was taken.
            setOnFinishListener { _, _ -> presenter?.refreshData() }
            arguments = getSelectedTabBundle()
        }
        popupMenu.show(parentFragmentManager, popupMenu.tag)
    }

    override fun showTimePicker(resoUi: ReservationUi, time: String) {
        showTimePicker(requireActivity(), time) { newTime -> presenter?.updateResoTime(resoUi, newTime) }
    }

    /**
     * Only an unconfirmed misc sale gets this fragment as target, so only its edit choice returns
     * to onActivityResult under the edit-misc-sale code.
     */
    override fun showNetSalesMenu(id: String, confirmed: Boolean) {
        popupMenuManager.netSalesMenu(id, confirmed).apply {
            if (!confirmed) setTargetFragment(this@NewEndOfDayFragment, SHOW_FRAGMENT_WITH_EDIT_MISC_SALE)
            setOnFinishListener { _, _ -> presenter?.refreshData() }
        }.let { it.show(parentFragmentManager, it.tag) }
    }

    override fun showToast(@StringRes resId: Int) {
        showCustomToast(requireActivity(), resId)
    }

    override fun showEditMinimumDialog(reservationUi: ReservationUi, reservationInfo: ReservationInfo) {
        DialogManager.createEditMinimumDialog(
            reservationUi,
            reservationInfo = reservationInfo,
            wrapper = getMinDialogSeatedWrapper(),
            onUpdateMinimum = { tablesMinimums -> presenter?.updateTablesMinimum(tablesMinimums) },
            onUpdateReservation = { resoInfo, _ -> presenter?.updateReservationInfo(resoInfo) }
        ).also {
            it.show(parentFragmentManager, it.tag)
        }
    }

    /**
     * The dialog opens with the current total, or 0 when there is no sale. Input that does not
     * parse as an integer keeps the old total, and a null sale is passed to putMiscSales as null.
     */
    override fun showEditTotalDialog(miscSaleTO: MiscSaleTO?) {
        val fragment = DialogManager.buildEodEditTotalDialog(
            getString(R.string.eod_misc_edit_title),
            String.format("edit%s", "_gone"),
            miscSaleTO?.total ?: 0
        ) { value ->
            presenter?.putMiscSales(miscSaleTO?.apply { total = value.toIntOrNull() ?: total })
        }
        fragment.show(parentFragmentManager, fragment.javaClass.simpleName)
    }

    override fun showEditNoteDialog(internalNote: InternalNoteTO) {
        DialogManager.createEditNoteDialog(
            internalNote,
            { note -> presenter?.updateInternalNote(internalNote, note) },
            { presenter?.deleteInternalNote(internalNote) }
        ).also {
            it.show(parentFragmentManager, it.tag)
        }
    }

    /**
     * The check list screen receives the reservation id and its POS tickets before it is shown.
     */
    override fun showCheckListFragment(id: Long, posTickets: List<OmnivoreTicketTO>) {
        changeFragment(parentFragmentManager, CheckListViewFragment().apply {
            setReservationId(id)
            setList(posTickets)
        })
    }

    override fun showSliderFragment(images: List<ImageWithTitle>) {
        changeFragment(parentFragmentManager, SliderFragment().apply {
            arguments = getSelectedTabBundle()
            setImages(images)
        })
    }

    /**
     * The check is stored under the same key that onActivityResult reads back, and the current tab
     * goes with it.
     */
    override fun showCheckMenu(resoId: Long?, omnivoreTicketTO: OmnivoreTicketTO?) {
        val popupMenu = popupMenuManager.checkMenu(resoId).apply {
            arguments = getSelectedTabBundle().apply {
                putSerializable("checkInfoKey", omnivoreTicketTO)
            }
            setTargetFragment(this@NewEndOfDayFragment, Constants.REQUEST_CODE_EOD_CHECK)
        }
        popupMenu.show(parentFragmentManager, popupMenu.tag)
    }

    /**
     * Shows the check details dialog for the given venue.
     */
    override fun showCheckInfo(venue: Venue, checkInfo: OmnivoreTicketTO?) {
        CheckInformation.newInstance(venue).apply {
            setCheckInfo(checkInfo)
            show(this@NewEndOfDayFragment.parentFragmentManager, tag)
        }
    }

    override fun showCustomerFragment(resoId: Long) {
        changeFragment(parentFragmentManager, CustomersListFragment().apply {
            setReservationIdToAssociate(resoId)
        })
    }

    /**
     * Amounts in the customer dialog use the venue's currency symbol from viewData.
     */
    override fun showCustomerInfo(customerInfo: CustomerInfo) {
        DialogInformation().apply {
            setInfo(customerInfo, viewData.wrapperModelEod.currencySymbol)
            show(this@NewEndOfDayFragment.parentFragmentManager, "DialogInformation")
        }
    }

    /**
     * The simple class name serves as this screen's name.
     */
    override fun getName() = getClassSimpleName()

    override fun onNetworkChanged(connected: Boolean) = Unit

    /**
     * Pops back to the entry named by the presenter's main screen without removing that entry
     * (flag 0), and reports the back press as handled.
     */
    override fun onBack(): Boolean {
        parentFragmentManager.popBackStack(presenter?.getMainScreenName(), 0)
        return true
    }

    override fun onCheckClick(reservationUi: ReservationUi, checkUi: ReservationUi.CheckUi) {
    }

    override fun onUserImageClick(id: Long, userInfoUi: ReservationUi.UserInfoUi) {
        presenter?.userImageAction(id, userInfoUi)
    }

    override fun onUserInfoClick(reservationUi: ReservationUi) {
        presenter?.userInfoAction(reservationUi)
    }

    override fun onCheckInfoClick(checkUi: ReservationUi.CheckUi) {
        presenter?.checkInfoAction(checkUi)
    }

    override fun onArriveClick(reservationUi: ReservationUi) {
    }

    override fun onTimeClick(reservationUi: ReservationUi, time: String) {
        presenter?.timeAction(reservationUi, time)
    }

    override fun onExpandClick(sectionUi: ReservationUi.SectionUi) {
    }

    override fun onGroupsExpandClick(sectionUi: ReservationUi.SectionUi) {
    }

    override fun onLiveClick(reservationUi: ReservationUi, checks: List<ReservationUi.CheckUi>) {
        presenter?.liveAction(reservationUi, checks)
    }

    override fun onNoteClick(note: InternalNoteTO) {
        presenter?.noteAction(note)
    }

    override fun onRefreshPos() {
        val fragment = DialogManager.buildRefreshPosDialog {
            presenter?.refreshPos()
        }
        fragment.show(parentFragmentManager, fragment.javaClass.simpleName)
    }

    override fun onMinClick(reservationUi: ReservationUi) {
        presenter?.minimumAction(reservationUi)
    }

    override fun onMoreClick(reservationUi: ReservationUi) {
        presenter?.moreAction(reservationUi)
    }

    /**
     * Every branch can use the check carried under the checkInfoKey extra; if there is no Intent,
     * the check is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val omnivoreTicketTO = data?.getSerializableExtra("checkInfoKey") as OmnivoreTicketTO?
        when (requestCode) {
            COM_DETACH_CHECK -> {
                // -1 is used when the Intent lacks the reservation id, and null when there is no
                // Intent; the check is detached only after the user confirms the dialog.
                val resoId = data?.getLongExtra("reservationIdKey", -1)
                DialogManager.buildDetachCheckDialog {
                    presenter?.detachCheck(resoId, omnivoreTicketTO?.id)
                }.also { it.show(parentFragmentManager, it.tag) }
            }
            // Opens the reservation list so the returned check can be attached to an existing
            // reservation.
            SHOW_FRAGMENT_WITH_ATTACH_CHECK -> {
                val nextFragment = ReservationListFragment().apply {
                    setTicketInfo(omnivoreTicketTO)
                }
                changeFragment(parentFragmentManager, nextFragment)
            }
            // Opens guest search to create a new reservation with the check's id already attached.
            COM_ATTACH_CHECK_TO_SIMPLE_RESO -> {
                val nextFragment = NewReservationGuestSearchFragment().apply {
                    setCheckId(omnivoreTicketTO?.id)
                }
                changeFragment(parentFragmentManager, nextFragment)
            }
            // The presenter decides what to do with a check that is ready.
            SHOW_FRAGMENT_WITH_CHECK_READY -> {
                presenter?.onCheckReady(omnivoreTicketTO)
            }
            SHOW_FRAGMENT_WITH_EDIT_MISC_SALE -> {
                // A missing id becomes an empty string, which is still passed to editTotalAction.
                val miscSaleId = data?.getStringExtra("miscSaleIdKey") ?: ""
                presenter?.editTotalAction(miscSaleId)
            }
        }
    }

    /**
     * Detaching the view stops the presenter from calling back into a fragment that is no longer
     * attached.
     */
    override fun onDetach() {
        super.onDetach()
        presenter?.detachView()
    }

    /**
     * A new Bundle holding only the current tab index, for menus and screens that need to know the
     * origin tab.
     */
    private fun getSelectedTabBundle(): Bundle {
        return Bundle().apply {
            putInt("eodTabKey", selectedTabPosition)
        }
    }

    /**
     * Used when the presenter swaps the list for one tab; the hint is refreshed afterwards because
     * it depends on the new item count.
     */
    override fun setupAdapterByPosition(map: Map<ReservationUi.SectionUi, List<ReservationUi>>, type: BottleServiceTypeEnum) {
        eodAdapter.submitMap(map, type)
        setupHint()
    }

    /**
     * Holds the edit-minimums dialog title, no second text, a spend message with the currency
     * symbol, and the positive then negative button labels in that order.
     */
    private fun getMinDialogSeatedWrapper(): WrapperCreateDialog {
        return WrapperCreateDialog(
            resources.getString(R.string.edit_minimums_title),
            null,
            resources.getString(R.string.confirm_minimums_dialog_spend, viewData.wrapperModelEod.currencySymbol),
            listOf(
                resources.getString(R.string.edit_minimums_positive),
                resources.getString(R.string.edit_minimums_negative)
            )
        )
    }
}
