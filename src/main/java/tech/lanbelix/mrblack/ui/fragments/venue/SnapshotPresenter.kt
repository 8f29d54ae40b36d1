/*
 * Drives a venue's event snapshot screen: it loads the event list, the snapshot and the section
 * minimums through the repository, and builds a WrapperSnapshot that the view renders. With no
 * connection it shows the cached wrapper instead. After each successful load it replaces that
 * cache. A pending push notification is consumed once on start and can open another fragment in
 * place of loading events. Guest-list and bottle-service lock state is changed through dialogs and
 * menus, and the guest-list toggle is undone locally if the update request fails.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import android.os.Bundle

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.database.FragmentStates
import tech.lanbelix.mrblack.database.users.RolesHelper
import tech.lanbelix.mrblack.domain.Snapshot
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.NotificationPushTO
import tech.lanbelix.mrblack.domain.models.State
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.wrappers.SnapshotDoor
import tech.lanbelix.mrblack.domain.models.wrappers.SnapshotGuest
import tech.lanbelix.mrblack.domain.models.wrappers.SnapshotTable
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResosTabsCounters
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperSnapshot
import tech.lanbelix.mrblack.enums.DateFormatEnum
import tech.lanbelix.mrblack.enums.NotificationType
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.SnapshotRepository
import tech.lanbelix.mrblack.ui.fragments.assignments.MyAssignmentsFragment
import tech.lanbelix.mrblack.ui.fragments.employee.EmployeesFragment
import tech.lanbelix.mrblack.ui.fragments.help.InternalEventNotesFragment
import tech.lanbelix.mrblack.ui.fragments.imageSlider.SliderFragment
import tech.lanbelix.mrblack.ui.fragments.menu.BSLockPopupMenu
import tech.lanbelix.mrblack.ui.fragments.reservations.NewReservationGuestSearchFragment
import tech.lanbelix.mrblack.ui.fragments.reservations.NewReservationsFragment
import tech.lanbelix.mrblack.ui.fragments.reservations.ReservationDetailsFragment
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isNotNullOrZero
import tech.lanbelix.mrblack.extension.intOrZero
import tech.lanbelix.mrblack.extension.percentCalculate
import tech.lanbelix.mrblack.extension.currency
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.prepareCompletable

class SnapshotPresenter(private val repository: SnapshotRepository) : SimpleNetworkPresenter<SnapshotContract.View>(repository),
        SnapshotContract.Presenter {
    /**
     * Stays null until getSnapshot finishes, whether it succeeds or fails; getMinimumsInfo does
     * nothing until then.
     */
    private var wrapper: WrapperSnapshot? = null
    /**
     * Replaced by the repository's event in viewIsReady; its id and dates key every snapshot and
     * minimums request.
     */
    private var event = EventInfo()
    /**
     * Starts as an empty Snapshot and is only replaced on a successful getSnapshot, so the error
     * path rebuilds the wrapper from the last loaded one.
     */
    private var snapshot = Snapshot()
    /**
     * Also feeds rolesHelper, which builds a new RolesHelper from whatever venue is current at
     * each access.
     */
    private var venue = Venue()
    /**
     * Filled only by getSectionsMinimum. buildSnapshotWrapper reads the list left by the previous
     * fetch, because the new fetch starts after the wrapper is built.
     */
    private val sectionMinimums: ArrayList<TableSectionTO> = arrayListOf()

    /**
     * Drawable ids for the three bottle-service lock states; getTableStatusText compares
     * tableStatus against them by value.
     */
    companion object {
        @DrawableRes
        const val TABLE_CLOSED = R.drawable.lock_unactive_2x

        @DrawableRes
        const val TABLE_OPENED = R.drawable.lock_active_2x

        @DrawableRes
        const val TABLE_PARTLY_CLOSED = R.drawable.lock_disabled_2x
    }

    /**
     * Venue and event must be read before either branch, since every request and the roles check
     * use them.
     */
    override fun viewIsReady() {
        super.viewIsReady()
        venue = repository.venue
        event = repository.event
        if (networkConnected) {
            doAfterDataLoaded()
        } else {
            compositeDisposable.add(getStoredSnapshot())
        }
    }

    /**
     * Runs only when online.
     */
    private fun doAfterDataLoaded() {
        val notification = FragmentStates.notification
        if (notification != null) { // one without a type (a message with no reservation) is cleared too
            moveByNotification(notification)
        } else {
            compositeDisposable.add(getEvents(""))
        }
    }

    /**
     * Chooses in order: a positive tab id, then a positive reservation id, then the guest-list
     * tab. For example, (-1, null) opens the guest-list tab.
     */
    private fun getResosFragment(tabId: Int, resoId: Long?): Fragment = when {
        tabId > 0 -> NewReservationsFragment.newInstance(tabId)
        resoId != null && resoId > 0L -> NewReservationsFragment.newInstance(resoId, false)
        else -> NewReservationsFragment.newInstance(R.id.buttonGuestlist)
    }

    /**
     * NEW_INCOMING_MESSAGE and the three detail types dereference reservationId with !!, so those
     * notifications need one. The notification is cleared whatever its type, so it is acted on
     * once, and any unmapped type falls back to the normal event load.
     */
    private fun moveByNotification(notification: NotificationPushTO) {
        var fragment: Fragment? = null
        when (notification.type) {
            NotificationType.NEW_ASSIGNMENT,
            NotificationType.NEW_TABLE_ASSIGNMENT,
            NotificationType.NEW_ASSIGNMENT_LEAD -> fragment = MyAssignmentsFragment()
            NotificationType.TABLE_RELEASED -> fragment = getResosFragment(R.id.buttonSeated, null)
            NotificationType.NEW_INCOMING_MESSAGE -> fragment = NewReservationsFragment.newInstance(notification.reservationId!!, true)
            NotificationType.NEW_APPROVAL_REQUEST_BS,
            NotificationType.RESERVATION_I_CREATED_REJECTED -> fragment = getResosFragment(-1, notification.reservationId)
            NotificationType.NEW_APPROVAL_EMPLOYEE -> fragment = EmployeesFragment.newInstance()
            NotificationType.NOTIFY_ME_ARRIVAL,
            NotificationType.RESERVATION_IM_ASSIGNED_TO_ARRIVED,
            NotificationType.RESERVATION_I_CREATED_APPROVED -> {
                fragment = ReservationDetailsFragment()
                val bundle = Bundle()
                bundle.putLong("reservationIdKey", notification.reservationId!!)
                fragment.arguments = bundle
            }
            else -> {}
        }
        FragmentStates.notification = null
        if (fragment == null) {
            compositeDisposable.add(getEvents(""))
        } else {
            view?.openFragment(fragment)
        }
    }

    /**
     * Blocked with a toast when the state reports every reservation type closed. Otherwise it
     * passes the current state to the guest search screen through the presenter's bundle.
     */
    override fun onCreateResoClick() {
        if (networkConnected) {
            if (snapshot.state.isAllClosed) {
                view?.showToast("Guestlist and BottleService reservations are closed for this event")
            } else {
                bundle.putSerializable("snapshotStateKey", snapshot.state)
                val fragment = NewReservationGuestSearchFragment()
                fragment.arguments = bundle
                view?.openFragment(fragment)
            }
        }
    }

    override fun onRefresh() {
        if (networkConnected) {
            compositeDisposable.add(getSnapshot())
        }
    }

    /**
     * viewOnly is forwarded to the minimums screen, which also receives the current snapshot state
     * through the shared bundle.
     */
    override fun onTableMinClick(viewOnly: Boolean) {
        if (networkConnected) {
            bundle.putSerializable("snapshotStateKey", snapshot.state)
            val minimums = VenueNewTableMinimums()
            minimums.arguments = bundle
            minimums.isViewOnly = viewOnly
            view?.openFragment(minimums)
        }
    }

    /**
     * Needs the permission and a connection. The question is worded from the current glClosed,
     * which must not be null.
     */
    override fun onGuestLockClick() {
        if (rolesHelper.canControlBsMinsAndCloseBsGl() && networkConnected) {
            val state = snapshot.state
            val msg = if (state.glClosed!!) "Are you sure you want to open GL reservations?"
            else "Are you sure you want to close GL reservations?"
            view?.showGuestLockDialog(msg)
        }
    }

    /**
     * Flips glClosed before the request is sent; updateSnapshotState flips it back if the request
     * fails.
     */
    override fun onGuestLockConfirm() {
        val state = snapshot.state
        state.glClosed = !state.glClosed!!
        compositeDisposable.add(updateSnapshotState())
    }

    private val rolesHelper: RolesHelper
        get() = RolesHelper(venue)

    /**
     * When the Seated tab is tapped by a role that cannot see seated reservations, assignments are
     * opened instead of the reservations list.
     */
    override fun onResoButtonClick(tabId: Int) {
        if (tabId == R.id.buttonSeated && !isSeated) {
            view?.openFragment(MyAssignmentsFragment(), 4)
        } else {
            view?.openFragment(NewReservationsFragment.newInstance(tabId))
        }
    }

    /**
     * True when the role has any one of the three view rights. It also decides whether the seated
     * counter shows a T/B/S breakdown or a plain count.
     */
    private val isSeated: Boolean
        get() = rolesHelper.run {
            canViewAndModifyAllReservations() || canViewLimited() || canViewOnlySeated()
        }

    /**
     * The popup gets the current state, and closing it triggers a full snapshot reload to pick up
     * any lock changes.
     */
    override fun onTableLockClick() {
        if (rolesHelper.canControlBsMinsAndCloseBsGl() && networkConnected) {
            val state = snapshot.state
            val menu = BSLockPopupMenu.newInstance(event, venue)
            menu.setState(state)
            menu.setOnFinishListener { _, _ -> compositeDisposable.add(getSnapshot()) }
            view?.showMenu(menu)
        }
    }

    /**
     * Only selected bar images are shown; with none selected, nothing opens.
     */
    override fun onButtonMenuClick() {
        if (networkConnected) {
            val barImages = snapshot.barImages.filter { it.isSelected }
            if (barImages.isNotEmpty()) {
                val fragment = SliderFragment()
                fragment.setImages(barImages)
                view?.openFragment(fragment)
            }
        }
    }

    override fun onPlanClick() {
        if (networkConnected) {
            // Cropping is turned off on the selected floor plans before they are handed to the
            // slider.
            val plans = snapshot.floorPlanImages.filter { it.isSelected }
            plans.forEach { it.setUseCrop(false) }
            if (plans.isNotEmpty()) {
                val fragment = SliderFragment()
                fragment.setImages(plans)
                view?.openFragment(fragment)
            }
        }
    }

    override fun onNoteClick() {
        if (networkConnected) {
            val fragment = InternalEventNotesFragment()
            fragment.setNotes(snapshot.eventNotes)
            view?.openFragment(fragment)
        }
    }

    /**
     * Re-sends the existing wrapper and refreshes the section minimums; it is ignored before the
     * first snapshot load.
     */
    override fun getMinimumsInfo() {
        if (networkConnected) {
            wrapper?.let {
                view?.setupViews(it)
                compositeDisposable.add(getSectionsMinimum())
            }
        }
    }

    /**
     * A blank date is replaced by the event's current date for the request only. handleEvents
     * still receives the original value, which may be blank.
     */
    private fun getEvents(eventDate: String): Disposable {
        view?.showProgress()
        return repository.getEvents(venue.id, eventDate.ifBlank { event.currentDate })
                .prepareSingle()
                .subscribe({
                    view?.hideProgress()
                    handleEvents(it.eventsList, eventDate)
                }, {
                    view?.hideProgress()
                    showError(it)
                })
    }

    /**
     * Gets the previous event date and feeds it back into getEvents. Together with handleEvents,
     * this steps backwards one date at a time while a date has no events.
     */
    private fun getPreviousDate(eventDate: String): Disposable {
        view?.showProgress()
        return repository.getPreviousEventDate(venue.id, eventDate)
                .subscribe({
                    view?.hideProgress()
                    compositeDisposable.add(getEvents(it.date))
                }, {
                    view?.hideProgress()
                    showError(it)
                })
    }

    /**
     * Joins the nonzero T, B and S counts. For example, (2, null, 3) gives "T2 S3", and all null
     * or zero gives "0".
     */
    private fun buildValueByType(values: Triple<Int?, Int?, Int?>): String {
        val (T, B, S) = values
        var resValue = ""
        if (T.isNotNullOrZero()) resValue = "T$T"
        if (B.isNotNullOrZero()) resValue = "$resValue B$B"
        if (S.isNotNullOrZero()) resValue = "$resValue S$S"
        if (resValue.isEmpty()) return "0"
        return resValue
    }

    /**
     * tickets and guestList must be non-null. Seated-capable roles get a T/B/S breakdown for the
     * seated tab; others get their own reservation count, with 0 when it is null.
     */
    private fun buildResosCounters(): WrapperResosTabsCounters {
        val showTicketCounter = snapshot.tickets!!
        val showGuestListCounter = snapshot.guestList!!
        val myResosSeatedCounter = if (isSeated) {
            buildValueByType(Triple(snapshot.seatedT, snapshot.seatedB, snapshot.seatedS))
        } else {
            snapshot.myReservations.intOrZero().toString()
        }
        val myResosQueueCounter = buildValueByType(Triple(snapshot.queueT, snapshot.queueB, snapshot.queueS))
        val myResosApproveCounter = buildValueByType(Triple(snapshot.approvedT, snapshot.approvedB, snapshot.approvedS))
        return WrapperResosTabsCounters(showTicketCounter, showGuestListCounter, myResosSeatedCounter, myResosQueueCounter, myResosApproveCounter)
    }

    /**
     * While offline, the real error is swapped for a no-connection message.
     */
    private fun showError(throwable: Throwable) {
        view?.showError(if (!networkConnected) Throwable("No internet connection") else throwable)
    }

    /**
     * On success it stores the snapshot, pushes a new wrapper, replaces the cache, then fetches
     * section minimums. On failure it still builds and shows a wrapper from the previous snapshot,
     * so the view is never left without one.
     */
    private fun getSnapshot(): Disposable {
        view?.showProgress()
        return repository.getSnapshot(venue.id, event.id, event.getCurrentDate(DateFormatEnum.SERVER)).prepareObservable()
                .subscribe({
                    view?.hideProgress()
                    snapshot = it
                    wrapper = buildSnapshotWrapper()
                    wrapper?.let {
                        view?.setupViews(it)
                        compositeDisposable.add(replaceCachedSnapshot(it))
                    }
                    compositeDisposable.add(getSectionsMinimum())
                }, {
                    view?.hideProgress()
                    showError(it)
                    wrapper = buildSnapshotWrapper()
                    wrapper?.let { view?.setupViews(it) }
                })
    }

    /**
     * All three flags closed gives closed, all open gives opened, and any mix gives partly closed.
     * Each flag is dereferenced with !!.
     */
    private val tableStatus: Int
        @DrawableRes get() {
            val state = snapshot.state
            return if (state.bsBarClosed!! && state.bsTableClosed!! && state.bsStandupClosed!!) TABLE_CLOSED
            else if (!state.bsBarClosed!! && !state.bsTableClosed!! && !state.bsStandupClosed!!)
                TABLE_OPENED
            else
                TABLE_PARTLY_CLOSED
        }

    /**
     * Fully open gives no text. A mixed state lists the closed parts, for example "Closed: Bar,
     * StandUp".
     */
    private fun getTableStatusText(): String {
        val tableStatus = tableStatus
        return when {
            tableStatus == TABLE_CLOSED -> "Closed"
            tableStatus == TABLE_OPENED -> ""
            else -> getPartlyLockedText(snapshot.state)
        }
    }

    private fun updateTableStatus() {
        view?.setTableStatus(tableStatus, getTableStatusText())
    }

    /**
     * Appends a label for each closed flag and separates labels with ", ". Table and StandUp
     * closed gives "Closed: Table, StandUp".
     */
    private fun getPartlyLockedText(state: State): String {
        val closedValue = StringBuilder()
        if (safe(state.bsBarClosed)) closedValue.append("Bar")
        if (safe(state.bsTableClosed)) {
            if (closedValue.isNotEmpty()) closedValue.append(", ")
            closedValue.append("Table")
        }
        if (safe(state.bsStandupClosed)) {
            if (closedValue.isNotEmpty()) closedValue.append(", ")
            closedValue.append("StandUp")
        }
        return "Closed: $closedValue"
    }

    /**
     * Sends the whole state under the snapshot's own eventInfo id. On success it redraws both lock
     * indicators. On failure it reverts the glClosed toggle made by onGuestLockConfirm, so callers
     * must have flipped it first.
     */
    private fun updateSnapshotState(): Disposable {
        view?.showProgress()
        return repository
                .updateSnapshotState(venue.id, snapshot.eventInfo.id, event.getCurrentDate(DateFormatEnum.SERVER), snapshot.state)
                .prepareSingle()
                .subscribe({
                    view?.hideProgress()
                    view?.updateGuestStatus(safe(snapshot.state.glClosed))
                    updateTableStatus()
                }, {
                    view?.hideProgress()
                    snapshot.state.glClosed = !snapshot.state.glClosed!!
                    showError(it)
                })
    }

    /**
     * Men and women shares are each taken against their sum. Fill uses the people currently
     * inside, totalIn minus totalOut, against capacity. For example, In 120 and Outs 20 passes 100
     * with the capacity.
     */
    private fun buildDoor(): SnapshotDoor {
        val clicker = snapshot.clickerState
        val totalIn = clicker.totalIn
        val totalOuts = clicker.totalOut
        val men = clicker.men!!
        val women = clicker.women!!
        val guys = men + women
        val doorInOut = "In $totalIn\nOuts $totalOuts"
        val women_value = "${percentCalculate(women, guys)}%"
        val men_value = "${percentCalculate(men, guys)}%"
        val fill_value = "${percentCalculate(totalIn!! - totalOuts!!, clicker.capacity!!)}%"
        return SnapshotDoor(doorInOut, women_value, men_value, fill_value)

    }

    /**
     * The payload is actual guests over booked. For example, 12 men and 8 women with 30 booked
     * gives "20 / 30".
     */
    private fun buildGuest(): SnapshotGuest {
        val men = snapshot.glGuysActual!!
        val women = snapshot.glGirlsActual!!
        val guys = men + women
        val payload = "${men + women} / ${snapshot.glBooked}"
        val women_value = "${percentCalculate(women, guys)}%"
        val men_value = "${percentCalculate(men, guys)}%"
        return SnapshotGuest(payload, women_value, men_value, snapshot.state.glClosed!!)
    }

    /**
     * The live-spend line is added only when the total is nonzero. For example, 15 guests of 20
     * booked with 500 spent gives "15 / 20\nLS " followed by the venue currency and 500.
     */
    private fun buildTable(): SnapshotTable {
        val men = snapshot.bsGuysActual!!
        val women = snapshot.bsGirlsActual!!
        val guys = men + women
        val liveSpend = if (snapshot.totalLiveSpend.isNotNullOrZero())
            "\nLS ${venue.currency()}${snapshot.totalLiveSpend}" else ""
        val payload = "${men + women} / ${snapshot.bsBooked}$liveSpend"
        val women_value = "${percentCalculate(women, guys)}%"
        val men_value = "${percentCalculate(men, guys)}%"
        val status = tableStatus
        val statusText = getTableStatusText()
        return SnapshotTable(payload, women_value, men_value, status, statusText)
    }

    /**
     * Minimums are shown to roles that control them or to the event owner. hasMinimum counts any
     * nonzero bar, standup or table minimum, or any section with a positive minSpend.
     */
    private fun buildSnapshotWrapper(): WrapperSnapshot {
        val showMins = rolesHelper.canControlBsMinsAndCloseBsGl() || event.isEventOwner()
        val state = snapshot.state
        // A null minSpend counts as 0 here, so only sections with a positive minimum count.
        val sectionsMinContain = sectionMinimums.firstOrNull { it.minSpend ?: 0 > 0 }.isNotNull()
        val hasMinimum = state?.barMinSpend.isNotNullOrZero() || state?.standupMinSpend.isNotNullOrZero() ||
                state?.tableMinSpend.isNotNullOrZero() || sectionsMinContain
        val hasMenu = venue.barImages?.any { it.isSelected } ?: false
        val hasPlan = venue.floorPlanImages?.any { it.isSelected } ?: false
        val showGuestList = !rolesHelper.isPromoter
        // viewOnly receives this value, so it is true exactly when the role can view
        // neither limited nor everything.
        val showNotification = !(rolesHelper.run { canViewLimited() || canViewEverything() })
        return WrapperSnapshot(
                venue.id.safe(), event, snapshot,
                buildResosCounters(),
                showMins, hasMinimum, hasMenu, hasPlan, showGuestList,
                door = buildDoor(), guest = buildGuest(),
                table = buildTable(),
                viewOnly = showNotification
        )
    }

    /**
     * Progress is tied to subscribe and terminate. The list is replaced in full on success and
     * kept unchanged on error.
     */
    private fun getSectionsMinimum(): Disposable {
        return repository
                .getSectionsMinimum(venue.id, event.id, event.date)
                .prepareObservable()
                .doOnSubscribe { view?.showProgress() }
                .doOnTerminate { view?.hideProgress() }
                .subscribe({
                    sectionMinimums.clear()
                    sectionMinimums.addAll(it)
                    val msg = when {
                        sectionMinimums.firstOrNull { sec -> sec.minSpend != null && sec.minSpend!! > 0 } == null -> "No minimums"
                        else -> "Minimums Exist"
                    }
                    view?.setMinimum(msg)
                }, {
                    showError(it)
                })
    }

    /**
     * Errors are dropped, so a failed cache read leaves the view as it was.
     */
    private fun getStoredSnapshot(): Disposable {
        return repository.cachedSnapshot.prepareSingle(Schedulers.computation()).subscribe({
            view?.setupViews(it)
        }, {})
    }

    // Replaces the cached snapshot with the given one
    private fun replaceCachedSnapshot(snapshot: WrapperSnapshot): Disposable {
        // andThen runs the store only after the clear completes, so the new wrapper is not removed
        // by the clear.
        return repository.clearSnapshot()
                .prepareCompletable(Schedulers.computation())
                .andThen(repository.storeSnapshot(snapshot).prepareCompletable(Schedulers.computation()))
                .subscribe()
    }

    /**
     * If the current event is in the list, its snapshot is loaded. Otherwise the first event is
     * saved with the requested date, which may be blank, and no snapshot is requested here. An
     * empty list moves to the previous date.
     */
    private fun handleEvents(events: List<EventInfo>, eventDate: String) {
        if (events.isNotEmpty()) {
            val newEvent = events.firstOrNull { it.id == event.id }
            if (newEvent == null) {
                val newEventInfo = events[0]
                newEventInfo.currentDate = eventDate
                repository.saveEvent(newEventInfo)
            } else {
                compositeDisposable.add(getSnapshot())
            }
        } else {
            compositeDisposable.add(getPreviousDate(eventDate.ifBlank { event.currentDate }))
        }
    }

}
