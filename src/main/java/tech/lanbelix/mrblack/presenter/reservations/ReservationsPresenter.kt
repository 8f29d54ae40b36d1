/*
 * Loads the current event's reservations, seating, sections, snapshot and tickets in parallel
 * through refresh, keeping each in its own field. Every result that arrives calls updateRecycler,
 * which rebuilds the rows of the selected tab from those fields and the local filters (query,
 * type, status, sort, collapsed sections). Row actions turn the row back into its ReservationInfo
 * through reservationOf, then open a view or send a server request, and most writes end in
 * refresh. The presenter's bundle carries the tab, a reservation to open, and the reservation a
 * menu acts on; handleFragmentResult reads that reservation back.
 */
package tech.lanbelix.mrblack.presenter.reservations

import android.os.Bundle
import com.google.gson.JsonParser
import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.ReservationsLists
import tech.lanbelix.mrblack.domain.SectionMinimumsTO
import tech.lanbelix.mrblack.domain.Snapshot
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.TableWithSeating
import tech.lanbelix.mrblack.domain.TablesMinimumsTO
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions.fillMapWithFixedNameByType
import tech.lanbelix.mrblack.domain.models.ticketing.EventTicketItemTO
import tech.lanbelix.mrblack.domain.models.wrappers.GuestList
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEventView
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperMenu
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperReservations
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResosAndTables
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResosTabsCounters
import tech.lanbelix.mrblack.domain.models.LayoutItemTO
import tech.lanbelix.mrblack.domain.models.LayoutTO
import tech.lanbelix.mrblack.enums.DateFormatEnum
import tech.lanbelix.mrblack.enums.PrepaymentRequestStatusEnum
import tech.lanbelix.mrblack.enums.SectionGroupTypesEnum
import tech.lanbelix.mrblack.extension.currency
import tech.lanbelix.mrblack.extension.formatDate
import tech.lanbelix.mrblack.extension.getProgressId
import tech.lanbelix.mrblack.extension.haveCommunications
import tech.lanbelix.mrblack.extension.intOrZero
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.ReservationsRepository
import tech.lanbelix.mrblack.ui.fragments.reservations.NewReservationGuestSearchFragment
import tech.lanbelix.mrblack.ui.fragments.reservations.ReservationsContract
import tech.lanbelix.mrblack.ui.fragments.reservations.SelectLeadFragment
import tech.lanbelix.mrblack.ui.fragments.venue.SnapshotFragment
import tech.lanbelix.mrblack.ui.widgets.ResoControlBarView

/**
 * Presenter of the main reservations screen: tonight's guest list, approved, pending and seated
 * reservations of the current event, their counters, and the actions taken from their rows.
 */
