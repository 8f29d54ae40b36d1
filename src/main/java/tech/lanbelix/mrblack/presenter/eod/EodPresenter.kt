/*
 * Presenter for an end-of-day screen. It loads the end-of-day report for the repository's current
 * venue, event and date, splits the reservations by bottle service type into table, bar and
 * standup lists, and rebuilds sectioned maps for the view from that data on every tab change,
 * search or filter. Tabs 0 to 2 show reservations filtered by guest name. Tab 3 shows POS checks
 * with totals when POS is configured, and misc net sales otherwise. Row actions check roles,
 * ownership and connectivity before opening dialogs. Writes run through the repository, with their
 * subscriptions held in compositeDisposable.
 */
package tech.lanbelix.mrblack.presenter.eod

import android.os.Bundle

import io.reactivex.rxjava3.disposables.Disposable

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TablesMinimumsTO
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum.BAR
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum.NONE
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum.STANDUP
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum.TABLE
import tech.lanbelix.mrblack.domain.models.ImageWithTitle
import tech.lanbelix.mrblack.domain.models.MiscSaleTO
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO
import tech.lanbelix.mrblack.domain.models.eod.PopupUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.ApprovedUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.ApprovedUi.Companion.toEodApprovedUiMap
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.CheckUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.CheckUi.Companion.toCheckUiList
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.NetSaleUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.NetSaleUi.Companion.toNetSaleMapUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.PendingUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.PosInfoUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.SeatedUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.SectionUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.UserInfoUi
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions.getReservationInfoByUiModel
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEod
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperModelEod
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperPresenterEod
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperViewEod
import tech.lanbelix.mrblack.extension.getProgressId
import tech.lanbelix.mrblack.extension.getVenueMainScreenName
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.EodRepository
import tech.lanbelix.mrblack.ui.fragments.endofday.EodContract

/**
 * Keeps the last loaded report in wrapperEod and wrapperModelEod, plus the tab, search and filter
 * state. No UI map is cached: each getter rebuilds its map from these fields when it is called.
 */
