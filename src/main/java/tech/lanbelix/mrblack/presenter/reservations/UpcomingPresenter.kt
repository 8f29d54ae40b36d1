/*
 * Drives the upcoming-reservations screen. It loads the venue's upcoming events, then pages
 * through each event's reservations in turn, merging them into a cached `UpcomingReservations` and
 * into a section-to-rows map that the view's adapter displays. Loading is a chain:
 * `getUpcomingEvents` starts `getUpcomingResos` for the event at `nextEvent`, and
 * `handleUpcomingResos` either waits for `checkLoad` to fetch the next page or calls
 * `moveToNextEvent`. The list load runs under `disposable`, which `onRefresh` clears. Status,
 * deposit and ETA updates run under `updates`, so a refresh does not cancel them. Menus, detail
 * checks and deposit lookups read the cached reservations through `getReservationInfoByUiModel`.
 */
package tech.lanbelix.mrblack.presenter.reservations

import android.os.Bundle

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.Constants
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.UpcomingReservations
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.upcoming.EventInfoWithBottleService
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperMenu
import tech.lanbelix.mrblack.enums.PrepaymentRequestStatusEnum
import tech.lanbelix.mrblack.enums.UpcomingEnum
import tech.lanbelix.mrblack.extension.currency
import tech.lanbelix.mrblack.extension.getProgressId
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.today
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.UpcomingRepository
import tech.lanbelix.mrblack.ui.fragments.reservations.RejectionReasonFragment
import tech.lanbelix.mrblack.ui.fragments.reservations.UpcomingContract