class ReservationsPresenter(internal val source: ReservationsRepository) :
    SimpleNetworkPresenter<ReservationsContract.View>(source), ReservationsContract.Presenter {

    /**
     * Keys in the presenter's bundle: TAB_KEY restores the selected tab, and RESERVATION_ID_KEY
     * with OPEN_CHAT_KEY names a reservation to open after the lists load.
     */
    companion object {
        const val TAB_KEY = "NewReservations_tabKey"
        const val RESERVATION_ID_KEY = "NewReservations_reservationIdKey"
        const val OPEN_CHAT_KEY = "NewReservations_openChatKey"
    }

    /**
     * These getters read the repository on each access, so the venue, event and currency are never
     * cached here.
     */
    private val venue: Venue get() = source.venue
    private val eventInfo: EventInfo get() = source.event
    private val currency: String get() = venue.currency()
    /**
     * Passed to every row and section factory, and given to opened screens as their destination so
     * that they come back to this screen.
     */
    private val className = "NewReservationsFragment"

    /**
     * Replaced whole by each successful load; it starts as an empty ReservationsLists until then.
     */
    private var lists = ReservationsLists()
    /**
     * Seating and sections arrive through their own requests, in either order, and keep their last
     * value when a request fails.
     */
    private var seating: List<TableWithSeating> = emptyList()
    private var sections: List<TableSectionTO> = emptyList()
    private var tickets: List<EventTicketItemTO> = emptyList()
    private var snapshot: Snapshot? = null
    private var tabId = R.id.buttonGuestlist
    /**
     * The bottle-service type chosen on the control bar; it selects the tables and sections on the
     * seated tab and sets the view type of the pending, seated and approved tabs.
     */
    private var type = BottleServiceTypeEnum.TABLE
    /**
     * Null means no status filter; otherwise it holds the id of the chosen status button, which
     * narrows the seating passed to a shown layout.
     */
    private var statusId: Int? = null
    private var query = ""
    private var mapSelected = false
    private var layouts: List<LayoutTO> = emptyList()
    /**
     * The last layout opened, loaded again when the status filter changes.
     */
    private var layoutShown: ReservationUi.LayoutUi? = null
    /**
     * On the guest-list tab, true shows guest reservations and false shows the event's tickets.
     */
    private var guestSelected = true
    /**
     * On the pending tab, true keeps only IN_REVIEW reservations and false keeps every other
     * pending reservation.
     */
    private var inReview = false
    private var approvedSorted = false
    /**
     * Stays false until the first successful reservations load; storeLists saves nothing before
     * that.
     */
    private var listsLoaded = false
    private var pendingSorted = false
    /**
     * Titles of the sections the user collapsed; sections are matched by title, so two sections
     * with the same title collapse together.
     */
    private val collapsed = mutableSetOf<String?>()

    /**
     * The event as the screen's header shows it.
     */
    internal val event: WrapperEventView
        get() = WrapperEventView(
            eventInfo.name ?: "",
            eventInfo.formatDate(),
            eventInfo.isTicketsEvent
        )

    override fun viewIsReady() {
        super.viewIsReady()
        // The tab saved in the arguments wins, with the guest list as default.
        tabId = bundle.getInt(TAB_KEY, R.id.buttonGuestlist)
        // The view is set up from what is already known before any request, so the header and
        // controls appear at once.
        view?.setupViews(buildWrapper())
        view?.setupEventInfo(event)
        view?.selectTab(tabId)
        showControls()
        val date = eventInfo.getCurrentDate(DateFormatEnum.SERVER)
        // The event is read again first, so the header shows the server's copy of it; the lists
        // follow through EventPairHandler.
        compositeDisposable.add(
            source.getEvents(venue.id, date).prepareSingle()
                .subscribe({ events ->
                    EventPairHandler(eventInfo.id ?: -1L, date, this)(events)
                    // Without the event in the answer the handler does nothing, so the lists are
                    // loaded for the stored event.
                    if (events.eventsList?.none { it.id == eventInfo.id } != false) refresh(getProgressId())
                }, {
                    // When the events request fails, the error goes to StoredResosErrorHandler and
                    // the lists still load for the stored event.
                    StoredResosErrorHandler(it)
                    refresh(getProgressId())
                })
        )
    }

    /**
     * The fourth argument is true when any of the three viewing roles is present.
     */
    private fun buildWrapper() = WrapperReservations(
        currency,
        source.rolesHelper,
        venue.venueRoles ?: emptyList(),
        source.rolesHelper.canViewAndModifyAllReservations() || source.rolesHelper.canViewLimited() ||
                source.rolesHelper.canViewOnlySeated(),
        event,
        venue.hasBS,
        buildGuestList(),
        true
    )

    private fun buildGuestList(): GuestList {
        // Copied into a local value so that every field below is read from the same snapshot, even
        // if a new one arrives meanwhile.
        val snapshot = snapshot
        val clicker = snapshot?.clickerState
        // guestOnly holds for venues without bottle service, and closed is false when the snapshot
        // or its state is missing.
        return GuestList(
            guestOnly = !venue.hasBS,
            girlsCount = snapshot?.glGirlsActual.intOrZero(),
            guysCount = snapshot?.glGuysActual.intOrZero(),
            total = snapshot?.glBooked.intOrZero(),
            closed = snapshot?.state?.glClosed ?: false,
            totalIn = clicker?.totalIn.intOrZero(),
            totalOut = clicker?.totalOut.intOrZero(),
            totalCapacity = clicker?.capacity.intOrZero(),
            men = clicker?.men.intOrZero(),
            women = clicker?.women.intOrZero()
        )
    }

    /**
     * Messages on the venue's topic mean the lists changed on the server.
     */
    fun getTopicMessages(topic: String) {
        // The message text is not read; any message on the topic reloads everything.
        refresh(getProgressId())
    }

    /**
     * Starts every request at once and without ordering; the screen is redrawn as each answer
     * arrives, so it may briefly show new reservations against old seating.
     */
    override fun refresh(progressId: Int) {
        compositeDisposable.add(getReservations())
        compositeDisposable.add(getSnapshot())
        compositeDisposable.add(
            source.getSeating(venue.id, eventInfo.getCurrentDate(DateFormatEnum.SERVER), eventInfo.id).prepareSingle()
                .subscribe({ seating = it; storeLists(); updateRecycler() }, { })
        )
        compositeDisposable.add(
            source.getSections(venue.id, eventInfo.id, eventInfo.getCurrentDate(DateFormatEnum.SERVER)).prepareObservable()
                .subscribe({ sections = it; storeLists(); updateRecycler() }, { })
        )
        // Tickets are requested only for ticket events, so for other events the ticket list keeps
        // its initial empty value.
        if (eventInfo.isTicketsEvent) compositeDisposable.add(
            source.getEventTickets(eventInfo.id, eventInfo.getCurrentDate(DateFormatEnum.SERVER)).prepareSingle()
                .subscribe({ tickets = it; updateRecycler() }, { })
        )
    }

    private fun getReservations(): Disposable =
        source.getReservations(venue.id, eventInfo.getCurrentDate(DateFormatEnum.SERVER), eventInfo.id)
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({
                lists = it
                // Set before storeLists, so this load is the first one that may be saved.
                listsLoaded = true
                storeLists()
                updateRecycler()
                // Runs after updateRecycler, so a requested reservation is looked up in the lists
                // just loaded.
                openRequestedReservation()
            }, { error ->
                // Offline, the lists stored while the offline switch was on are shown.
                val stored = if (networkConnected) null else source.getStoredReservations(venue.id)
                // The stored copy is used only while offline and only if one exists; otherwise the
                // error is shown.
                if (stored == null) view?.showError(error) else {
                    lists = stored.reservationsLists
                    seating = stored.tableWithSeatingList
                    sections = stored.sections
                    updateRecycler()
                }
            })

    private fun storeLists() {
        // Seating or sections that arrive before the first reservations load are saved together
        // with the reservations once they come.
        if (listsLoaded) source.storeReservations(WrapperResosAndTables(venue.id, lists, seating, sections))
    }

    private fun getSnapshot(): Disposable =
        source.getSnapshot(venue.id, eventInfo.id, eventInfo.getCurrentDate(DateFormatEnum.SERVER))
            .prepareObservable()
            .subscribe({
                // Only the guest-list header and the tab counters depend on the snapshot, so no
                // row rebuild is needed; a failure keeps the old snapshot.
                snapshot = it
                view?.setupGuestList(buildGuestList())
                view?.setupTabsCounters(buildCounters())
            }, { })

    /**
     * A reservation named in the arguments (a push or another screen) is opened once, in its
     * details or in its chat.
     */
    private fun openRequestedReservation() {
        if (!bundle.containsKey(RESERVATION_ID_KEY)) return
        val id = bundle.getLong(RESERVATION_ID_KEY)
        val openChat = bundle.getBoolean(OPEN_CHAT_KEY, false)
        // The key is removed from both bundles before the lookup, so the reservation opens at most
        // once, and later refreshes do not open it again even if it was not found.
        bundle.remove(RESERVATION_ID_KEY)
        view?.removeKey(RESERVATION_ID_KEY)
        // Only approved and pending reservations are searched.
        val reso = allReservations().firstOrNull { it.id == id } ?: return
        if (openChat) view?.showCommunications(reso) else view?.showResoDetails(reso)
    }

    private fun buildCounters(): WrapperResosTabsCounters {
        // A missing snapshot is treated as an empty Snapshot, so every counter falls back to its
        // empty form.
        val snapshot = snapshot ?: Snapshot()
        // Joins the counts that pass the check, such as T2 and S3 into "T2 S3"; when none passes,
        // the result is "0".
        fun byType(t: Int?, b: Int?, s: Int?): String {
            var value = ""
            if (t.intOrZero() > 0) value = "T$t"
            if (b.intOrZero() > 0) value = "$value B$b"
            if (s.intOrZero() > 0) value = "$value S$s"
            return value.ifEmpty { "0" }
        }
        return WrapperResosTabsCounters(
            snapshot.tickets.intOrZero(),
            snapshot.guestList.intOrZero(),
            byType(snapshot.seatedT, snapshot.seatedB, snapshot.seatedS),
            byType(snapshot.queueT, snapshot.queueB, snapshot.queueS),
            byType(snapshot.approvedT, snapshot.approvedB, snapshot.approvedS)
        )
    }

    /**
     * Approved come first, so an id present in both lists resolves to the approved entry.
     */
    private fun allReservations(): List<ReservationInfo> =
        (lists.approved ?: emptyList()) + (lists.pending ?: emptyList())

    private fun ReservationInfo.isGuestList() =
        bottleServiceEnum == null || bottleServiceEnum == BottleServiceTypeEnum.NONE

    private fun ReservationInfo.matches(): Boolean {
        // A blank query matches everything; otherwise the guest name or the table's place number
        // must contain it, ignoring case, so "12" matches place "A12".
        if (query.isBlank()) return true
        // Uses guestFullName when present, otherwise builds the name from guestInfo's first and
        // last names.
        val name = guestFullName ?: guestInfo?.let { "${it.firstName ?: ""} ${it.lastName ?: ""}" } ?: ""
        return name.contains(query, true) || (tableInfo?.placeNumber?.contains(query, true) ?: false)
    }

    /**
     * The rows of the selected tab, grouped into sections by bottle-service type.
     */
    private fun updateRecycler() {
        // Computed once for every tab: approved reservations that pass GuestUiMapFilter and match
        // the query.
        val approved = (lists.approved ?: emptyList()).filterNot(GuestUiMapFilter).filter { it.matches() }
        val userId = source.user.id?.toLong()
        val rolesHelper = source.rolesHelper
        val owner = eventInfo.isEventOwner
        val communications = venue.haveCommunications()
        val posConfigured = venue.posConfigured ?: false
        fun approvedUi(list: List<ReservationInfo>) = list.map {
            ReservationUi.ApprovedUi.toApprovedUi(it, rolesHelper, userId, currency, owner, posConfigured, communications, className)
        }
        // A LinkedHashMap keeps the sections in the order they are added, which is the order the
        // view lists them.
        val map = LinkedHashMap<ReservationUi.SectionUi, List<ReservationUi>>()
        // The type returned by each branch is passed to the view along with the rows.
        val showType = when (tabId) {
            R.id.buttonGuestlist -> if (!guestSelected) {
                // The tickets view ignores the search query.
                val rows = tickets.map { it.toTicketUi() }
                map.fillMapWithFixedNameByType(mapOf("Tickets" to rows), SectionGroupTypesEnum.SIMPLE, rows.size.toString(), className)
                BottleServiceTypeEnum.NONE
            } else {
                // Guest-list rows are listed under NONE, also those the server sends without a type.
                val guests = approved.filter { it.isGuestList() }
                    .onEach { if (it.bottleServiceEnum == null) it.bottleServiceEnum = BottleServiceTypeEnum.NONE }
                // The section counter is the number of guests; on the guest-list tab every section
                // type is NONE.
                val rows = guests.map { ReservationUi.GuestUi.toGuestUi(it, rolesHelper, owner, communications, className) }
                map.fillMapWithFixedNameByType(mapOf("Guestlist" to rows), SectionGroupTypesEnum.SIMPLE, guests.size.toString(), className)
                BottleServiceTypeEnum.NONE
            }
            R.id.buttonPending -> {
                // The pending tab does not filter by the chosen type.
                val pending = (lists.pending ?: emptyList()).filter { it.matches() }
                    .filter { (it.resoStatus == ReservationStatus.IN_REVIEW) == inReview }
                    .let { if (pendingSorted) it.sortedWith(PendingMapComparator<ReservationInfo>()) else it }
                val rows = pending.map {
                    ReservationUi.PendingUi.toPendingUi(it, rolesHelper, venue.venueRoles ?: emptyList(), owner, communications, currency, className)
                }
                map.fillMapWithFixedNameByType(mapOf("Pending" to rows), SectionGroupTypesEnum.SIMPLE, rows.size.toString(), className)
                type
            }
            R.id.buttonSeated -> {
                // Reservations that hold a table or have arrived, as seated rows (with their arrive button).
                val seated = approved.filter {
                    // A seated row is a bottle-service reservation that has arrived, or an
                    // approved one that already holds a table.
                    !it.isGuestList() && (it.resoStatus == ReservationStatus.ARRIVED ||
                            (it.resoStatus == ReservationStatus.APPROVED && it.tableInfo?.id != null))
                }
                // approvedUi maps the list in order, so zip pairs each reservation with its own
                // ApprovedUi; the staff comes from the seating of its table when that table is
                // found.
                val rows = seated.zip(approvedUi(seated)) { reso, it ->
                    ReservationUi.SeatedUi(it.id, it.eventId, it.type, it.userInfo, it.statusUi, it.tableId, it.time,
                        it.seatingNumber, it.minSpend, it.liveSpend, it.currency, it.redCompValues, it.tags,
                        seating.firstOrNull { t -> t.tableInfo?.id == it.tableId }?.staff ?: it.staff,
                        it.lead, it.bookingNote, it.internalNotes, it.checksUi, it.resoSignatures, it.simpleClassName,
                        reso.attachedTables.orEmpty().map { t -> ReservationUi.AttachedTableUi(t.id.toLong(), t.placeNumber ?: "", true) })
                }
                // The free tables follow, each with its menu (open, close, combine, ...); a table combined
                // with another is listed under that one.
                val free = seating.filter { t ->
                    t.tableInfo?.id != null && t.tableInfo.bottleService == type && t.combinedWith == null &&
                            seated.none { it.tableInfo?.id == t.tableInfo.id }
                }.filter { query.isBlank() || it.tableInfo.placeNumber?.contains(query, true) == true }.map { t ->
                    val table = t.tableInfo
                    // The minimum is shown with the currency prefix, so currency "$" and minimum
                    // 500 give "$500", or "" when there is none.
                    ReservationUi.EmptyTableUi(table.id.toLong(), table.placeNumber ?: "", table.minSpend?.let { "$currency$it" } ?: "",
                        table.isClosed, false, table.isFree,
                        t.attachedTables.orEmpty().map { ReservationUi.AttachedTableUi(it.id.toLong(), it.placeNumber ?: "", true) },
                        t.staff ?: emptyList(), emptyList(), emptyList(), type)
                }
                // Rows are grouped under the venue's sections of this type, each header with its menu
                // (open/close, minimum, staff); rows of tables in no section stay under "Seated".
                val tableRows: List<ReservationUi> = rows + free
                // tableRows holds only SeatedUi and EmptyTableUi rows, so the cast in the else
                // branch always succeeds.
                fun tableOf(row: ReservationUi) = if (row is ReservationUi.SeatedUi) row.tableId.toLong() else (row as ReservationUi.EmptyTableUi).id
                // Each section of the chosen type gets its own map entry with the rows of its
                // tables, and a table listed in two sections shows in both.
                val inSections = sections.filter { it.bottleService == type }.flatMap { s ->
                    val ids = s.tables.mapNotNull { it.id?.toLong() }
                    val list = tableRows.filter { tableOf(it) in ids }
                    // A section without an id is keyed with 0.
                    map[ReservationUi.SectionUi(s.id ?: 0L, s.name ?: "", SectionGroupTypesEnum.SIMPLE, type, className).apply {
                        closed = s.closed ?: false
                        minSpend = s.minSpend ?: 0
                        this.currency = this@ReservationsPresenter.currency
                        staff = ArrayList(s.staff)
                        // The header count includes free tables as well as seated reservations.
                        resosCounter = list.size
                    }] = list
                    list
                }
                // The "Seated" counter is the number of seated reservations on every table, not
                // the number of rows left in this section.
                map.fillMapWithFixedNameByType(mapOf("Seated" to tableRows - inSections.toSet()), SectionGroupTypesEnum.SIMPLE, seated.size.toString(), className)
                type
            }
            else -> {
                // Arrived reservations leave the approved tab, while approved ones that hold a
                // table are on both the approved and seated tabs.
                val bs = approved.filter { !it.isGuestList() && it.resoStatus != ReservationStatus.ARRIVED }
                    .let { if (approvedSorted) it.sortedWith(ApprovedMapComparator<ReservationInfo>()) else it }
                map.fillMapWithFixedNameByType(mapOf("Approved" to approvedUi(bs)), SectionGroupTypesEnum.SIMPLE, bs.size.toString(), className)
                type
            }
        }
        // Expansion is set from the collapsed titles on every rebuild, so collapsing survives
        // reloads.
        map.keys.forEach { it.expand = !collapsed.contains(it.title) }
        view?.updateRecyclerData(map, showType)
        // all on an empty map is true, so the hint also shows when no section was added.
        if (map.values.all { it.isEmpty() }) view?.showEmptyHint(eventInfo.formatDate())
    }

    private fun showControls() {
        // Guest and ticket tabs appear only on the guest-list tab of a ticket event, and the
        // control bar only on the other tabs.
        view?.showGuestTabs(tabId == R.id.buttonGuestlist && eventInfo.isTicketsEvent)
        view?.showControlBar(tabId != R.id.buttonGuestlist)
        view?.showControlBarButtons(tabId, mapSelected, source.rolesHelper.canViewAndManageTableView())
        view?.setControlBarParams(ResoControlBarView.Params(type, statusId, null))
    }

    /**
     * The reservation a row shows (a check's: the one holding it); section, layout and ticket rows have none.
     */
    private fun reservationOf(resoUi: ReservationUi): ReservationInfo? {
        // A check row carries a POS ticket id, so the reservation holding that ticket is found
        // first; the id is then looked up again in the same lists.
        val id = when (resoUi) {
            is ReservationUi.ApprovedUi -> resoUi.id
            is ReservationUi.PendingUi -> resoUi.id
            is ReservationUi.SeatedUi -> resoUi.id
            is ReservationUi.GuestUi -> resoUi.id
            is ReservationUi.CheckUi -> allReservations().firstOrNull { r -> r.posTickets.orEmpty().any { it.id == resoUi.id } }?.id
            else -> null
        } ?: return null
        return allReservations().firstOrNull { it.id == id }
    }

    private fun updateState(id: Long?, state: ReservationStatus) {
        compositeDisposable.add(
            source.updateReservationState(id, state.name).prepareObservable()
                .doOnSubscribe { view?.showProgress() }
                .doOnTerminate { view?.hideProgress() }
                .subscribe({ UpdateResoPairHandler(it) }, { view?.showError(it) }, { refresh(getProgressId()) })
        )
    }

    /**
     * Sends the whole reservation object, which the callers have already changed in place.
     */
    private fun updateReservation(reso: ReservationInfo) {
        compositeDisposable.add(
            source.updateReservation(reso).prepareObservable()
                .doOnSubscribe { view?.showProgress() }
                .doOnTerminate { view?.hideProgress() }
                .subscribe({ UpdateResoPairHandler(it) }, { view?.showError(it) }, { refresh(getProgressId()) })
        )
    }

    /**
     * A copy for the menus, which hand their arguments on to the screens they open; those come
     * back to this tab.
     */
    private fun menuBundle() = Bundle(bundle).apply {
        // Bundle(bundle) copies the mappings, so the keys put here and by the opened screens never
        // change the presenter's own bundle.
        putInt("reservationsTabKey", tabId)
        putString("destinationFragmentKey", className)
    }

    override fun onHomeClick() {
        if (venue.hasBS) view?.showHomeView(SnapshotFragment.newInstance()) else view?.backToSnapshot()
    }

    override fun onCreateResoClick() {
        val fragment = NewReservationGuestSearchFragment()
        fragment.arguments = Bundle().apply {
            // The snapshot state is passed only once a snapshot has loaded.
            snapshot?.state?.let { putSerializable("snapshotStateKey", it) }
            putString("destinationFragmentKey", className)
            putInt("reservationsTabKey", tabId)
        }
        view?.openView(fragment)
    }

    override fun onQueryChanged(query: String) {
        // The search runs on the loaded lists, with no request.
        this.query = query
        updateRecycler()
    }

    override fun onArriveClick(resoUi: ReservationUi) {
        reservationOf(resoUi)?.let { view?.showArriveClicker(it) }
    }

    override fun onLayoutClick(layoutUi: ReservationUi.LayoutUi) {
        view?.showLayout(layoutUi)
        getLayoutForLoad(layoutUi)
    }

    override fun getLayoutForLoad(layoutUi: ReservationUi.LayoutUi) {
        layoutShown = layoutUi
        // A status filter keeps the seating of the free tables and of those holding a reservation
        // of the chosen list (approved or pending).
        val ids = (if (statusId == R.id.buttonPending) lists.pending else lists.approved).orEmpty().map { it.id }
        // With no status filter every table is kept; with one, free tables are kept, and so are
        // tables holding at least one reservation from that list. For example, a table holding
        // reservation 7 stays under the pending filter only if 7 is pending.
        val shown = seating.filter { t -> statusId == null || t.reservations.isNullOrEmpty() || t.reservations.any { it.id in ids } }
        // Nothing loads until onMapClick has fetched the layouts.
        layouts.firstOrNull { it.id == layoutUi.id }?.let { view?.loadLayout(it, shown, currency) }
    }

    override fun clearSelectedTable() {
        view?.closeBottomSheet()
    }

    /**
     * A tapped table opens the reservation that holds it, or the free table's menu.
     */
    override fun onLayoutItemClick(layoutItemTO: LayoutItemTO) {
        val table = layoutItemTO.tableWithSeating ?: return
        // A table is matched by its id, and the approved holder is preferred over a pending one.
        val reso = allReservations().firstOrNull { it.tableInfo?.id != null && it.tableInfo?.id == table.tableInfo?.id }
        if (reso != null) view?.showResoDetails(reso)
        else view?.showResoMenu(WrapperMenu.WrapperTableMenu(eventInfo, table, tabId), menuBundle())
    }

    /**
     * Opens or closes the guest list for the event, for those who may close it.
     */
    override fun onGuestBarLockClick() {
        // Without a loaded snapshot state, or without the role, the tap does nothing.
        val state = snapshot?.state ?: return
        if (!source.rolesHelper.canControlBsMinsAndCloseBsGl()) return
        // The shared state is flipped before sending, with a missing value read as open, and
        // flipped back if the request fails.
        state.glClosed = !(state.glClosed ?: false)
        compositeDisposable.add(
            source.updateVenueState(venue.id, eventInfo.id, eventInfo.getCurrentDate(DateFormatEnum.SERVER), state)
                .prepareSingle()
                .subscribe({ view?.setupGuestList(buildGuestList()) }, {
                    state.glClosed = !(state.glClosed ?: false)
                    view?.showError(it)
                })
        )
    }

    override fun updateSectionMin(sectionId: Long?, sectionMin: Int?) {
        // An id not among the loaded sections does nothing.
        val section = sections.firstOrNull { it.id == sectionId } ?: return
        compositeDisposable.add(
            source.updateSectionMinimums(venue.id, eventInfo.id, eventInfo.getCurrentDate(DateFormatEnum.SERVER), listOf(SectionMinimumsTO(section, sectionMin)))
                .prepareSingle()
                .subscribe({ refresh(getProgressId()) }, { view?.showError(it) })
        )
    }

    override fun onRequestPaymentClick(resoUi: ReservationUi) {
        val reso = reservationOf(resoUi) ?: return
        // No guest info means no payment request.
        reso.guestInfo?.let { view?.showRequestPayment(it, reso.id, reso.minSpend) }
    }

    override fun onEventClick() {
        view?.showEventDetails(eventInfo)
    }

    override fun handleFragmentResult(requestKey: String, bundle: Bundle?) {
        // The result stores its choice under the request key itself, and a missing choice falls
        // through to refresh.
        val key = bundle?.getString(requestKey, "") ?: ""
        // Put into the presenter's bundle by onDepositMenuClick, onMoreClick or onMinClick before
        // the menu opened.
        val reso = this.bundle.getSerializable("reservationInfoKey") as? ReservationInfo
        val request = this.bundle.getSerializable("prepaymentRequestKey") as? PrepaymentRequestTO
        when (key) {
            "cancelDepositKey" -> if (reso != null && request != null) view?.showPrepaymentRequestCancelDialog(reso, request)
            "confirmMinimumKey" -> reso?.let { view?.showConfirmMinimums(it, source.apiKey ?: "", currency) }
            "enterLiveSpendKey" -> reso?.let { view?.showLiveSpendDialog(it) }
            "markSeatedKey" -> compositeDisposable.add(
                source.markSeated(bundle?.getLong("tableIdKey"), eventInfo.getCurrentDate(DateFormatEnum.SERVER), bundle?.getBoolean("tableMarkKey") ?: false)
                    .prepareSingle().subscribe({ refresh(getProgressId()) }, { view?.showError(it) })
            )
            "sectionMinKey" -> view?.showSectionMinEditDialog(bundle?.getLong("sectionIdKey"), bundle?.getInt("sectionMinKey"))
            "requestTableMinimumKey" -> {
                val seated = bundle?.getSerializable("seatedMenuKey") as? WrapperMenu.WrapperSeatedMenu
                // A result without the seated menu just reloads.
                if (seated != null) view?.showEditMinimumDialog(seated.resoUi, seated.tableWithSeating, seated.reservationInfo, currency)
                else refresh(getProgressId())
            }
            else -> refresh(getProgressId())
        }
    }

    /** The scanner's text: a ticket's QR code holds {"ticketId":"<id>"}. */
    override fun parseMessage(text: String) {
        view?.closeQrDialog()
        // Any text that is not a JSON object with a ticketId string gives null, and so the failure
        // message.
        val id = runCatching { JsonParser.parseString(text).asJsonObject.get("ticketId").asString }.getOrNull()
        // Only tickets of this event loaded by refresh are searched, so the list is empty for
        // other events.
        val ticket = tickets.firstOrNull { id != null && it.eventTicketId == id }
        if (ticket == null) view?.showFailedCheckedIn("No ticket of this event has the code $text")
        // a redeemed ticket is refused, named as its row on the tickets tab names it
        else if (ticket.checkIn == true) view?.showFailedCheckedIn("Redeemed ${ticket.checkInTime} by ${ticket.checkedInBy?.name ?: ""}")
        else view?.showConfirmCheckInDialog(ticket)
    }

    override fun onRedeemClick(ticketUi: ReservationUi.TicketUi) {
        tickets.firstOrNull { it.eventTicketId == ticketUi.id }?.let { view?.showConfirmCheckInDialog(it) }
    }

    override fun redeemTicket(ticket: EventTicketItemTO) {
        compositeDisposable.add(
            source.redeemTicket(ticket.eventTicketId).prepareSingle()
                .subscribe({
                    // After a redemption the lists reload, so the ticket row shows its new state.
                    RedeemTicketPairHandler(it)
                    view?.showTicketCheckIn(ticket)
                    refresh(getProgressId())
                }, { view?.showFailedCheckedIn(it.message ?: "") })
        )
    }

    private fun EventTicketItemTO.toTicketUi() = ReservationUi.TicketUi(
        eventTicketId ?: "", ticket?.name ?: "", domeGuestInfo?.let { "${it.firstName ?: ""} ${it.lastName ?: ""}".trim() } ?: "",
        ticketSet?.user?.name ?: "",
        when {
            // A redeemed ticket reads as redeemed even if it is also cancelled, and the row can be
            // redeemed only when it is neither.
            checkIn == true -> "Redeemed $checkInTime by ${checkedInBy?.name ?: ""}"
            cancelled == true -> "Cancelled"
            else -> ""
        },
        checkIn != true && cancelled != true, qrCode ?: ""
    )

    override fun onUserImageClick(resoId: Long, userInfoUi: ReservationUi.UserInfoUi) {
        // Only the reservation id is passed on; the user info is not used.
        view?.showCustomerFragment(resoId)
    }

    override fun updateTableMinimum(tablesMinimums: TablesMinimumsTO) {
        compositeDisposable.add(
            source.updateTableMinimum(venue.id, eventInfo.id, eventInfo.getCurrentDate(DateFormatEnum.SERVER), listOf(tablesMinimums))
                .prepareSingle()
                .subscribe({ refresh(getProgressId()) }, { view?.showError(it) })
        )
    }

    override fun updateLiveSpend(resoId: Long, liveSpend: Int?) {
        // The loaded reservation is changed in place and then sent whole.
        allReservations().firstOrNull { it.id == resoId }?.let {
            it.liveSpend = liveSpend
            updateReservation(it)
        }
    }

    override fun newTimeSelected(reservationUi: ReservationUi, time: String) {
        // The new arrival time is written into the loaded reservation before it is sent.
        reservationOf(reservationUi)?.let {
            it.estimatedArrivalTime = time
            updateReservation(it)
        }
    }

    override fun onAssignStaffClick(reservationUi: ReservationUi) {
        val reso = reservationOf(reservationUi) ?: return
        // the staff of a table: with no table yet, the reservation opens where its table is assigned
        val tableId = reso.tableInfo?.id?.toLong() ?: return onAssignTableClick(reservationUi)
        val table = seating.firstOrNull { it.tableInfo?.id != null && it.tableInfo.id == reso.tableInfo?.id }
        // The staff of the seating entry are preferred, then the reservation's own staff.
        view?.showAvailableStaff(tableId, table?.staff ?: reso.staff ?: emptyList())
    }

    /** The lead picker of the card's reservation, as the menu's "Assign Lead" opens it. */
    fun onAssignLeadClick(resoUi: ReservationUi) {
        // Rows that do not resolve to a reservation open nothing.
        val reso = reservationOf(resoUi) ?: return
        view?.openView(SelectLeadFragment().apply { setArguments(reso.id, reso.reservationLead?.id); arguments = menuBundle() })
    }

    override fun onAssignTableClick(reservationUi: ReservationUi) {
        reservationOf(reservationUi)?.let { view?.showResoDetails(it) }
    }

    override fun onCheckMenuClick(resoUi: ReservationUi, checkUi: ReservationUi.CheckUi) {
        val reso = reservationOf(resoUi) ?: return
        // A reservation without an id opens nothing; its checks are passed as the list to show.
        view?.showLiveFragment(reso.id ?: return, reso.posTickets ?: emptyList())
    }

    override fun onDepositMenuClick(reso: ReservationUi, depositId: Long) {
        val info = reservationOf(reso) ?: return
        val deposit = info.prepaymentRequests?.firstOrNull { it.id == depositId } ?: return
        // Both objects are stored so that the "cancelDepositKey" result can build its cancel
        // dialog from them.
        bundle.putSerializable("reservationInfoKey", info)
        bundle.putSerializable("prepaymentRequestKey", deposit)
        view?.showDepositMenu(info, deposit, eventInfo.isEventOwner)
    }

    override fun onAttachedTableMenuClick(tableId: Long, combinedId: Long) {
        // Nothing opens while the event has no id.
        view?.showAttacedTableMenu(
            eventInfo.id ?: return,
            eventInfo.getCurrentDate(DateFormatEnum.SERVER),
            tableId,
            combinedId,
            menuBundle()
        )
    }

    override fun onAppoveWithoutPayment(pendingUi: ReservationUi.PendingUi) {
        // Approves directly, without the deposit question that onApproveClick asks.
        updateState(pendingUi.id, ReservationStatus.APPROVED)
    }

    override fun updatePrepaymentRequest(resoId: Long?, prepaymentCancelled: PrepaymentRequestTO) {
        compositeDisposable.add(
            source.updatePrepaymentRequest(resoId, prepaymentCancelled).prepareObservable()
                .subscribe({ UpdatePrepaymentRequestPairHandler(it) }, { view?.showError(it) }, { refresh(getProgressId()) })
        )
    }

    override fun onLiveClick(reso: ReservationUi, checks: List<ReservationUi.CheckUi>) {
        reservationOf(reso)?.let { view?.showLiveSpendDialog(it) }
    }

    override fun onUserInfoClick(reso: ReservationUi) {
        reservationOf(reso)?.let { view?.showResoDetails(it) }
    }

    override fun onTimeClick(resoUi: ReservationUi, time: String) {
        // View-only roles cannot open the time picker.
        if (!source.rolesHelper.isViewOnlyRoles()) view?.showTimePicker(time, resoUi)
    }

    override fun onMinClick(reso: ReservationUi) {
        val info = reservationOf(reso) ?: return
        // Stored so that results from the dialogs opened later, such as live spend, find the same
        // reservation.
        bundle.putSerializable("reservationInfoKey", info)
        view?.showConfirmMinimums(info, source.apiKey ?: "", currency)
    }

    /**
     * A reservation with a deposit still requested asks before it is approved without payment.
     */
    override fun onApproveClick(resoUi: ReservationUi.PendingUi) {
        val reso = reservationOf(resoUi)
        // A deposit counts as still requested when its status equals the name REQUESTED; a row
        // that does not resolve to a reservation is approved directly.
        val requested = reso?.prepaymentRequests?.any {
            it.status == PrepaymentRequestStatusEnum.REQUESTED.name
        } ?: false
        // The question is asked only of users who can see prepayments or who own the event.
        if (requested && (source.rolesHelper.canViewPrepayment() || eventInfo.isEventOwner)) {
            view?.showApprovePendingDialog(resoUi)
        } else {
            updateState(resoUi.id, ReservationStatus.APPROVED)
        }
    }

    override fun onCancelClick(pendingUi: ReservationUi.PendingUi) {
        reservationOf(pendingUi)?.let { view?.showRejectFragment(it, source.rolesHelper, currency) }
    }

    override fun onApprovedSwitcherClick(type: Int) {
        // Choosing the same status twice clears the filter: null, then pending, then null again.
        statusId = if (statusId == type) null else type
        // Only the control bar and an open layout follow the status filter; the rows are not
        // rebuilt.
        showControls()
        layoutShown?.let { getLayoutForLoad(it) }
    }

    override fun onPendingSwitch(inReview: Boolean) {
        this.inReview = inReview
        updateRecycler()
    }

    override fun onTypeClick(type: BottleServiceTypeEnum) {
        this.type = type
        showControls()
        updateRecycler()
    }

    override fun onGuestSelected(selected: Boolean) {
        guestSelected = selected
        updateRecycler()
    }

    override fun onApprovedSelected(sort: Boolean) {
        approvedSorted = sort
        updateRecycler()
    }

    override fun onTabClick(buttonId: Int) {
        tabId = buttonId
        // Saved in the bundle so that viewIsReady and the menus' copies of the bundle carry the
        // tab.
        bundle.putInt(TAB_KEY, buttonId)
        view?.selectTab(buttonId)
        showControls()
        updateRecycler()
    }

    override fun onPendingSelected(sort: Boolean) {
        pendingSorted = sort
        updateRecycler()
    }

    override fun onDetailsExpand(seatedUi: ReservationUi.SeatedUi) {
        updateRecycler()
    }

    override fun onSectionClick(sectionUi: ReservationUi.SectionUi) {
        // remove returns false when the title was not collapsed, and only then is it added, so
        // each tap toggles the section.
        if (!collapsed.remove(sectionUi.title)) collapsed.add(sectionUi.title)
        updateRecycler()
    }

    /**
     * The map lists the venue's layouts to pick from.
     */
    override fun onMapClick(selected: Boolean) {
        mapSelected = selected
        showControls()
        // Turning the map off closes the sheet, and turning it on reloads the venue's layouts each
        // time.
        if (!selected) view?.closeBottomSheet() else compositeDisposable.add(
            source.getLayouts(venue.id).prepareObservable().subscribe({
                layouts = it
                // The layouts are kept so that getLayoutForLoad can find the one picked by id.
                view?.showLayoutSelectedViews(ReservationUi.LayoutUi.toLayoutUiMap(it, className).values.flatten(), currency)
            }, { view?.showError(it) })
        )
    }

    override fun onMoreClick(reservationUi: ReservationUi) {
        if (reservationUi is ReservationUi.SectionUi) {
            view?.showResoMenu(WrapperMenu.WrapperSectionMenu(reservationUi, eventInfo.getCurrentDate(DateFormatEnum.SERVER)), menuBundle())
            return
        }
        if (reservationUi is ReservationUi.EmptyTableUi) {
            // A free table with no seating entry opens no menu.
            seating.firstOrNull { it.tableInfo?.id?.toLong() == reservationUi.id }?.let {
                view?.showResoMenu(WrapperMenu.WrapperTableMenu(eventInfo, it, tabId), menuBundle())
            }
            return
        }
        // A check row opens the live view of the reservation that holds the check.
        if (reservationUi is ReservationUi.CheckUi) return onCheckMenuClick(reservationUi, reservationUi)
        val reso = reservationOf(reservationUi) ?: return
        val owner = eventInfo.isEventOwner
        // The user counts as assigned when their id is among the reservation's staff.
        val assigned = reso.staff?.any { it.id == source.user.id?.toLong() } ?: false
        // A seated reservation's menu acts on its table as well (staff, table minimum).
        val table = seating.firstOrNull { it.tableInfo?.id != null && it.tableInfo.id == reso.tableInfo?.id }
        // A seated row gets the seated menu only when its table is in the loaded seating;
        // otherwise, like other rows, it gets the pending, guest or approved menu.
        val wrapper = if (reservationUi is ReservationUi.SeatedUi && table != null) WrapperMenu.WrapperSeatedMenu(
            eventInfo, reservationUi, table, reso, tabId, assigned, owner, venue.posConfigured ?: false
        ) else when (reservationUi) {
            is ReservationUi.PendingUi -> WrapperMenu.WrapperPendingMenu(reso, owner)
            else -> if (reso.isGuestList()) WrapperMenu.WrapperGuestMenu(reso, owner)
            else WrapperMenu.WrapperApprovedMenu(
                eventInfo,
                reso,
                selectedTabId = tabId,
                isAssigned = assigned,
                posConfigured = venue.posConfigured ?: false,
                preferredRoles = venue.venueRoles ?: emptyList(),
                isEventOwner = owner
            )
        }
        // Stored so that the menu's result, read in handleFragmentResult, acts on this
        // reservation.
        bundle.putSerializable("reservationInfoKey", reso)
        view?.showResoMenu(wrapper, menuBundle())
    }

    override fun updateReservationInfo(resoInfo: ReservationInfo, resoUi: ReservationUi) {
        // Only the reservation is sent; the row itself is rebuilt by the refresh on completion.
        updateReservation(resoInfo)
    }

    override fun onNoteClick(internalNote: InternalNoteTO) {
        view?.showEditNoteDialog(internalNote)
    }

    override fun updateInternalNote(internalNote: InternalNoteTO, note: String) {
        // The note text is set on the passed object before it is sent.
        internalNote.note = note
        compositeDisposable.add(
            source.updateNote(internalNote).prepareObservable()
                .subscribe({ UpdateResoPairHandler(it) }, { view?.showError(it) }, { refresh(getProgressId()) })
        )
    }

    override fun onMessagesClick(resoUi: ReservationUi) {
        reservationOf(resoUi)?.let { view?.showCommunications(it) }
    }

    override fun deleteInternalNote(internalNote: InternalNoteTO) {
        // Each emission goes to UpdateResoPairHandler, and completion reloads the lists.
        compositeDisposable.add(
            source.deleteNote(internalNote.id).prepareObservable()
                .subscribe({ UpdateResoPairHandler(it) }, { view?.showError(it) }, { refresh(getProgressId()) })
        )
    }

    override fun addInternalNote(note: String, resoId: Long?) {
        // The new note is tied to the reservation id, and completion reloads the lists.
        compositeDisposable.add(
            source.addNote(InternalNoteTO(note, resoId)).prepareObservable()
                .subscribe({ AddInternalNotePairHandler(it) }, { view?.showError(it) }, { refresh(getProgressId()) })
        )
    }
}
