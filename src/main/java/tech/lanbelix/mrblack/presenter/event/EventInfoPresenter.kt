/*
 * Drives a screen that shows one venue event and lets the user edit, create or delete it,
 * including its reservation minimums. The view's callbacks write edits into a lazily built UI
 * model, and each edit re-checks whether anything differs from the server data to toggle the save
 * button. viewIsReady loads the stored event, venue and user, then fetches a snapshot and section
 * minimums to build the minimum rows. Saving creates or updates the event first, then merges
 * follow-up requests for tickets and minimums before going back. Deleting first checks the
 * reservation count, then moves to a neighbouring event date or to the event list.
 */
package tech.lanbelix.mrblack.presenter.event

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

import java.util.Date

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.SectionMinimumsTO
import tech.lanbelix.mrblack.domain.Snapshot
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.TablesMinimumsTO
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.MinimumsTO
import tech.lanbelix.mrblack.domain.models.State
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.event.EventInfoUi
import tech.lanbelix.mrblack.domain.models.event.EventMinsUi
import tech.lanbelix.mrblack.domain.models.wrappers.fragments.event.WrapperEventList
import tech.lanbelix.mrblack.enums.DateFormatEnum
import tech.lanbelix.mrblack.enums.EmbedFormReservationsType
import tech.lanbelix.mrblack.extension.currency
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.toDate
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.EventInfoRepository
import tech.lanbelix.mrblack.ui.adapters.event.EventMinListener
import tech.lanbelix.mrblack.ui.fragments.events.EventInfoContract
import tech.lanbelix.mrblack.ui.fragments.events.EventListFragment

/**
 * The repository is handed to the superclass as well as kept here, so network handling in the
 * superclass and the direct calls below use the same source.
 */
