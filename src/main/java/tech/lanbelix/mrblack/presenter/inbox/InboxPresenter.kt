/*
 * Drives a three-tab inbox screen (Upcoming, Past, Unassigned): reservations are fetched from the
 * repository a page at a time, cached per tab and shown through reservation-status and
 * deposit-status checkbox filters. viewIsReady builds the filter list and tab counters, then loads
 * the first page of the starting tab. Switching tabs reuses that tab's cache or loads its first
 * page, scrolling to the end loads the next page, and refresh resets everything. The tab-name keys
 * tie together the caches, the per-tab page indexes in data and the scroll offsets in listDy.
 * Filters are applied only when data is displayed, never when it is fetched.
 */
package tech.lanbelix.mrblack.presenter.inbox

import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.Constants
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.models.inbox.InboxFilter
import tech.lanbelix.mrblack.domain.models.inbox.InboxFilter.ItemCheckable
import tech.lanbelix.mrblack.domain.models.inbox.InboxUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperInbox
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperVenueInfo
import tech.lanbelix.mrblack.enums.status.DepositStatus
import tech.lanbelix.mrblack.enums.status.InboxResoStatus
import tech.lanbelix.mrblack.extension.intOrZero
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.InboxRepository
import tech.lanbelix.mrblack.ui.fragments.inbox.InboxContract
import tech.lanbelix.mrblack.ui.fragments.reservations.ChatFragment

class InboxPresenter(private val repository: InboxRepository) : SimpleNetworkPresenter<InboxContract.View>(repository), InboxContract.Presenter {
	private val viewData = WrapperInbox.ViewData()
	private val data = WrapperInbox.PresenterData()

	/**
	 * Holds the display models per tab name; resosList keeps the raw reservations of the same
	 * pages so that a clicked card can be mapped back to its reservation by id.
	 */
	private val inboxList = hashMapOf<String, ArrayList<InboxUi>>()
	private val resosList = hashMapOf<String, ArrayList<ReservationInfo>>()

	/**
	 * Insertion order fixes the tab order; each value is a tab's unread counter and starts at 0.
	 */
	private val tabsMap = linkedMapOf(
			upcomingName to 0,
			pastName to 0,
			unassignedName to 0)

	private var currentTab = upcomingName
	/**
	 * Last reported vertical offset per tab, handed to the view so the list can restore its
	 * position; there is no entry for a tab until it has been scrolled.
	 */
	private var listDy = hashMapOf<String, Int>()

	private companion object {
		const val upcomingName = "Upcoming"
		const val pastName = "Past"
		const val unassignedName = "Unassigned"
	}

	override fun viewIsReady() {
		currentTab = bundle.getString("inboxTabKey", upcomingName) ?: upcomingName
		setupFilter()
		// update view data
		viewData.tabs.clear()
		viewData.tabs.putAll(tabsMap)
		view?.setupView(viewData)
		compositeDisposable.add(getInbox())
	}

	private fun setupFilter(): ArrayList<InboxFilter> =
			viewData.filter.also {
				it.add(InboxFilter.Title(R.string.by_status, R.color.colorWhiteText))
				it.add(ItemCheckable.Reservation(R.string.all, R.color.colorWhiteText))
				it.addAll(ItemCheckable.Reservation.toResoFilterUiList(InboxResoStatus.filter))
				it.add(InboxFilter.Title(R.string.by_deposit, R.color.colorWhiteText))
				it.add(ItemCheckable.Deposit(R.string.all_status, R.color.colorWhiteText))
				it.add(ItemCheckable.Deposit.toDepositUi(DepositStatus.Requested))
				it.add(ItemCheckable.Deposit.toDepositUi(DepositStatus.Paid))
				it.add(ItemCheckable.Deposit.toDepositUi(DepositStatus.Expired))
				it.add(ItemCheckable.Deposit.toDepositUi(DepositStatus.Cancelled))
				it.add(ItemCheckable.Deposit.toDepositUi(DepositStatus.Refunded))
			}

	/**
	 * If the clicked item is the group's "all" item, every item takes its checked state.
	 * Otherwise, once all but one item are checked, "all" follows the clicked item. Example: with
	 * six deposit items, checking the last unchecked status gives 5 checked, 6 == 5 + 1, so "all"
	 * is checked too; unchecking one status while all six were checked also leaves 5, so "all" is
	 * unchecked.
	 */
	private fun updateData(list: List<InboxFilter.ItemCheckable>, filter: InboxFilter.ItemCheckable, allRes: Int) {
		if (filter.name == allRes) list.forEach { it.checked = filter.checked }
		else if (list.size == list.count { it.checked } + 1)
			list.firstOrNull { it.name == allRes }?.checked = filter.checked
	}

	override fun onFilterChecked(inboxFilter: InboxFilter) {
		when (inboxFilter) {
			is InboxFilter.ItemCheckable.Deposit -> updateData(viewData.filter.filterIsInstance<InboxFilter.ItemCheckable.Deposit>(), inboxFilter, R.string.all_status)
			is InboxFilter.ItemCheckable.Reservation -> updateData(viewData.filter.filterIsInstance<InboxFilter.ItemCheckable.Reservation>(), inboxFilter, R.string.all)
			else -> Unit
		}
		// Re-renders the cached list of the current tab under the new filters without a network
		// call.
		getInboxTabList(currentTab)?.let { showData(it, true) }
	}

	override fun onTabSelected(tag: Any) {
		if (tag !is String) return
		currentTab = tag
		val list = getInboxTabList(currentTab)
		if (list == null) compositeDisposable.add(getInbox())
		else showData(list, true)
	}