class EodPresenter(private val source: EodRepository) :
    SimpleNetworkPresenter<EodContract.View>(source), EodContract.Presenter {

    /**
     * 0 is table, 1 is bar, 2 is standup, and any other value is the checks or net sales tab. It
     * picks both the map shown and the list that row actions search for reservations.
     */
    private var tabPosition = 0
    /**
     * Set from the view in attachView and passed into every section and UI model that is built, so
     * building any map before attachView throws.
     */
    private lateinit var viewClassName: String
    /**
     * Assigned only when getEndOfDayPair succeeds, so setTabPosition, searchData or any action
     * that reads it before the first successful load throws UninitializedPropertyAccessException.
     */
    private lateinit var wrapperModelEod: WrapperModelEod
    /**
     * Starts empty, so lookups before the first load find nothing. Each successful load replaces
     * the whole object.
     */
    private var wrapperEod = WrapperEod()
    /**
     * Matched case-insensitively as a substring of the guest's full name. The empty default
     * matches every non-null name, but reservations with no guest name are excluded even then.
     */
    private var searchText = ""
    /**
     * Both filters start as the "all checks" string, which matches no branch in
     * getFilteredStatesChecks, so checks are left unfiltered.
     */
    private var filterStatuses = source.getString(R.string.all_checks)
    private var filterStates = source.getString(R.string.all_checks)

    override fun attachView(view: EodContract.View, arguments: Bundle?) {
        super.attachView(view, arguments)
        viewClassName = view.getName()
    }

    override fun viewIsReady() {
        super.viewIsReady()
        // Starts the first load as soon as the view is ready. Until it succeeds, wrapperModelEod
        // is unset.
        refreshData()
    }

    //TABS
    override fun setTabPosition(position: Int) {
        tabPosition = position
        when (tabPosition) {
            0 -> view?.setupAdapterByPosition(getTableMapUi(), getSelectedTabType())
            1 -> view?.setupAdapterByPosition(getBarMapUi(), getSelectedTabType())
            2 -> view?.setupAdapterByPosition(getStanUpMapUi(), getSelectedTabType())
            3 -> {
                // Tab 3 holds different content depending on whether the venue has POS configured.
                if (wrapperModelEod.posConfigured) {
                    view?.setupAdapterByPosition(getChecksMapUi(filterStatuses, filterStates), getSelectedTabType())
                } else {
                    view?.setupAdapterByPosition(getNetSalesMapUi(), getSelectedTabType())
                }
            }
        }
    }

    override fun refreshData() {
        // Each call adds a new subscription. On success it replaces wrapperEod and wrapperModelEod
        // and pushes a full data set to the view.
        compositeDisposable.add(getEndOfDayPair())
    }

    override fun searchData(query: String) {
        // Only the tab 0 to 2 builders read searchText. Tab 3 shows checks or net sales without
        // any name filter.
        searchText = query
        view?.setupAdapterByPosition(getSelectedTabResos(), getSelectedTabType())
    }

    override fun updateInternalNote(internalNoteTO: InternalNoteTO, newMessage: String) {
        compositeDisposable.add(updateInternalNotePair(internalNoteTO, newMessage, getProgressId()))
    }

    override fun deleteInternalNote(internalNoteTO: InternalNoteTO) {
        compositeDisposable.add(deleteInternalNotePair(internalNoteTO, getProgressId()))
    }

    override fun updateTablesMinimum(tablesMinimumsTO: TablesMinimumsTO) {
        // The repository call takes a list, so the single minimum is wrapped in one.
        compositeDisposable.add(updateTablesMinimumPair(listOf(tablesMinimumsTO)))
    }

    override fun updateReservationInfo(reservationInfo: ReservationInfo) {
        compositeDisposable.add(updateReservationInfoPair(reservationInfo, getProgressId()))
    }

    override fun filterData(resourcesArrays: List<Int>, popupUi: PopupUi) {
        // The first resource id marks the status popup, and any other id is treated as the state
        // popup. An empty resourcesArrays throws IndexOutOfBoundsException.
        if (popupUi.id == resourcesArrays[0]) {
            filterStatuses = popupUi.title
        } else {
            filterStates = popupUi.title
        }
        // Always rebuilds the checks map, whatever the current tab or POS setting.
        view?.setupAdapterByPosition(getChecksMapUi(filterStatuses, filterStates), getSelectedTabType())
    }

    override fun liveAction(reservationUi: ReservationUi, checksUi: List<CheckUi>) {
        // Only seated reservations open the check list. The full ReservationInfo is looked up in
        // the current tab's list, so on tab 3 the lookup list is empty.
        if (reservationUi is SeatedUi) {
            getReservationInfoByUiModel(reservationUi, getResosListBySelectedTab())?.apply {
                view?.showCheckListFragment(id!!.toLong(), this.posTickets)
            }
        }
    }

    override fun minimumAction(reservationUi: ReservationUi) {
        val canViewEverything = source.rolesHelper.canViewEverything()

        // Editing is allowed only when the user has neither the limited nor the full view role.
        // For example, canViewLimited true makes this false, and pending or approved rows then do
        // nothing.
        val hasPermissionToEdit = !(source.rolesHelper.canViewLimited() || canViewEverything)

        val reservationInfo = getReservationInfoByUiModel(reservationUi, getResosListBySelectedTab())

        when (reservationUi) {
            is PendingUi,
            is ApprovedUi -> {
                // With no signatures the edit dialog opens. With signatures the same permission
                // instead opens a slider of the signature images.
                if (reservationUi.resoSignatures.isEmpty() && hasPermissionToEdit) {
                    reservationInfo?.let { view?.showEditMinimumDialog(reservationUi, it) }
                } else if (hasPermissionToEdit) {
                    reservationUi.resoSignatures.map {
                        ImageWithTitle(it.url)
                    }.apply {
                        view?.showSliderFragment(this)
                    }
                }
            }
            is SeatedUi -> {
                // Seated rows need the control role or event ownership, and then also require a
                // full-view-free role and a network connection.
                if (source.rolesHelper.canControlBsMinsAndCloseBsGl() || wrapperModelEod.eventOwner()) {
                    if (!canViewEverything && networkConnected) {
                        reservationInfo?.let { view?.showEditMinimumDialog(reservationUi, it) }
                    }
                }
            }
            else -> {
                // nothing
            }
        }
    }

    override fun moreAction(reservationUi: ReservationUi) {
        // Offline taps do nothing, whatever the row type.
        if (!networkConnected) return
        val reservationInfo = getReservationInfoByUiModel(reservationUi, getResosListBySelectedTab())
        when {
            reservationUi is ApprovedUi -> {
                reservationInfo?.let {
                    view?.showEodResosMenu(source.event, it, wrapperModelEod.eventOwner())
                }
            }
            reservationUi is NetSaleUi -> {
                view?.showNetSalesMenu(reservationUi.id, reservationUi.isConfirmed)
            }
            reservationUi is CheckUi -> {
                // The owning reservation id is found by scanning every section's reservations for
                // one whose tickets include this check. For a cash and carry ticket attached to no
                // reservation, the id passed is null.
                view?.showCheckMenu(
                    wrapperEod.eodSections
                        .map { item -> item.endOfDayItems }
                        .flatten()
                        .map { item -> item.reservations }
                        .flatten()
                        .firstOrNull { item -> item.posTickets.map { check -> check.id }.contains(reservationUi.id) }
                        ?.id, getWrappedCheck(reservationUi)
                )
            }
        }
    }

    override fun noteAction(noteTO: InternalNoteTO) {
        val userId = source.user.id.toLong()
        // Only the note's author may edit it. A note with no user never matches.
        val canEdit = (noteTO.user?.id == userId)
        if (canEdit && networkConnected) {
            view?.showEditNoteDialog(noteTO)
        }
    }

    override fun timeAction(resoUi: ReservationUi, time: String) {
        if (!networkConnected) return

        // The time picker opens only for users without the limited or full view role.
        val allowedEditMinimum = source.rolesHelper.canViewLimited() || source.rolesHelper.canViewEverything()

        if (!allowedEditMinimum) view?.showTimePicker(resoUi, time)
    }

    override fun updateResoTime(resoUi: ReservationUi, time: String) {
        getReservationInfoByUiModel(resoUi, getResosListBySelectedTab())
            ?.apply {
                // Sets the new arrival time on the looked-up ReservationInfo, then sends that
                // whole object through updateReservationInfo. If the lookup fails, nothing is
                // sent.
                estimatedArrivalTime = time
                updateReservationInfo(this)
            }
    }

    override fun userImageAction(resoId: Long, userInfoUi: UserInfoUi) {
        if (!networkConnected) return
        when {
            // The checks run in order: a negative user id opens the customer screen for the
            // reservation, otherwise a positive guestInfoId fetches guest info, and any other
            // value does nothing.
            userInfoUi.id < 0 -> view?.showCustomerFragment(resoId)
            userInfoUi.guestInfoId > 0 -> compositeDisposable.add(customerInfoPair(userInfoUi, getProgressId()))
            else -> {
                // nothing
            }
        }
    }

    override fun userInfoAction(reso: ReservationUi) {
        val reservationInfo = getReservationInfoByUiModel(reso, getResosListBySelectedTab()) ?: return
        val tableAssigned = isNotNull(reservationInfo.tableInfo) && isNotNull(reservationInfo.tableInfo.id)
        // A reservation with no bottle service type, or NONE, is treated as guest list.
        val isGuestList = reservationInfo.bottleServiceEnum == null || reservationInfo.bottleServiceEnum == NONE
        val isOwnReservation = reservationInfo.bookedBy?.id == source.user.id
        val canViewAndModifyAllReservations = source.rolesHelper.canViewAndModifyAllReservations()
        val canModify = canViewAndModifyAllReservations ||
                source.rolesHelper.canViewAndModifyAllGuestListResos() ||
                isOwnReservation ||
                wrapperModelEod.eventOwner()

        val canEditGuestReservation = source.rolesHelper.canEditAssignedReservations()

        // Checked before the guest-list rule. A reservation with an assigned table shows a toast
        // and stops unless the user may edit assigned reservations or owns the event.
        if (!canEditGuestReservation && !wrapperModelEod.eventOwner() && tableAssigned) {
            view?.showToast(R.string.contact_to_modify_reservation)
            return
        }

        // Only guest-list reservations need canModify. Bottle service reservations without a table
        // open with no modify check.
        if (isGuestList && !canModify) {
            return
        }
        view?.showReservationInfoFragment(reservationInfo)
    }

    override fun refreshPos() {
        compositeDisposable.add(syncPosPair())
    }

    override fun checkInfoAction(checkUi: CheckUi) {
        view?.showCheckInfo(source.venue, getWrappedCheck(checkUi))
    }

    override fun getMainScreenName(): String {
        return getVenueMainScreenName(source.venue)
    }

    override fun onCheckReady(checkInfo: OmnivoreTicketTO?) {
        view?.showCheckInfo(source.venue, checkInfo)
    }

    override fun putMiscSales(miscSale: MiscSaleTO?) {
        miscSale?.let {
            compositeDisposable.add(putMiscSalesPair(listOf(miscSale), getProgressId()))
        }
    }

    override fun editTotalAction(miscSaleId: String) {
        val miscSale = wrapperEod.miscSales.firstOrNull { item -> item.id == miscSaleId }
        view?.showEditTotalDialog(miscSale)
    }

    override fun detachCheck(resoId: Long?, checkId: String?) {
        compositeDisposable.add(detachCheckPair(resoId, checkId, getProgressId()))
    }

    //region Private functions

    private fun getSelectedTabType(): BottleServiceTypeEnum {
        // Maps the tab index to the type passed to the view. Tab 3 and any other value map to
        // NONE.
        return when (tabPosition) {
            0 -> TABLE
            1 -> BAR
            2 -> STANDUP
            else -> NONE
        }
    }

    private fun getResosListBySelectedTab(): List<ReservationInfo> {
        // Tab 3 returns an empty list, so reservation lookups made from that tab return null.
        return when (tabPosition) {
            0 -> wrapperEod.tableItems
            1 -> wrapperEod.barItems
            2 -> wrapperEod.standupItems
            else -> emptyList()
        }
    }

    /**
     * The three tab builders differ only in their source list. Each applies the same name search
     * and the same role, owner, POS and currency settings.
     */
    private fun getBarMapUi(): LinkedHashMap<SectionUi, List<ApprovedUi>> {
        return wrapperEod.barItems
            .filter { it.guestInfo?.fullName?.contains(searchText, true) == true }
            .toEodApprovedUiMap(
                source.rolesHelper,
                source.user.id.toLong(),
                wrapperModelEod.eventOwner(),
                wrapperModelEod.posConfigured,
                wrapperModelEod.currencySymbol,
                getSelectedTabType(),
                viewClassName
            )
    }

    private fun getStanUpMapUi(): LinkedHashMap<SectionUi, List<ApprovedUi>> {
        return wrapperEod.standupItems
            .filter { it.guestInfo?.fullName?.contains(searchText, true) == true }
            .toEodApprovedUiMap(
                source.rolesHelper,
                source.user.id.toLong(),
                wrapperModelEod.eventOwner(),
                wrapperModelEod.posConfigured,
                wrapperModelEod.currencySymbol,
                getSelectedTabType(),
                viewClassName
            )
    }

    private fun getTableMapUi(): LinkedHashMap<SectionUi, List<ApprovedUi>> {
        return wrapperEod.tableItems
            .filter { it.guestInfo?.fullName?.contains(searchText, true) == true }
            .toEodApprovedUiMap(
                source.rolesHelper,
                source.user.id.toLong(),
                wrapperModelEod.eventOwner(),
                wrapperModelEod.posConfigured,
                wrapperModelEod.currencySymbol,
                getSelectedTabType(),
                viewClassName
            )
    }

    /**
     * Single dispatch used by searchData and by the load result. It mirrors the branches of
     * setTabPosition.
     */
    private fun getSelectedTabResos(): Map<SectionUi, List<ReservationUi>> {
        return when (tabPosition) {
            0 -> getTableMapUi()
            1 -> getBarMapUi()
            2 -> getStanUpMapUi()
            else -> {
                if (wrapperModelEod.posConfigured) {
                    getChecksMapUi(filterStatuses, filterStates)
                } else {
                    getNetSalesMapUi()
                }
            }
        }
    }

    private fun createSectionUi(sectionName: String, checksSize: Int): SectionUi {
        // Builds a section header that carries the venue currency and the view name.
        return SectionUi(title = sectionName, checksSize = checksSize, currencySymbol = wrapperModelEod.currencySymbol, viewType = viewClassName)
    }

    private fun getFilteredStatesChecks(
        filterStates: String,
        filterStatuses: String,
        checksUi: List<CheckUi>
    ): List<CheckUi> {
        // Applies the status filter and then the state filter, comparing against localized
        // strings. A value that matches neither branch leaves the list unchanged. For example,
        // void plus unassigned keeps only the void checks that are not assigned.
        var checks = checksUi
        when (filterStatuses) {
            source.getString(R.string.void_checks) -> checks = checks.filter { it.isVoid }
            source.getString(R.string.discount_checks) -> checks = checks.filter { it.haveDiscount }
        }
        when (filterStates) {
            source.getString(R.string.assigned_checks) -> checks = checks.filter { it.isAssigned }
            source.getString(R.string.unassigned_checks) -> checks = checks.filter { !it.isAssigned }
        }
        return checks
    }

    /**
     * With the default empty query, every sale whose author has a non-null name is kept, and sales
     * with no author name are dropped.
     */
    private fun getNetSalesMapUi(query: String = ""): LinkedHashMap<SectionUi, List<NetSaleUi>> {
        return wrapperEod.miscSales
            .filter { it.author?.name?.contains(query, true) == true }
            .toNetSaleMapUi(source.rolesHelper, viewClassName)
    }

    private fun fillPaymentMap(checks: List<OmnivoreTicketTO>, paymentMap: LinkedHashMap<String, Double>) {
        // Groups every payment on the given checks by method name and sums the amounts. For
        // example, Cash 10, Card 5 and Cash 2.5 give Cash 12.5 and Card 5.
        val payments =
            checks.map { check -> check.payments }.flatten().groupBy { payment -> payment.methodName }
                .mapValues { pair -> pair.value.sumOf { it.amount } }
        for ((key, value) in payments) {
            // Adds each sum to any amount already stored under that method, so repeated calls
            // accumulate across sections and cash and carry. Cash 12.5 added to an existing Cash 4
            // becomes 16.5.
            if (paymentMap[key] != null) {
                paymentMap[key] = value.plus(paymentMap[key] ?: 0.0)
            } else {
                paymentMap[key] = value
            }
        }
    }

    private fun getChecksMapUi(
        filterStatuses: String,
        filterStates: String
    ): LinkedHashMap<SectionUi, List<ReservationUi>> {
        // Sections keep the order of eodSections because the map is linked. Cash and carry and
        // then Stats are appended last.
        val checksMap = linkedMapOf<SectionUi, List<ReservationUi>>()
        val payments = linkedMapOf<String, Double>()

        var gross = 0.0
        var tax = 0.0
        var tips = 0.0
        var net = 0.0
        var bottle = 0.0
        var checksCount = 0

        wrapperEod.eodSections.forEach { section ->
            val checks = mutableListOf<ReservationUi>()
            section.endOfDayItems
                // sorts the section's own list in place
                .also { items -> items.sortBy { endOfDayItem -> endOfDayItem.tableInfo?.minSpend } }
                .forEach { item ->
                    val params = Pair(item.tableInfo?.bottleService, item.tableInfo?.minSpend)
                    // Collects the POS tickets of all reservations on the item and drops tickets
                    // without a table name. Totals and payments are added before the status and
                    // state filters run, so the stats cover checks the filters hide.
                    val resultChecks = item
                        .reservations
                        .filter { isNotNull(it.posTickets) }
                        .map { it.posTickets }
                        .flatten()
                        .filter { it.tableName.isNullOrEmpty().not() }
                        .also { listChecks ->
                            gross += listChecks.sumOf { it?.subTotal ?: 0.0 }
                            tax += listChecks.sumOf { it?.tax ?: 0.0 }
                            tips += listChecks.sumOf { it?.tips ?: 0.0 }
                            bottle += listChecks.sumOf { it?.bottleService ?: 0.0 }
                            net += listChecks.sumOf { it?.total ?: 0.0 }
                            fillPaymentMap(listChecks, paymentMap = payments)
                        }
                        .toCheckUiList(wrapperModelEod.currencySymbol, params, viewClassName, true)
                    // The filters apply only to the displayed list, after the totals above.
                    checks.addAll(getFilteredStatesChecks(filterStates, filterStatuses, resultChecks))
                }

            // Each section size is the count of checks that section keeps. Two sections that keep
            // 3 and 2 checks get sizes 3 and 2.
            checksMap.put(createSectionUi(section.name, checks.size), checks)
            // Counts only the checks that passed the filters.
            checksCount += checks.size
        }

        // Cash and carry tickets are converted without table parameters and with the final flag
        // false, unlike section checks.
        val cashCarryChecks =
            wrapperEod.tickets.toCheckUiList(wrapperModelEod.currencySymbol, null, viewClassName, false)

        // Returns an empty map, with no Stats section, only when there are no sections at all and
        // no cash and carry tickets. Sections that hold zero checks still count as entries.
        if (checksMap.isEmpty() && cashCarryChecks.isEmpty()) return checksMap

        // Cash and carry payments are merged into the same payment map after the section payments.
        fillPaymentMap(wrapperEod.tickets, paymentMap = payments)

        // The header size is the ticket count before filtering, while the list is filtered. For
        // example, 5 tickets with 2 void under the void filter give a header of 5 and 2 rows.
        checksMap[createSectionUi("Cash, Carry & Others", cashCarryChecks.size)] =
            getFilteredStatesChecks(filterStates, filterStatuses, cashCarryChecks)

        // The Stats section holds a single PosInfoUi. Its count is the filtered section checks
        // plus all cash and carry tickets.
        checksMap[SectionUi(title = "Stats", viewType = viewClassName)] = listOf(PosInfoUi(
            checksCount + cashCarryChecks.size,
            gross,
            tax,
            tips,
            net,
            bottle,
            payments,
            wrapperEod.lastPosSyncDate
        ))

        return checksMap
    }

    /**
     * Resolves a check row back to its ticket, or returns null for any non-check row.
     */
    private fun getWrappedCheck(checkUi: ReservationUi): OmnivoreTicketTO? {
        if (checkUi is CheckUi) {
            val reservationChecks = wrapperEod
                .eodSections
                .map { item -> item.endOfDayItems }
                .flatten()
                .map { item -> item.reservations }
                .flatten()
                .map { it.posTickets }
                .flatten()
                .firstOrNull { item -> item.id == checkUi.id }

            val separateChecks =
                wrapperEod.tickets.firstOrNull { item -> item.id == checkUi.id }
            // A ticket in the cash and carry list takes priority over a reservation ticket with
            // the same id.
            return separateChecks ?: reservationChecks
        }
        return null
    }
    //endregion

    //region Pairs
    private fun getEndOfDayPair(): Disposable {
        // Loads the report for the repository's current venue, event and date.
        return source.getEndOfDay(source.venue.id, source.event.id, source.currentDate)
            .prepareSingle()
            .subscribe(
                { eod ->
                    val reservations =
                        (eod.endOfDayItems?.map { it.reservations ?: emptyList() })?.flatten()
                            ?.groupBy { it.bottleServiceEnum }
                    // Reservations whose type is not TABLE, BAR or STANDUP are grouped but kept in
                    // no list, so no tab shows them.
                    val tableItems = reservations?.get(TABLE) ?: emptyList()
                    val barItems = reservations?.get(BAR) ?: emptyList()
                    val standupItems = reservations?.get(STANDUP) ?: emptyList()

                    wrapperEod = WrapperEod(
                        tableItems = tableItems,
                        barItems = barItems,
                        standupItems = standupItems,
                        tickets = eod.cashCarryAndOthers ?: emptyList(),
                        eodSections = eod.endOfDaySectionsItems ?: emptyList(),
                        miscSales = (eod.miscSalesItems ?: emptyList()).sortedBy { it.id },
                        lastPosSyncDate = eod.lastPosSync ?: ""
                    )

                    // Must be assigned before the tab counters and recyclerData below, because
                    // every map builder reads it. Counters use the current searchText.
                    wrapperModelEod = source.getEodData(source.venue, source.event)

                    //Prepare tabs counters
                    val tabCounters = Triple(
                        getTableMapUi().values.flatten().size,
                        getBarMapUi().values.flatten().size,
                        getStanUpMapUi().values.flatten().size
                    )

                    // Sums every misc sale, regardless of the author filter applied in the net
                    // sales list.
                    val totalAmount = wrapperEod.miscSales.sumOf { it.total }

                    view?.setData(
                        WrapperViewEod(
                            source.rolesHelper,
                            wrapperModelEod,
                            WrapperPresenterEod(
                                tabCounters = tabCounters,
                                recyclerData = getSelectedTabResos(),
                                miscSalesTotal = totalAmount,
                                tabType = getSelectedTabType()
                            )
                        )
                    )
                    // Progress is hidden only on success. The error path only reports the error.
                    view?.hideProgress()
                },
                { view?.showError(it) }
            )
    }

    private fun updateTablesMinimumPair(tablesMinimumsTO: List<TablesMinimumsTO>): Disposable {
        val event = source.event
        // Uses the event's own date rather than currentDate. The success handler is empty, so
        // shown data changes only on the next refreshData.
        return source.updateTableMinimum(source.venue.id, event.id, event.date, tablesMinimumsTO)
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({}, { view?.showError(it) })
    }

    private fun updateReservationInfoPair(reservationInfo: ReservationInfo, progressId: Int): Disposable {
        // Progress is shown before subscribing and hidden only on completion. An error reaches
        // showError without hiding it.
        view?.showProgress()
        return source.updateReservation(reservationInfo)
            .prepareObservable()
            .doOnSubscribe {
            }.subscribe({}, { view?.showError(it) }, {
                view?.hideProgress()
            })
    }

    private fun updateInternalNotePair(internalNote: InternalNoteTO, note: String, progressId: Int): Disposable {
        // Sends a new note carrying only the id and the new text.
        return source.updateNote(InternalNoteTO().also {
            it.id = internalNote.id
            it.note = note
        }).prepareObservable().doOnSubscribe { view?.showProgress() }
            .subscribe({}, { view?.showError(it) }, {
                view?.hideProgress()
            })
    }

    private fun deleteInternalNotePair(internalNote: InternalNoteTO, progressId: Int): Disposable {
        // Deletes by the note's id. Progress is hidden only when the observable completes.
        return source.deleteNote(internalNote.id!!.toLong())
            .prepareObservable().doOnSubscribe { view?.showProgress() }
            .subscribe({}, { view?.showError(it) }, {
                view?.hideProgress()
            })
    }

    private fun customerInfoPair(userInfo: UserInfoUi, progressId: Int): Disposable {
        // Fetches guest info for the row's guestInfoId in the current venue and passes each
        // emitted value to the view.
        return source.getGuestInfo(userInfo.guestInfoId, source.venue.id)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({ view?.showCustomerInfo(it) }, { view?.showError(it) }, {
                view?.hideProgress()
            })
    }

    private fun syncPosPair(): Disposable {
        val event = source.event
        // Asks the backend to sync POS for the event. Totals shown in tab 3 update only after a
        // later refreshData.
        return source.syncPos(event.id, event.date)
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe({}, { view?.showError(it) })
    }

    private fun putMiscSalesPair(miscSales: List<MiscSaleTO>, progressId: Int): Disposable {
        // Sends the edited sale for the current venue, event and date. The net sales list is not
        // rebuilt on completion.
        return source.putMiscSales(source.venue.id, source.event.id, source.currentDate, miscSales)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({},
                { view?.showError(it) },
                {
                    view?.hideProgress()
                })
    }

    private fun detachCheckPair(reservationId: Long?, checkId: String?, progressId: Int): Disposable {
        // Either id may be null and is passed to the repository as is.
        return source.detachCheck(reservationId, checkId)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({},
                { view?.showError(it) },
                {
                    view?.hideProgress()
                })
    }

    //endregion
}