class EventInfoPresenter constructor(private val source : EventInfoRepository)
    : SimpleNetworkPresenter<EventInfoContract.View>(source),
        EventInfoContract.Presenter,
        EventMinListener {


    /**
     * Read once, on first access, from the bundle filled in attachView. A missing key reads as 0,
     * so the screen is then read-only.
     */
    private val editable : Boolean by lazy {
        bundle.getShort("EventInfo_viewState").toInt() == 1
    }
    /**
     * Holds every unsaved edit the view reports. It is built on first access from event, user and
     * venue as they stand then, and never rebuilt. A later replacement of event (after getEvents
     * or createEvent) does not change it. The last flag is true only for an existing event opened
     * in editable mode.
     */
    private val eventInfoUi: EventInfoUi by lazy {
        EventInfoUi.toEventUi(event, safe(user.fullName),
                getLink(true), getLink(false),
                editable && !isNewEvent)
    }

    // info for save
    private var event: EventInfo = EventInfo()
    /**
     * Event kept by the repository. It supplies the id and date for loading minimums when no event
     * came in the arguments. It is also compared with the deleted event in deleteEvent.
     */
    private var storedEvent: EventInfo = EventInfo()
    private var user = UserInfo()
    private var venue = Venue()
    /**
     * Last state sent to setEventButtonEnabled, so the view is only called when the state flips.
     */
    private var enableSave = false

    /**
     * Set only by getSnapshot. Minimum checks and getNewSnapshotState read it, so any edit that
     * reaches isGeneralMinsChanged before the snapshot arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var snapshot: Snapshot
    /**
     * Sections as returned by the server. They are the baseline for detecting changed section and
     * table minimums.
     */
    private val tableSections = arrayListOf<TableSectionTO>()
    /**
     * Rows shown in the minimums list: titles, general, section and table minimums. The
     * on*MinChanged callbacks edit these objects in place.
     */
    private val eventMins = arrayListOf<EventMinsUi>()

    /**
     * An event without an id has not been created on the server yet.
     */
    private val isNewEvent: Boolean
        get() = event.id == null

    /**
     * Arguments are copied into the presenter bundle so the lazy fields and the tax and stripe
     * keys can be read later. Without "eventInfoKey", event stays an empty EventInfo and the
     * screen works as a new event.
     */
    override fun attachView(view: EventInfoContract.View, arguments: Bundle?) {
        super.attachView(view, arguments)
        arguments?.let {
            bundle.putAll(it)
        }
        if (arguments != null &&
                arguments.containsKey("eventInfoKey")){
            event = arguments.getSerializable("eventInfoKey") as EventInfo
        }
    }

    /**
     * For a new event, the stored event's id and date are used to load minimums. The !! calls
     * require that event and venue to have ids.
     */
    override fun viewIsReady() {
        super.viewIsReady()
        storedEvent = source.getEvent()
        venue = source.getVenue()
        user = source.getUser()
        val eventId = (if (isNewEvent) storedEvent else event).id!!
        val eventDate = (if (isNewEvent) storedEvent else event).date
        compositeDisposable.add(getSnapshot(venue.id!!, eventId, eventDate))
    }

    /**
     * Builds the embed reservation URL from venue short name, event id and server-format date. For
     * example, short name abc, event 7 and user 3 give
     * ".../embed/abc/reservation?date=<date>&eventId=7&referrerId=3" when forReso is true. When
     * forReso is false, the referrer part is left off.
     */
    private fun getLink(forReso: Boolean): String {
        val shortName = venue.shortName
        val eventId = event.id
        val date = event.getCurrentDate(DateFormatEnum.SERVER)
        val userId = user.id
        val sb: StringBuilder = StringBuilder("https://api.booking-service.example/embed/$shortName/reservation?date=$date&eventId=$eventId")
        if (forReso) sb.append("&referrerId=$userId")
        return sb.toString()
    }

    /**
     * An invalid UI model always disables save. A valid new event always enables it. An existing
     * event counts as changed when EventInfoUi.compare returns true, or, if that returns false,
     * when any minimum differs.
     */
    private fun isEventChanged(): Boolean {
        if (!EventInfoUi.isValid(eventInfoUi)) return false
        if (event.id == null) return true
        return EventInfoUi.compare(eventInfoUi, event) || isMinimumsChanged()
    }

    private fun checkEventChanges() {
        val enable = isEventChanged()
        if (enableSave == enable) return
        enableSave = enable
        view?.setEventButtonEnabled(enableSave)
    }

    /**
     * The URL is stored even when the key is absent, as an empty string. The preview only updates
     * when a Bitmap was passed.
     */
    override fun onImageChanged(bundle: Bundle) {
        val imageUrl = bundle.getString("EventInfo_imageUrlKey", "")
        val bitmap = bundle.getParcelable<Parcelable>("EventInfo_imageBitmapKey") as? Bitmap
        eventInfoUi.image = imageUrl
        bitmap?.let {
            view?.setEventImage(it)
        }
        checkEventChanges()
    }

    override fun onNameChanged(name: String) {
        eventInfoUi.name = name
        checkEventChanges()
    }

    override fun onDescriptionChanged(description: String) {
        eventInfoUi.description = description
        checkEventChanges()
    }

    /**
     * Switching tickets on does not set the flag yet. It opens a dialog whose result comes back
     * through acceptTicketForm. Switching off applies at once.
     */
    override fun onTicketChanged(checked: Boolean) {
        if (checked) {
            val pageUrl = AppController.getStripeConnectionPage(venue.id)
            view?.showEnableTicketDialog(pageUrl, safe(source.getSquareLink()))
        } else {
            eventInfoUi.ticket = false
            checkEventChanges()
        }
    }

    /**
     * The tax is copied under "EventInfo_taxKey" so getTax prefers it over the venue tax, and the
     * stripe flag is kept for isStripeConnected. If stripe is not connected, the view switch is
     * reverted and ticket stays unchanged.
     */
    override fun acceptTicketForm(bundle: Bundle) {
        if (bundle.getBoolean("EventInfo_stripeConnectedKey")){
            eventInfoUi.ticket = true
            val tax = bundle.getDouble("taxKey")
            this.bundle.putDouble("EventInfo_taxKey", tax)
            this.bundle.putBoolean("EventInfo_stripeConnectedKey", true)
            checkEventChanges()
        }else {
            view?.disableTicketSwitcher()
        }
    }

    override fun onWeeklyChanged(checked: Boolean) {
        eventInfoUi.weekly = checked
        checkEventChanges()
    }

    override fun onUnvailableChanged(checked: Boolean) {
        eventInfoUi.unavailable = checked
        checkEventChanges()
    }

    override fun onSpinnerItemSelected(type: EmbedFormReservationsType?) {
        // A cleared selection falls back to ALL.
        eventInfoUi.resoType = type ?: EmbedFormReservationsType.ALL
        checkEventChanges()
    }

    /**
     * Times are parsed with the 12-hour pattern. A value that does not parse is replaced by the
     * current time. The hint is shown when the start comes after the end.
     */
    private fun checkNextDate() {
        val start = toDate(eventInfoUi.startTime, "hh:mm aa")?:Date()
        val end = toDate(eventInfoUi.endTime, "hh:mm aa")?:Date()
        view?.setNextDayHint(start.after(end))
    }

    override fun onEndTimeChanged(endTime: String) {
        eventInfoUi.endTime = endTime
        checkNextDate()
        checkEventChanges()
    }

    override fun onStartTimeChanged(startTime: String) {
        eventInfoUi.startTime = startTime
        checkNextDate()
        checkEventChanges()
    }

    /**
     * Deletion is never sent directly: the reservation count is checked first by getUpcomingResos.
     */
    override fun onDeleteConfirm() {
        val eventId = event.id!!
        compositeDisposable.add(getUpcomingResos(eventId))
    }

    /**
     * Mutates and returns the given object. For a new event that is event itself, and for an
     * update it is a clone, so event keeps its server values until the save succeeds. Times go
     * from "hh:mm aa" to "HH:mm", e.g. "09:30 PM" to "21:30". currentDate is cleared before
     * sending.
     */
    private fun buildEventForSave(eventInfo: EventInfo): EventInfo {
        eventInfo.name = eventInfoUi.name
        eventInfo.description = eventInfoUi.description
        eventInfo.startsAt = toFormat(eventInfoUi.startTime, "hh:mm aa", "HH:mm")
        eventInfo.endsAt = toFormat(eventInfoUi.endTime, "hh:mm aa", "HH:mm")
        eventInfo.venueId = venue.id!!.toInt()
        eventInfo.pictureUrl = eventInfoUi.image
        eventInfo.enableFormType = eventInfoUi.resoType.toString()
        eventInfo.repeatable = eventInfoUi.weekly
        eventInfo.lockedToWebForm = eventInfoUi.unavailable

        eventInfo.currentDate = null
        return eventInfo
    }

    /**
     * Weekly events ask whether to change one occurrence or all. The answer returns through
     * onUpdateEvent.
     */
    private fun checkEventForUpdate() {
        if (eventInfoUi.weekly) {
            view?.showWeeklyEventModifiactionAlert()
        } else {
            updateEvent(true)
        }
    }

    /**
     * If cloning fails, an error is shown and nothing is sent.
     */
    private fun updateEvent(current: Boolean) {
        val info = try {
            event.clone()
        } catch (e: CloneNotSupportedException) {
            view?.showError(Throwable("Can't update this event!"))
            e.printStackTrace()
            return
        }
        val eventForSave = buildEventForSave(info)
        compositeDisposable.add(updateEvent(eventForSave, current))
    }

    override fun onSaveClick() {
        if (isNull(event.id)) {
            val eventForSave = buildEventForSave(event)
            compositeDisposable.add(createEvent(eventForSave))
        } else {
            checkEventForUpdate()
        }
    }

    override fun onUpdateEvent(current: Boolean) {
        updateEvent(current)
    }

    /**
     * Finds the row with the same name and copies the new minimum into it. If no row matches,
     * nothing changes except the re-check. The table and section variants below match by id
     * instead.
     */
    override fun onGeneralMinChanged(item: EventMinsUi.SpecifiedMin.GeneralMin) {
        eventMins.filterIsInstance<EventMinsUi.SpecifiedMin.GeneralMin>()
                .find { it.name == item.name }
                ?.also { it.minimum = item.minimum}
        checkEventChanges()
    }

    override fun onTableMinChanged(item: EventMinsUi.SpecifiedMin.TableMin) {
        eventMins.filterIsInstance<EventMinsUi.SpecifiedMin.TableMin>()
                .find { it.id == item.id }
                ?.also { it.minimum = item.minimum}
        checkEventChanges()
    }

    override fun onSectionMinChanged(item: EventMinsUi.SpecifiedMin.SectionMin) {
        eventMins.filterIsInstance<EventMinsUi.SpecifiedMin.SectionMin>()
                .find { it.id == item.id }
                ?.also { it.minimum = item.minimum}
        checkEventChanges()
    }

    //<editor-fold desc="Loaders">

    private fun getEvents(date: String): Disposable {
        // Keeps only events not flagged deleted. If none remain, the previous event date is
        // searched. Otherwise the first one becomes the current event and is saved to the
        // repository. The lambda's local event shadows the field, hence this.event.
        return source.getEvents(venue.id!!, date)
                .prepareSingle()
                .subscribe({
                    val event = it.eventsList?.filter { it.deleted == false }
                    if (event.isNullOrEmpty()) {
                        compositeDisposable.add(getPrevEventDate(date))
                    } else {
                        this.event = event.first()
                        this.event.currentDate = date
                        source.saveEvent(this.event)
                    }
                }, {
                    view?.showError(it)
                })
    }

    /**
     * Deletion proceeds only when the response parses to exactly 0. A non-numeric response gives
     * null, which also blocks deletion, and the message then shows "null".
     */
    private fun getUpcomingResos(eventId: Long): Disposable {
        view?.showProgress()
        return source.getReservations(eventId)
                .prepareSingle()
                .subscribe({
                    view?.hideProgress()
                    val responseAmount = it.response.toIntOrNull()
                    if (responseAmount != 0) {
                        val message = "This event has $responseAmount reservations so can't be deleted"
                        view?.showRejectDeleteDialog(message)
                    } else {
                        compositeDisposable.add(deleteEvent(eventId))
                    }
                }, {
                    view?.hideProgress()
                    view?.showError(it)
                })
    }

    /**
     * Opens the event list on the current event's date.
     */
    private fun toEventList() {
        val date = event.date
        val wrapper = WrapperEventList(date)
        val fragment = EventListFragment.newInstance(wrapper)
        view?.openView(fragment)
    }

    /**
     * A blank date means no earlier event exists, so the list is opened. Otherwise getEvents loads
     * that date. If every event there is deleted, getEvents calls back here from the new date,
     * stepping back until one is found or none remain.
     */
    private fun getPrevEventDate(fromDate: String): Disposable {
        view?.showProgress()
        return source.getPrevEventDate(venue.id!!, fromDate)
                .prepareSingle()
                .subscribe({
                    view?.hideProgress()
                    val date = it.date
                    if (date.isNullOrBlank()) {
                        toEventList()
                    } else {
                        compositeDisposable.add(getEvents(date))
                    }
                }, {
                    view?.hideProgress()
                    view?.showError(it)
                })
    }

    /**
     * When no later event exists, the search falls back to earlier dates from the same starting
     * date.
     */
    private fun getNextEventDate(fromDate: String): Disposable {
        view?.showProgress()
        return source.getNextEventDate(venue.id!!, fromDate)
                .prepareSingle()
                .subscribe({
                    view?.hideProgress()
                    val date = it.date
                    if (date.isNullOrBlank()) {
                        compositeDisposable.add(getPrevEventDate(fromDate))
                    } else {
                        compositeDisposable.add(getEvents(date))
                    }
                }, {
                    view?.hideProgress()
                    view?.showError(it)
                })
    }

    /**
     * The deleted event is marked locally. If it was the repository's stored event, a neighbouring
     * event is searched for so a replacement gets saved. Otherwise the user returns to the list.
     * currentDate is set from date just before the !! read.
     */
    private fun deleteEvent(eventId: Long): Disposable {
        view?.showProgress()
        return source.deleteEvent(eventId)
                .prepareSingle()
                .subscribe({
                    view?.hideProgress()
                    event.deleted = true
                    event.currentDate = event.date
                    if (event.id == storedEvent.id) {
                        compositeDisposable.add(getNextEventDate(event.currentDate!!))
                    } else {
                        toEventList()
                    }
                }, {
                    view?.hideProgress()
                    view?.showError(it)
                })
    }
    //</editor-fold>

    private fun getUpdateSingles(forAllEvents: Boolean): ArrayList<Single<*>> {
        // A ticket change sends the event's ticket state and then, only after that completes, the
        // venue ticket settings with the current tax and stripe flag. Minimum requests are added
        // only when the presenter's event is repeatable, which is read from event, not from
        // eventInfoUi.weekly.
        val result = arrayListOf<Single<*>>()
        if (eventInfoUi.ticket != event.isTicketsEvent) {
           val single = source.updateTicketState(event.id!!, event.date, eventInfoUi.ticket)
                   .andThen(source.updateVenueTickets(venue.id!!, getTax(), isStripeConnected()))
            result.add(single)
        }
        if (event.repeatable) {
            result.addAll(getUpdateMinimumsList(forAllEvents))
        }
        return result
    }

    private fun checkForAdditionalInfoUpdate(forAllEvents: Boolean) {
        val singles = getUpdateSingles(forAllEvents)
        // With no follow-up requests, the screen closes at once.
        if (singles.isEmpty()) {
            view?.onBack()
        } else {
            compositeDisposable.add(updateAdditionalInfo(singles))
        }
    }

    private fun updateAdditionalInfo(singles: List<Single<*>>): Disposable {
        // All requests are merged and their results ignored, so success runs only after every
        // request completes. The first error goes to showError and the screen stays open. On
        // success, the local ticket flag is synced and the event re-saved.
        return Single.merge(singles)
                .ignoreElements()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    event.isTicketsEvent = eventInfoUi.ticket
                    source.saveEvent(event)
                    view?.onBack()
                }, {
                    view?.showError(it)
                })
    }

    //<editor-fold desc="Minimums">

    private fun getGeneralUiMin(list: List<EventMinsUi.SpecifiedMin.GeneralMin>, name: String): Int? {
        // Null when no general row has that name.
        return list.find { it.name == name }?.minimum
    }

    /**
     * Cloning keeps the snapshot's other state fields and replaces only the three general
     * minimums. If cloning fails, a blank State is used and those other fields are not carried
     * over. Used when only one occurrence is updated.
     */
    private fun getNewSnapshotState(): State {
        val state = try {
            snapshot.state.clone()
        } catch (e: CloneNotSupportedException) {
            State()
        }
        val generals = eventMins.filterIsInstance<EventMinsUi.SpecifiedMin.GeneralMin>()
        state.tableMinSpend = getGeneralUiMin(generals, BottleServiceTypeEnum.TABLE.toString())
        state.barMinSpend = getGeneralUiMin(generals, BottleServiceTypeEnum.BAR.toString())
        state.standupMinSpend = getGeneralUiMin(generals, BottleServiceTypeEnum.STANDUP.toString())
        return state
    }

    private fun getNewMinimums(): MinimumsTO {
        // Same three general minimums as getNewSnapshotState, but as a standalone object for
        // updating every occurrence.
        val mins = MinimumsTO()
        val generals = eventMins.filterIsInstance<EventMinsUi.SpecifiedMin.GeneralMin>()
        mins.tableMinSpend = getGeneralUiMin(generals, BottleServiceTypeEnum.TABLE.toString())
        mins.barMinSpend = getGeneralUiMin(generals, BottleServiceTypeEnum.BAR.toString())
        mins.standupMinSpend = getGeneralUiMin(generals, BottleServiceTypeEnum.STANDUP.toString())
        return mins
    }

    private fun getNewSectionMinimums(): List<SectionMinimumsTO> {
        val mins = arrayListOf<SectionMinimumsTO>()
        // Only sections whose row differs from the server value are sent. For example, a section
        // at 500 with a row at 700 yields one entry with 700. Rows without a matching section are
        // skipped.
        eventMins.filterIsInstance<EventMinsUi.SpecifiedMin.SectionMin>()
                .forEach { sec ->
                    tableSections.find { it.id == sec.id && it.minSpend != sec.minimum }
                            ?.also { to ->
                                val sectionMinimum = SectionMinimumsTO(to, sec.minimum)
                                mins.add(sectionMinimum)
                            }
                }
        return mins
    }

    private fun getSectionTables() : List<TableInfo> {
        // Flattens the tables of every section that has a non-empty table list.
        return tableSections.filter { it.tables != null && it.tables!!.isNotEmpty() }
                .flatMap {
                    it.tables!!
                }
    }

    private fun getNewTableMinimums(): List<TablesMinimumsTO> {
        val mins = arrayListOf<TablesMinimumsTO>()
        val tables: List<TableInfo> = getSectionTables()
        // TableInfo ids are widened to Long to match the row id. Only tables whose minimum differs
        // are included.
        eventMins.filterIsInstance<EventMinsUi.SpecifiedMin.TableMin>()
                .forEach { tmu ->
                    tables.find { it.id.toLong() == tmu.id && it.minSpend != tmu.minimum }
                            ?.also { table ->
                                mins.add(TablesMinimumsTO(table, tmu.minimum))
                            }
                }
        return mins
    }

    // builds the update requests for every kind of minimum that was changed
    private fun getUpdateMinimumsList(forAllEvents: Boolean): List<Single<ResponseMessage>> {
        // forAllEvents picks the series-wide endpoints, and otherwise the per-date endpoints for
        // this occurrence. Each kind of minimum adds at most one request.
        val result = arrayListOf<Single<ResponseMessage>>()
        if (!isMinimumsChanged()) return result
        if (isGeneralMinsChanged()) {
            val single = if (forAllEvents) {
                source.updateEventMinimums(event.id!!, getNewMinimums())
            } else {
                source.updateVenueState(venue.id!!, event.date, event.id!!, getNewSnapshotState())
            }
           result.add(single)
        }
        if (isSectionMinsChanged()) {
            val newSectionMinimums = getNewSectionMinimums()
            val single = if (forAllEvents) {
                source.updateEventSectionMinimums(venue.id!!, event.id!!, newSectionMinimums)
            } else {
                source.updateSectionMinimums(venue.id!!, event.id!!, event.date, newSectionMinimums)
            }
            result.add(single)
        }
        if (isTableMinsChanged()) {
            val tablesMinimums = getNewTableMinimums()
            val single = if (forAllEvents) {
                source.setEventTableMinimums(venue.id!!, event.id!!, tablesMinimums)
            } else {
                source.setTableMinimums(venue.id!!, event.id!!, event.date, tablesMinimums)
            }
            result.add(single)
        }
        return result
    }

    //</editor-fold>

    //<editor-fold desc="Setup event by update/create">
    private fun createEvent(eventInfo : EventInfo) : Disposable {
        // The returned event replaces event, so the follow-up requests use its new id. Its
        // currentDate is copied from date. The weekly flag decides whether minimums apply to all
        // occurrences.
        return source.createEvent(eventInfo)
                .prepareSingle()
                .subscribe({
                    it.currentDate = it.date
                    event = it
                    checkForAdditionalInfoUpdate(eventInfoUi.weekly)
                }, {
                    view?.showError(it)
                })
    }

    private fun updateEvent(eventInfo: EventInfo, forSingle: Boolean): Disposable {
        // forSingle true updates only the occurrence on the event's date. The follow-up requests
        // then use the per-date minimum endpoints, since forAllEvents is its negation.
        val single: Single<ResponseMessage> = if (forSingle) {
            source.updateEventInstant(eventInfo.date, eventInfo)
        } else source.updateEvent(eventInfo)
        return single
                .prepareSingle()
                .subscribe({
                    checkForAdditionalInfoUpdate(!forSingle)
                }, {
                    view?.showError(it)
                })
    }

    //</editor-fold>

    //<editor-fold desc="Secondary mins">

    private fun convertSectionsToUi(groupBy: Map<BottleServiceTypeEnum, List<TableSectionTO>>,
                                    typeEnum: BottleServiceTypeEnum) {
        // Types without sections add no rows. Each other type adds a title row, then one row per
        // section, followed by that section's tables.
        if (groupBy[typeEnum].isNullOrEmpty()) {
            return
        }
        eventMins.add(EventMinsUi.Title(name = typeEnum.toString()))
        groupBy[typeEnum]?.forEach {
            val currency = currency(venue)
            eventMins.add(EventMinsUi.SpecifiedMin.SectionMin.toSectionMinUi(it, currency, isNewEvent, editable))
            val tables = it.tables
            if (tables != null) {
                // Only tables whose minimum differs from their section's get a row. For example,
                // with a section at 1000 and tables at 1000 and 1500, only the 1500 table is
                // listed.
                val withDifMin = tables.filter { it2 -> it.minSpend != it2.minSpend }
                val tMins = EventMinsUi.SpecifiedMin.TableMin.toTableMinUiList(withDifMin, currency, isNewEvent, editable)
                eventMins.addAll(tMins)
            }
        }
    }

    private fun setupSecondaryMinimums(list: List<TableSectionTO>) {
        // The server list replaces the baseline and is ordered by orderIndex. Rows are grouped by
        // bottle service type and emitted in enum declaration order, then appended after the
        // general rows.
        tableSections.clear()
        tableSections.addAll(list)
        if (tableSections.size > 1) {
            tableSections.sortBy { it.orderIndex }
        }
        val groupBy = tableSections.groupBy { it.bottleService }
        BottleServiceTypeEnum.values().forEach {
            convertSectionsToUi(groupBy, it)
        }
        view?.updateMins(eventMins)
    }

    private fun getSectionMinimums(venueId: Long,eventId: Long,
                                   eventDate: String): Disposable {
        // Each emission rebuilds the section baseline and appends rows through
        // setupSecondaryMinimums.
        return source.getSectionMinimums(venueId, eventId, eventDate)
                .prepareObservable()
                .subscribe({
                    setupSecondaryMinimums(it)
                }, {
                    view?.showError(it)
                })
    }

    //</editor-fold>

    private fun getTax(): Double {
        // A tax entered in the ticket form overrides the venue's ticket tax.
        return if(bundle.containsKey("EventInfo_taxKey")){
            bundle.getDouble("EventInfo_taxKey")
        }else{
            venue.ticketsTax
        }
    }

    /**
     * False unless acceptTicketForm recorded a connected stripe account.
     */
    private fun isStripeConnected() = bundle.getBoolean("EventInfo_stripeConnectedKey", false)

    private fun getSnapshot(venueId : Long,eventId: Long, eventDate: String)  : Disposable {
        // snapshot must be assigned before setupViews, because the minimum checks read it. General
        // rows are added before section minimums are requested, so they always come first in the
        // list.
        return source.getSnapshot(venueId, eventId, eventDate)
                .prepareObservable()
                .subscribe({
                    snapshot = it
                    view?.setupViews(eventInfoUi)
                    setupGeneralMins()
                    compositeDisposable.add(getSectionMinimums(venue.id!!, eventId, eventDate))
                }, {
                    view?.showError(it)
                })
    }

    private fun setupGeneralMins() {
        // A title row plus one editable row per general type, filled from the snapshot state
        // values.
        eventMins.add(EventMinsUi.Title(nameId = R.string.general_reservation_mins))
        eventMins.add(EventMinsUi.SpecifiedMin.GeneralMin(BottleServiceTypeEnum.TABLE.toString(),
                currency(venue), snapshot.state.tableMinSpend, editable))
        eventMins.add(EventMinsUi.SpecifiedMin.GeneralMin(BottleServiceTypeEnum.BAR.toString(),
                currency(venue), snapshot.state.barMinSpend, editable))
        eventMins.add(EventMinsUi.SpecifiedMin.GeneralMin(BottleServiceTypeEnum.STANDUP.toString(),
                currency(venue), snapshot.state.standupMinSpend, editable))
        view?.updateMins(eventMins)
    }

    private fun isGeneralMinsChanged(): Boolean {
        val generals = eventMins.filterIsInstance<EventMinsUi.SpecifiedMin.GeneralMin>()
        // Rows and snapshot values are nullable. A missing row reads as null and counts as a
        // change unless the snapshot value is null too.
        val tableMin = generals.find { it.name ==  BottleServiceTypeEnum.TABLE.toString()}?.minimum
        val barMin = generals.find { it.name ==  BottleServiceTypeEnum.BAR.toString()}?.minimum
        val standmin = generals.find { it.name == BottleServiceTypeEnum.STANDUP.toString()}?.minimum
        val snapshotState = snapshot.state
        return  snapshotState.tableMinSpend != tableMin ||
                snapshotState.barMinSpend != barMin ||
                snapshotState.standupMinSpend != standmin
    }

    private fun isSectionMinsChanged(): Boolean {
        // Returns true at the first section row that differs from its server section. A row with
        // no matching section compares against null and also counts as changed.
        eventMins.filterIsInstance<EventMinsUi.SpecifiedMin.SectionMin>()
                .forEach { sec ->
                    val to = tableSections.find { it.id == sec.id }
                    if (to?.minSpend != sec.minimum) return true
                }
        return false
    }

    private fun isTableMinsChanged(): Boolean {
        val tables = getSectionTables()
        eventMins.filterIsInstance<EventMinsUi.SpecifiedMin.TableMin>()
                .forEach { tmu ->
                    val table = tables.find { it.id == tmu.id?.toInt() }
                    if (tmu.minimum != table?.minSpend) return true
                }
        return false
    }

    private fun isSecondaryMinsChanged() = isSectionMinsChanged() || isTableMinsChanged()

    /**
     * General minimums are checked first, and the secondary checks run only when those are
     * unchanged.
     */
    private fun isMinimumsChanged() = isGeneralMinsChanged() || isSecondaryMinsChanged()
}