	override fun onCardClick(inboxUi: InboxUi) {
		// Searches the raw reservations of the current tab; an unmatched id does nothing.
		val reso = getResosTabList(currentTab).firstOrNull { it.id == inboxUi.id }
		reso?.let { view?.showView(ChatFragment.newInstance(it)) }
	}

	override fun onVenueInfoClick() {
		// A missing venue id becomes -1 and a missing phone becomes empty; the flag is true only
		// when a non-blank Stripe connect id exists.
		view?.showVenueInfoDialog(WrapperVenueInfo(repository.venue.id ?: -1, repository.venue.phoneNumber
				?: "", repository.venue.stripeConnectId.isNullOrBlank().not()))
	}

	override fun onRefresh() {
		// Caches must be empty before getInbox runs so that the response is stored as a first page
		// rather than appended.
		clearIndexes()
		inboxList.clear()
		resosList.clear()
		compositeDisposable.add(getInbox())
	}

	override fun onScrollCompleteListener(lastVisiblePosition: Int, verticalOffset: Int) {
		val size = inboxList[currentTab]?.size ?: 0
		// empty array check
		if (size == 0) return

		// actual scroll position
		listDy[currentTab] = verticalOffset
		// if we are scrolling to the end we provide single disposable to get more data (pages of 30)
		if (size - lastVisiblePosition == 1 && (getCurrentIndex() + 1) * Constants.Inbox.PAGE_SIZE == size) {
			// Example with a page size of 30: index 0, 30 items and last visible position 29 give
			// 30 - 29 == 1 and (0 + 1) * 30 == 30, so page 1 is requested. If that page brings 12
			// items, size 42 never equals 60, so paging stops.
			increaseCurrentIndex()
			compositeDisposable.add(getInbox(getCurrentIndex()))
		}
	}

	private fun getInbox(index: Int = 0): Disposable {
		// Captured so that a late response is stored under the tab that requested it even if the
		// user has switched tabs since.
		val tab = currentTab
		return repository.getInbox(repository.venue.id, index, status = tab.uppercase()).prepareSingle()
					.doOnSubscribe { view?.showProgress() }
					.doOnTerminate { view?.hideProgress() }
					.subscribe({
						val reservationInfo = it
						// No cache yet means this is the tab's first page, so it replaces instead
						// of appending.
						val firstInit = resosList[tab] == null
						if (firstInit) resosList[tab] = ArrayList(reservationInfo)
						else resosList[tab]?.addAll(reservationInfo)
						// update unread messages number
						viewData.tabs[tab] = resosList[tab]?.count { it.unreadCount.safe() > 0 }.intOrZero()
						view?.updateTabCounters(viewData)
						val data = InboxUi.toInboxUiList(reservationInfo)
						if (firstInit) inboxList[tab] = ArrayList(data)
						else inboxList[tab]?.addAll(data)
						// Only the new page is sent to the view, with fresh set for the first page
						// alone, and only while its tab is still selected.
						if (tab == currentTab) showData(data, firstInit)
					}, { view?.showError(it) })
	}

	/**
	 * An item is shown only if it passes both the reservation and the deposit filter.
	 */
	private fun getFilteredData(data: List<InboxUi>): List<InboxUi> = filterByResos(data).toMutableList().apply {
		retainAll(filterByDeposits(data).toSet())
	}

	private fun filterByDeposits(data: List<InboxUi>): List<InboxUi> {
		return arrayListOf<InboxUi>().apply {
			val deposits = viewData.filter.filterIsInstance<ItemCheckable.Deposit>().filter { it.checked }
			// With nothing checked in a group, the result is empty and the tab shows no items.
			if (deposits.isEmpty()) return this
			// setupFilter adds "all" first in its group, so when it is checked it is at index 0
			// and the data passes unfiltered.
			if (deposits[0].name == R.string.all_status) return data
			deposits.forEach { deposit ->
				DepositStatus.toDepositStatus(deposit).let { status -> addAll(data.filter { it.depositStatus?.equals(status) == true }) }
			}
		}
	}

	private fun filterByResos(data: List<InboxUi>): List<InboxUi> {
		return arrayListOf<InboxUi>().apply {
			val reservations = viewData.filter.filterIsInstance<ItemCheckable.Reservation>().filter { it.checked }
			if (reservations.isEmpty()) return this
			if (reservations[0].name == R.string.all) return data
			reservations.forEach { reso ->
				InboxResoStatus.toResoStatus(reso).let { status -> addAll(data.filter { it.resoStatus?.equals(status) == true }) }
			}
		}
	}

	private fun showData(data: List<InboxUi>, fresh: Boolean = false) {
		view?.changeData(getFilteredData(data).sortedWith(InboxUi.getTimeComparator()), listDy[currentTab], fresh)
	}

	private fun getInboxTabList(key: String): List<InboxUi>? = inboxList[key]

	private fun getResosTabList(key: String): List<ReservationInfo> = resosList[key] ?: emptyList()

	/**
	 * An unknown tab name falls back to the Upcoming index, matching increaseCurrentIndex.
	 */
	private fun getCurrentIndex(): Int = when (currentTab) {
		upcomingName -> data.upcomingIndex
		pastName -> data.pastIndex
		unassignedName -> data.unassignedIndex
		else -> data.upcomingIndex
	}

	private fun increaseCurrentIndex() {
		when (currentTab) {
			upcomingName -> data.upcomingIndex++
			pastName -> data.pastIndex++
			unassignedName -> data.unassignedIndex++
			else -> data.upcomingIndex++
		}
	}

	private fun clearIndexes() {
		data.upcomingIndex = 0
		data.pastIndex = 0
		data.unassignedIndex = 0
	}
}