class UpcomingPresenter(private val source: UpcomingRepository):
    SimpleNetworkPresenter<UpcomingContract.View>(source),
    UpcomingContract.Presenter {

    /**
     * Lists of event infos.
     */
    private val upcomingEvents:ArrayList<EventInfoWithBottleService> = arrayListOf()
    /**
     * Page index within the event at `nextEvent`; it is reset to 0 whenever loading moves to
     * another event or starts over.
     */
    private var currentPage = 0
    /**
     * Guards `checkLoad` against starting a second page request while one is in flight; it is
     * cleared after each page is handled or fails.
     */
    private var isLoading = false
    /**
     * Index into `upcomingEvents` of the event whose reservations are being paged.
     */
    private var nextEvent = 0
    /**
     * Every event and reservation received so far, merged by id; `clearData` does not reset it, so
     * lookups keep working across refreshes.
     */
    private val upcomingReservations = UpcomingReservations()
    /**
     * Rows shown by the adapter, grouped by section; insertion order gives the section order on
     * screen.
     */
    private val upcomingResosMap: LinkedHashMap<ReservationUi.SectionUi, List<ReservationUi>> =
        LinkedHashMap()

    /**
     * Holds the list-loading chain; `onRefresh` clears it to cancel in-flight loads.
     */
    private val disposable: CompositeDisposable
    /**
     * Holds update requests separately from the list load, so `onRefresh` does not cancel them.
     */
    private val updates = CompositeDisposable()

    private var type = UpcomingEnum.ALL
    private var search = ""

    init {
        disposable = CompositeDisposable()
    }

    /**
     * Read from the repository on first use, then cached for the presenter's lifetime.
     */
    private val venue: Venue by lazy {
        source.getVenue()
    }

    /**
     * Read from the repository on first use, then cached, like `venue`.
     */
    private val user: UserInfo by lazy {
        source.getUser()
    }

    override fun attachView(view: UpcomingContract.View, arguments: Bundle?) {
        super.attachView(view, arguments)
        // Arguments from a previous attach are dropped.
        bundle.clear()
        arguments?.let {
            bundle.putAll(it)
        }
    }

    override fun viewIsReady() {
        super.viewIsReady()
        view?.setupViews(
            source.rolesHelper,
            venue.venueRoles ?: emptyList(),
            venue.currency()
        )
        // Starts the load chain; the reservations of the first event are requested only after the
        // events arrive.
        disposable.add(getUpcomingEvents())
    }

    /**
     * Sets the type of upcoming reservations.
     * @param upcomingEnum The type of upcoming reservations.
     */
    override fun setUpcomingType(upcomingEnum: UpcomingEnum) {
        // Only stored here; later pages and `updateRecycler` use the new type, and rows already
        // built stay until a reload.
        type = upcomingEnum
    }

    /**
     * Sets the search text.
     * @param query The search text.
     */
    override fun setSearchText(query: String) {
        search = query
        // Any search change restarts loading from the first event and page.
        onRefresh()
    }

    /**
     * Handles the fragment result.
     * @param requestKey The request key.
     * @param result The result.
     */
    override fun handleFragmentResult(requestKey: String, result: Bundle) {
        // The action name is stored in the result under `requestKey` itself; an absent value gives
        // "", which matches no branch.
        val key = result.getString(requestKey, "")
        val reso = result.getSerializable("reservationInfoKey") as ReservationInfo?
        val prepaymentRequest = result.getSerializable("prepaymentRequestKey") as PrepaymentRequestTO?
        when(key) {
            "cancelDepositKey" -> {
                // Passed on even when null, so the dialog receives whatever the result carried.
                view?.showPrepaymentRequestCancelDialog(reso, prepaymentRequest)
            }
            "confirmMinimumKey" -> {
                reso?.let { view?.showConfirmMinimums(it) }
            }
        }
    }

    /**
     * Handles the pending reservation cancellation.
     * @param pendingUi The pending reservation ui model.
     */
    override fun onCancelPending(pendingUi: ReservationUi.PendingUi) {
        // The reservation may be null if the row's id is not among the cached reservations.
        val fragment = RejectionReasonFragment.newInstance(getReservationInfoByUiModel(pendingUi), venue.currency())
        fragment.setRolesHelper(source.rolesHelper)
        view?.showView(fragment)
    }

    /**
     * Clear old data.
     */
    private fun clearData() {
        // Only the displayed rows and the paging position are reset; cached reservations and the
        // event list stay.
        upcomingResosMap.clear()
        nextEvent = 0
        currentPage = 0
    }

    /**
     * Clears data and reloads upcoming events.
     */
    fun onRefresh() {
        // Cancels any pending event or reservation load, so a late response cannot merge into the
        // fresh state.
        disposable.clear()
        // Reset here because a cancelled request never reaches the handler that would clear the
        // flag.
        isLoading = false
        clearData()
        disposable.add(getUpcomingEvents())
    }

    /**
     * Will move to next event and get reservation info for it.
     */
    private fun moveToNextEvent(progressId: Int) {
        currentPage = 0
        // Example: with 3 events and `nextEvent` at 2, it becomes 3, the range check fails, and
        // the final map is pushed to the adapter.
        nextEvent++
        if (nextEvent <= upcomingEvents.size - 1) {
            disposable.add(getUpcomingResos(progressId))
        } else {
            view?.hideProgress()
            view?.updateAdapter(upcomingResosMap)
        }
    }

    /**
     * Updates UI.
     */
    private fun handleUpcomingResos(
        upcomingReservations: UpcomingReservations?,
        progressId: Int
    ) {
        // A null response, or one whose `isNotNull` check fails, counts as an empty event and
        // moves on to the next.
        upcomingReservations?.takeIf { it.isNotNull() }?.let { upcoming ->
            if (!upcoming.reservationInfos.any()) {
                // No reservations in this page: the event is treated as done.
                moveToNextEvent(progressId)
            } else {
                // Ids are taken before merging, so a reservation repeated within the same response
                // is added again rather than replaced.
                val ids = this.upcomingReservations.eventInfos.map { it.id }
                val resoIds = this.upcomingReservations.reservationInfos.map { it.id }
                val newEvents = upcoming.eventInfos.filter {
                    !ids.contains(it.id)
                }
                newEvents.forEach {
                    this.upcomingReservations.addEvent(it)
                }
                for (newReso in upcoming.reservationInfos) {
                    if(resoIds.contains(newReso.id)) {
                        // `i` is the first cached reservation with this id; that entry is replaced
                        // so later lookups see the newest copy.
                        val i = this.upcomingReservations.reservationInfos.indexOfFirst {
                            it.id == newReso.id
                        }
                        this.upcomingReservations.replaceReso(newReso, i)
                    } else {
                        this.upcomingReservations.addReservation(newReso)
                    }
                }
                // Only this response's reservations are turned into rows and appended; earlier
                // rows remain.
                updateRecycler(upcoming)
                // A page shorter than the page size means the event has no more pages, so the next
                // event is loaded right away.
                if (upcoming.reservationInfos.size < Constants.UPCOMING_PAGE_SIZE) {
                    moveToNextEvent(progressId)
                } else {
                    // A full page may have more after it; loading pauses until `checkLoad` asks
                    // for the next page.
                    view?.hideProgress()
                    view?.selectLastSavedTab()
                }
            }
        }?: moveToNextEvent(progressId)
        // Runs after any chained request has started; a new page load may begin once the current
        // response is handled.
        isLoading = false
    }

    /**
     * Loads upcoming events of current venue and if list is not empty calls another one request.
     */
    private fun getUpcomingEvents(): Disposable {
        // The event list is replaced by each emitted response. Events dated `today()` are dropped,
        // so today's event never gets a reservation request.
        return source
            .getUpcomingEvents(venue.id, search)
            .prepareObservable()
            .subscribe(
                { response ->
                    upcomingEvents.clear()
                    upcomingEvents.addAll(response.filter {
                            it.date != today()
                        }
                    )
                },
                { view?.showError(it) },
                {
                    // Runs once the stream completes. It starts paging at the event at `nextEvent`
                    // only if events exist and that index is not past the end.
                    if (upcomingEvents.size != nextEvent && upcomingEvents.size > 0) {
                        disposable.add(getUpcomingResos())
                    }
                }
            )
    }

    /**
     * Loads reservations with selected venue and event.
     */
    private fun getUpcomingResos(progressId: Int = getProgressId()): Disposable {
        // Returns an empty disposable so callers can add it without a null check.
        if (upcomingEvents.isEmpty()) {
            return Disposable.empty()
        }
        // Assumes `nextEvent` is within range; callers move past the last event only through
        // `moveToNextEvent`, which checks the range first.
        val event = upcomingEvents[nextEvent]
        return source
            .getUpcomingResos(venue.id, event, currentPage, type, search)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .subscribe(
                { handleUpcomingResos(it, progressId) },
                {
                    // Cleared so that `checkLoad` can retry after an error.
                    isLoading = false
                    view?.showError(it)
                }
            )
    }

    /**
     * Fire-and-forget: success only hides progress, and the list is not reloaded.
     */
    fun updatePrepaymentRequest(resoId: Long, prepaymentRequestTO: PrepaymentRequestTO?) {
        updates.add(updatePrepaymentRequestPair(resoId, prepaymentRequestTO))
    }

    /**
     * Updates prepayment request.
     */
    private fun updatePrepaymentRequestPair(
        resoId: Long,
        prepaymentRequestTO: PrepaymentRequestTO?,
        progressId: Int = getProgressId()
    ): Disposable {
        return source
            .updatePrepaymentRequest(resoId, prepaymentRequestTO)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                { },
                { view?.showError(it) },
                { view?.hideProgress() }
            )
    }

    /**
     * On completion the whole list is reloaded through `onRefresh`, so the new state comes from
     * the server.
     */
    fun updateReservationState(resoId: Long, newState: ReservationStatus) {
        updates.add(updateReservationStatePair(resoId, newState))
    }

    /**
     * Updates reservation state and refreshes the list.
     */
    private fun updateReservationStatePair(
        resoId: Long,
        newState: ReservationStatus,
    ): Disposable {
        // The status is sent as the enum constant's name.
        return source
            .updateReservationState(resoId, newState.name)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                { },
                { view?.showError(it) },
                { onRefresh() }
            )
    }

    /**
     * Updates reservation info and reloads upcoming events.
     */
    private fun updateReservationInfoPair(
        reservationInfo: ReservationInfo,
    ): Disposable {
        // Each successful response resets paging and reloads the events. It does not clear
        // `disposable`, so a load that is already running is not cancelled.
        return source
            .updateReservation(reservationInfo)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                {
                    clearData()
                    disposable.add(getUpcomingEvents())
                },
                { view?.showError(it) },
            )
    }

    /**
     * Updates adapter with info about reservation.
     */
    private fun updateRecycler(upcomingResos: UpcomingReservations) {
        // New sections are added, items of already shown sections are appended to them
        val updateUiMap = when(type) {
            // Each type picks its own repository mapper; all three get the full event list so rows
            // can refer to their event.
            UpcomingEnum.ALL -> {
                source.getUpcomingUiMap(
                    user.id.toLong(), venue, source.rolesHelper, upcomingResos, upcomingEvents
                )
            }
            UpcomingEnum.APPROVED -> {
                source.getApprovedUiMap(
                    user.id.toLong(), venue, source.rolesHelper, upcomingResos, upcomingEvents
                )
            }
            UpcomingEnum.PENDING -> {
                source.getPendingMap(venue, source.rolesHelper, upcomingResos, upcomingEvents)
            }

        }
        // Merge by section id. Example: shown {5:[a,b]} plus update {5:[c], 7:[d]} gives
        // {5:[a,b,c], 7:[d]}. Section 5 keeps its existing key object, and with it its expand
        // state.
        for (entry in updateUiMap) {
            val id = entry.key.id
            val keyIds = upcomingResosMap.keys.map { it.id }
            if(keyIds.contains(id)){
                // A key with this id was just found among the keys, so the non-null assertion
                // holds.
                val key = upcomingResosMap.keys.firstOrNull { it.id == id }!!
                // A new list is built so the list already stored in the map is not changed in
                // place.
                val list = arrayListOf<ReservationUi>()
                list.addAll(upcomingResosMap[key] ?: emptyList())
                list.addAll(entry.value)
                upcomingResosMap[key] = list
            } else {
                upcomingResosMap[entry.key] = entry.value
            }
        }
        view?.updateAdapter(upcomingResosMap)
    }

    fun isEventOwner(reservationUi: ReservationUi): Boolean {
        // Checks only events already merged into `upcomingReservations`; an event not loaded yet
        // gives false.
        return upcomingReservations.eventInfos.firstOrNull {
            it.id == reservationUi.eventId
        }?.isEventOwner ?: false
    }

    fun getReservationInfoByUiModel(reservationUi: ReservationUi): ReservationInfo? {
        // Only approved, guest and pending rows carry a reservation id; any other row type, such
        // as a section, returns null.
        val id =
            if (reservationUi is ReservationUi.ApprovedUi) {
                reservationUi.id
            } else if (reservationUi is ReservationUi.GuestUi) {
                reservationUi.id
            } else if (reservationUi is ReservationUi.PendingUi) {
                reservationUi.id
            } else return null
        return upcomingReservations
            .reservationInfos
            .firstOrNull {
                it.id == id
            }
    }

    /**
     * Finds the reservation and its deposit request for the deposit menu.
     */
    fun depositMenuPair(
        resoUi: ReservationUi,
        depositId: Long
    ): Pair<ReservationInfo, PrepaymentRequestTO>? {
        val reso = getReservationInfoByUiModel(resoUi)
        // Null if the reservation is not cached or has no deposit with `depositId`.
        val request = reso?.prepaymentRequests?.firstOrNull { it.id == depositId }
        return if (reso != null && request != null) {
            Pair(reso, request)
        } else null
    }

    /**
     * Update reservation ETA and call the request.
     */
    fun updateReservationEta(resoUi: ReservationUi, newEta: String) {
        val reso = getReservationInfoByUiModel(resoUi)
        if (reso != null) {
            // The cached reservation is changed in place, and that same object is sent to the
            // server.
            reso.estimatedArrivalTime = newEta
            updates.add(updateReservationInfoPair(reso))
        }
    }

    fun cantChangeEta(): Boolean {
        // View-only roles may not change the ETA.
        return source.rolesHelper.isViewOnlyRoles()
    }

    /**
     * Shows reservation details if the user may see them, otherwise a hint.
     */
    fun checkShowResoDetails(resoUi: ReservationUi) {
        val isEventOwner = isEventOwner(resoUi)
        // Nothing is shown if the row's reservation is not cached.
        val reso = getReservationInfoByUiModel(resoUi) ?: return
        // A table counts as assigned only when both the table and its id are present.
        val isTableAssigned = reso.tableInfo.isNotNull() && reso.tableInfo?.id.isNotNull()
        // True when there is no bottle service at all: either the type is null or it is NONE.
        val isNoBottleOrDrink = (reso.bottleServiceEnum.isNotNull()
                && reso.bottleServiceEnum != BottleServiceTypeEnum.NONE).not()
        val isBookedBy = reso.bookedBy?.id == user.id
        // Role checks count only when they return true; a null result grants nothing.
        val canShowDetails =
            source.rolesHelper.canViewAndModifyAllReservations() == true ||
            source.rolesHelper.canViewAndModifyAllGuestListResos() == true ||
            isBookedBy ||
            isEventOwner
        // Staff who are not the event owner and are explicitly barred from editing assigned
        // reservations get a hint once a table is set, even if they have other rights.
        if (!isEventOwner && source.rolesHelper.canEditAssignedReservations() == false && isTableAssigned) {
            view?.showToast(R.string.contact_to_modify_reservation)
        } else {
            // Details are hidden only for a reservation without bottle service that the user has
            // no right to see. Example: NONE, not the booker, not the owner and no
            // all-reservations role means nothing happens.
            if (!(isNoBottleOrDrink && !canShowDetails)) {
                view?.showResoDetails(reso.id!!)
            }
        }
    }

    /**
     * Returns true if the user can view prepayments or owns the event
     * and the reso has requested deposits.
     */
    fun haveDeposits(resoUi: ReservationUi.PendingUi): Boolean {
        val canManagePrepayment = source.rolesHelper.canViewPrepayment()
        val isEventOwner = isEventOwner(resoUi)
        val validCurrentUser = canManagePrepayment || isEventOwner
        // True if at least one deposit is still in REQUESTED status.
        val anyStatusRequest = resoUi.deposits.map { it.status }
            .contains(PrepaymentRequestStatusEnum.REQUESTED)
        return resoUi.deposits.isNotEmpty() && validCurrentUser && anyStatusRequest
    }

    fun selectMoreAction(resoUi: ReservationUi) {
        val isEventOwner = isEventOwner(resoUi)
        val reso = getReservationInfoByUiModel(resoUi)
        val event = source.getEvent()
        val wrapperMenu = when(resoUi) {
            is ReservationUi.ApprovedUi -> {
                if (reso != null) {
                    // The user counts as assigned when their id, widened to Long, is among the
                    // reservation's staff ids; no staff list means not assigned.
                    val isHost = reso.staff?.map {
                        it.id
                    }?.contains(user.id.toLong()) ?: false
                    // The approved menu also needs the event, the POS flag and the venue's
                    // preferred roles, with false and empty defaults when the venue lacks them.
                    WrapperMenu
                        .WrapperApprovedMenu(
                            event,
                            reso,
                            isAssigned = isHost,
                            posConfigured = venue.posConfigured ?: false,
                            preferredRoles = venue.venueRoles ?: emptyList(),
                            isEventOwner = isEventOwner
                        )
                } else null
            }
            is ReservationUi.PendingUi -> {
                reso?.let {
                    WrapperMenu.WrapperPendingMenu(it, isEventOwner)
                }
            }
            is ReservationUi.GuestUi -> {
                reso?.let {
                    WrapperMenu.WrapperGuestMenu(it, isEventOwner)
                }
            }
            else -> null
        }
        // No menu is shown for other row types or when the reservation is not cached.
        wrapperMenu?.let { view?.setupMoreMenu(it) }
    }

    /**
     * Will return current venue currency.
     * @return [String] currency type.
     */
    fun getCurrency(): String {
        return venue.currency()
    }

    /**
     * Checks events.
     */
    fun checkEvents(): Boolean {
        // True while there are events left that have not been fully paged.
        return nextEvent < upcomingEvents.size
    }

    fun checkLoad() {
        if (!isLoading) {
            isLoading = true
            // The page is advanced before the request, for the same event at `nextEvent`.
            currentPage++
            disposable.add(getUpcomingResos())
        }
    }

    fun getUpcomingResosNewTab() {
        // Paging restarts from the first event without clearing `disposable` or `isLoading`.
        clearData()
        disposable.add(getUpcomingResos())

    }

    override fun onExpandClick(sectionUi: ReservationUi.SectionUi) {
        // Matched by equality with the clicked section rather than by id.
        val key = upcomingResosMap.keys.firstOrNull {
            it == sectionUi
        }
        // Copies the clicked section's expand flag onto the stored key, and the adapter redraws
        // from the same map.
        key?.expand = sectionUi.expand
        view?.updateAdapter(upcomingResosMap)
    }
}
