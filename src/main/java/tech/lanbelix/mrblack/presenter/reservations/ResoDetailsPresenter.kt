/*
 * Runs the reservation details screen. It loads a reservation and its event's snapshot state,
 * builds a WrapperResoDetails for the view, keeps every field edit in that wrapper, and sends
 * create, update, move, delete and resend requests. Startup branches in viewIsReady. From the
 * venue menu it fetches the event list, then the reservation, then the snapshot. Otherwise it
 * reads the bundle and uses a saved snapshot or fetches one, loading the reservation first when it
 * has an id. Each edit handler writes into wrapper and then re-evaluates the save button by
 * comparing wrapper with the loaded reservation. Each network call is added to
 * compositeDisposable, and its completion starts the next call.
 */
package tech.lanbelix.mrblack.presenter.reservations

import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import io.reactivex.rxjava3.disposables.Disposable
import tech.lanbelix.mrblack.database.FragmentStates
import tech.lanbelix.mrblack.database.users.ReportHelper
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.VisitorInfo
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.domain.models.State
import tech.lanbelix.mrblack.domain.models.reso.DriverRequest
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperComplimentCounters
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEvent
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperGuest
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperGuestCounters
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperReducedCounters
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResoChanges
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResoDetails
import tech.lanbelix.mrblack.enums.DateFormatEnum
import tech.lanbelix.mrblack.extension.formatDate
import tech.lanbelix.mrblack.extension.getProgressId
import tech.lanbelix.mrblack.extension.intOrZero
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.isNullOrZero
import tech.lanbelix.mrblack.extension.isValid
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.toIntOrZero
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.ResoDetailsRepository
import tech.lanbelix.mrblack.ui.dialogs.reservations.DriverRequestInfoDialog
import tech.lanbelix.mrblack.ui.fragments.reservations.ResoDetailsContract
import tech.lanbelix.mrblack.ui.fragments.venue.SnapshotFragment
import tech.lanbelix.mrblack.ui.utils.StringFormatter

/**
 * Presenter for the reservation details screen. The save flow is a chain: an update or a table assignment
 * runs first, then tags if they changed, then the ticket if one is set. Only the last step of the
 * chain hides progress and calls onBack.
 */
class ResoDetailsPresenter(
        private val repository: ResoDetailsRepository
) : SimpleNetworkPresenter<ResoDetailsContract.View>(repository), ResoDetailsContract.Presenter {

    /**
     * lateinit: the handlers below read these before any null check, so they throw if they run
     * before the setup started by viewIsReady() has assigned them.
     * These lateinit fields must be assigned before any *Pair method runs. Otherwise reading them
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var reservationInfo: ReservationInfo
    /**
     * Event the reservation belongs to. getWrapperEvent reads its name and date, and
     * moveReservation replaces it, saving the old value in eventBeforeMove first.
     */
    private lateinit var currentEvent: EventInfo
    /**
     * Snapshot state. It supplies glClosed (read with !!, so it must be non-null before setupView)
     * and the TABLE, BAR and STANDUP global minimum spends.
     */
    private lateinit var state: State
    /**
     * While false, isOnlyView reports the screen as view-only.
     */
    private var isNetworkActive = true
    /**
     * Read from the bundle's "ticketKey" in setupData. When it is non-null, the save chain ends
     * with assignTicketPair instead of onBack.
     */
    private var ticketId: String? = null
    /**
     * Guest being edited. collectReservationInfo writes the wrapper's name, surname, phone and
     * email back into this object. After any call to it, for example through
     * getChildFragmentBundle, clientNameChanged and contactInfoChanged compare against the edited
     * values.
     */
    private lateinit var guestInfo: VisitorInfo
    private lateinit var bookedByInfo: UserInfo
    /**
     * Requested section. It feeds getPreferred and selectedSectionChanged, and
     * collectReservationInfo sends it only when repository.preferredTable is false.
     */
    private lateinit var preferredSection: TableSectionTO
    /**
     * Requested table. It is sent instead of the section when repository.preferredTable is true.
     */
    private lateinit var preferredTable: TableInfo
    /**
     * Current tag selection. tagsChanged compares it by id with reservationInfo.coloredTags, and
     * updateTagsPair sends it.
     */
    private lateinit var tags: List<TagTO>
    /**
     * setupData sets this to a non-null default. onResultReceived replaces it with the dialog
     * result, which can be null.
     */
    private var driverRequest: DriverRequest? = null
    /**
     * Together with eventIdBeforeMove, this is the rollback target used when the move request
     * fails.
     */
    private var eventBeforeMove: EventInfo? = null
    private var eventIdBeforeMove: Long? = null
    /**
     * Assigned table. A non-null id makes createResoPair pass true to the repository and continue
     * with assignTablePair.
     */
    private lateinit var tableInfo: TableInfo
    /**
     * Holds every value the user has edited. It is rebuilt from the loaded data by setupView, so
     * unsaved edits are lost whenever setupView runs again.
     */
    private lateinit var wrapper: WrapperResoDetails

    private companion object {
        val NON_EDITABLE_STATUSES = listOf(ReservationStatus.APPROVED, ReservationStatus.ARRIVED,
                ReservationStatus.PRE_RELEASED, ReservationStatus.RELEASED,
                ReservationStatus.COMPLETED, ReservationStatus.CONFIRMED_COMPLETE,
                ReservationStatus.CANCELLED)
    }

    /**
     * Entry point for loading. It runs the base presenter's setup and then chooses the load path.
     */
    override fun viewIsReady() {
        super.viewIsReady()
        handleScenarios()
    }

    private fun handleScenarios() {
        // true selects the reports path: events list, then reservation, then snapshot. false
        // selects the venue path, which starts from the bundle.
        if (FragmentStates.getFromVenueMenu()) {
            afterEnterReports()
        } else {
            afterEnterVenue()
        }
    }

    private fun afterEnterReports() {
        // Works on the clone() result of the bundle's reservation. Its eventId and reservationDate
        // drive the events query.
        reservationInfo = getReservationInfo().clone() as ReservationInfo
        compositeDisposable.add(getEvensListPair())
    }

    private fun afterEnterVenue() {
        // Runs first because checkResoInfo and getSnapshotPair (through getWrapperEvent) read
        // currentEvent and reservationInfo.
        setupData()
        if (bundle.containsKey("snapshotStateKey")) {
            var state = bundle.getSerializable("snapshotStateKey")
            // A missing or non-State value under the key becomes an empty State(), so state is
            // always assigned on this path.
            state = if (state is State) state else State()
            this.state = state
            checkResoInfo()
        } else {
            // No saved snapshot: fetch one. Its completion loads the reservation or builds the
            // view.
            compositeDisposable.add(getSnapshotPair())
        }
    }

    override fun onEventClick() {
        // Only users with neither the limited nor the everything view role can open the event
        // screen, and COMPLETED or CONFIRMED_COMPLETE reservations stay blocked for them.
        if (!repository.rolesHelper.canViewLimited() && !repository.rolesHelper.canViewEverything()) {
            if (reservationInfo.resoStatus != null) {
                if (reservationInfo.resoStatus == ReservationStatus.COMPLETED) {
                    return
                }
                if (reservationInfo.resoStatus == ReservationStatus.CONFIRMED_COMPLETE) {
                    return
                }
            }
            // Passes the original reservation plus the current edits so the event screen can carry
            // them on.
            view?.showEventInfo(currentEvent, getChildFragmentBundle())
        }
    }

    override fun onDateClick() {
        // Applies the same role and status gate as onEventClick before showing the calendar.
        if (!repository.rolesHelper.canViewLimited() && !repository.rolesHelper.canViewEverything()) {
            if (reservationInfo.resoStatus != null) {
                if (reservationInfo.resoStatus == ReservationStatus.COMPLETED) {
                    return
                }
                if (reservationInfo.resoStatus == ReservationStatus.CONFIRMED_COMPLETE) {
                    return
                }
            }
            view?.showCalendar()
        }
    }

    /**
     * Updates currentEvent and the reservation's eventId before the request, so the screen shows
     * the new event at once. The old values are saved for rollback. A reservation without an id
     * only changes locally and sends nothing.
     */
    override fun moveReservation(eventInfo: EventInfo) {
        // currentEvent is lateinit, so the check avoids an UninitializedPropertyAccessException
        // when no event has been set yet.
        eventBeforeMove = if (::currentEvent.isInitialized) currentEvent else null
        eventIdBeforeMove = reservationInfo.eventId
        currentEvent = eventInfo
        reservationInfo.eventId = currentEvent.id
        if (reservationInfo.id != null) {
            compositeDisposable.add(moveReservation())
        }
    }

    override fun deleteReservation() {
        compositeDisposable.add(deleterResoPair())
    }

    override fun onGuestNameChanged(name: String) {
        wrapper.guest.name = name
        view?.setSaveButtonState(enableSave())
    }

    override fun onGuestSurnameChanged(surname: String) {
        wrapper.guest.surname = surname
        view?.setSaveButtonState(enableSave())
    }

    /**
     * A new reservation only needs a non-blank first name. An existing one needs a name and at
     * least one detected change.
     */
    private fun enableSave(): Boolean = if (reservationInfo.id == null) canCreate() else canUpdate()

    override fun onManCountChanged(count: String, focused: Boolean) {
        wrapper.guestCounters.guysBooked = count
        // The label is built from getEditedReso().arrivedGirls (0 when null) and the new count,
        // e.g. arrived 2 and count "3" give "F: 2 / 3".
        wrapper.guestCounters.guysCounter = "F: %d / %d".format(getEditedReso().arrivedGirls
                ?: 0, count.toIntOrZero())
        view?.setManCounter(wrapper.guestCounters.guysCounter)
        // The total field is only rewritten when focused is true.
        if (focused) {
            // Example: guys "3" and girlsBooked "2" give "5". A sum of 0 clears the total field
            // instead of showing "0".
            val totalGuys = count.toIntOrZero() + wrapper.guestCounters.girlsBooked.toIntOrZero()
            view?.setTotalBooked(if (totalGuys > 0) totalGuys.toString() else "")
        }
    }

    override fun onWomanCountChanged(count: String, focused: Boolean) {
        wrapper.guestCounters.girlsBooked = count
        wrapper.guestCounters.girlsCounter = "M: %d / %d".format(getEditedReso().arrivedGuys
                ?: 0, count.toIntOrZero())
        view?.setWomanCounter(wrapper.guestCounters.girlsCounter)
        if (focused) {
            // The same sum with the roles swapped: girls "4" and guysBooked "" give "4".
            val totalGirls = count.toIntOrZero() + wrapper.guestCounters.guysBooked.toIntOrZero()
            view?.setTotalBooked(if (totalGirls > 0) totalGirls.toString() else "")
        }
    }

    override fun onTotalCountChanged(count: String, focused: Boolean) {
        wrapper.guestCounters.totalBooked = count
        // The total label pairs getEditedReso().arrivedGuests (0 when null) with the typed total.
        wrapper.guestCounters.totalCounter = "T: %d / %d".format(getEditedReso().arrivedGuests
                ?: 0, count.toIntOrZero())
        view?.setTotalCounter(wrapper.guestCounters.totalCounter)

        val guestBooked = wrapper.guestCounters.girlsBooked.toIntOrZero() + wrapper.guestCounters.guysBooked.toIntOrZero()
        val total = count.toIntOrZero()
        // Split counters stay enabled when the total equals girls plus guys, or when the total is
        // 0. Example: girls 2, guys 3 and total 5 gives true; total 6 gives false; total 0 gives
        // true.
        wrapper.guestCounters.countersEnabled = total == guestBooked || total == 0
        if (focused) {
            // Only on focused edits are the girl and guy fields cleared and their enabled state
            // applied.
            view?.clearGuestsCounters()
            view?.enableGuestCounters(wrapper.guestCounters.countersEnabled)
        }
        view?.setSaveButtonState(enableSave())
    }

    override fun onEmailChanged(email: String) {
        // The raw text is stored. contactInfoChanged only counts it as a change when it matches
        // the email pattern.
        wrapper.guest.email = email
        view?.setSaveButtonState(enableSave())
    }

    override fun onPhoneChanged(phone: String) {
        wrapper.guest.phone = phone
        view?.setSaveButtonState(enableSave())
    }

    override fun onBookingNoteChanged(note: String) {
        wrapper.note = note
        view?.setSaveButtonState(enableSave())
    }

    override fun onEtaChanged(hours: Int, minutes: Int) {
        // Hours and minutes are joined and formatted with the false flag for display.
        // collectReservationInfo reformats the result with true before sending.
        wrapper.arriveTime = StringFormatter.formatTime(StringFormatter.joinTime(hours, minutes), false)
        view?.setEta(wrapper.arriveTime)
        view?.setSaveButtonState(enableSave())
    }

    override fun onTableChanged(table: String) {
        // Empty or non-numeric input falls back to 1, e.g. "" gives 1 and "3" gives 3. This
        // matches the default in tablesRequiredChanged.
        wrapper.tables = table.toIntOrNull() ?: 1
        view?.setSaveButtonState(enableSave())
    }

    override fun onMinSpendChanged(minSpend: String) {
        // Stored as a number. getEnteredMinSpend may raise it to the state minimum when saving.
        wrapper.minSpend = minSpend.toIntOrZero()
        view?.setSaveButtonState(enableSave())
    }

    override fun onCompsGirlsChanged(value: String) {
        // Comp and reduced quantities stay as typed strings. compsChanged, reducedChanged and
        // collectReservationInfo parse them with toIntOrNull, so "" becomes null.
        wrapper.compCounters.compsGirls = value
        view?.setSaveButtonState(enableSave())
    }

    override fun onCompsGuysChanged(value: String) {
        wrapper.compCounters.compsGuys = value
        view?.setSaveButtonState(enableSave())
    }

    override fun onCompsGroupChanged(value: String) {
        wrapper.compCounters.compsGroup = value
        view?.setSaveButtonState(enableSave())
    }
    override fun onReducedGirlsChanged(value: String) {
        wrapper.reducedCounters.reducedGirls = value
        view?.setSaveButtonState(enableSave())
    }

    override fun onReducedGuysChanged(value: String) {
        wrapper.reducedCounters.reducedGuys = value
        view?.setSaveButtonState(enableSave())
    }

    override fun onReducedGroupChanged(value: String) {
        wrapper.reducedCounters.reducedGroup = value
        view?.setSaveButtonState(enableSave())
    }

    private fun setupView() {
        // Needs state and all setupData fields assigned, because the wrapper builder reads
        // state.glClosed!! and the lateinit fields.
        wrapper = getResosDetailsWrapper()
        view?.setupView(wrapper)
        view?.setSaveButtonState(enableSave())
    }

    private fun checkResoInfo() {
        // A new reservation has nothing to fetch and is built at once. An existing one is reloaded
        // from the server first.
        if (reservationInfo.id == null) {
            setupView()
        } else
            compositeDisposable.add(getResoInfoPair())
    }

    /**
     * With fromReports true, the currentEvent and reservationInfo already loaded from the network
     * are kept. With false, both are reread from the repository and the bundle, replacing any
     * fetched reservation.
     */
    private fun setupData(fromReports: Boolean = false) {
        if (!fromReports) {
            currentEvent = repository.getEvent()
            reservationInfo =
                getReservationInfo().clone() as ReservationInfo
        }
        reservationInfo.apply {
            // A missing id is taken from "reservationIdKey", so a reservation passed only by id is
            // treated as existing.
            if (id == null) id = getReservationId()
        }
        // Each getter prefers its own bundle key, then the edited reservation from a child screen,
        // then a default.
        bookedByInfo = getBookedByInfo()
        guestInfo = getGuestInfo()
        tableInfo = getTableInfo()
        tags = getTags()
        preferredSection = getPreferredSection()
        preferredTable = getPreferredTable()
        ticketId = bundle.getString("ticketKey")
        // Defaults to an empty DriverRequest so the driver dialog always receives an object.
        driverRequest = getEditedReso().driverRequest ?: DriverRequest()
    }

    /**
     * After createResoPair, reservationInfo is the server response, so this then reflects whether
     * that response carries an id.
     */
    private fun isNewReso() = reservationInfo.id.isNull()

    private fun getWrapperEvent(): WrapperEvent {
        // Defaults to the current venue and is overridden by one of the branches below.
        var venueId = repository.getVenue().id
        var eventId: Long
        var reservationDate: String

        when {
            // Example: the current venue is 5 and the reservation's venueId is 7, so venue 7 is
            // used with the reservation's own eventId and date. Both are read with !!.
            reservationInfo.venueId != null && reservationInfo.venueId != venueId -> {
                venueId = reservationInfo.venueId!!
                eventId = reservationInfo.eventId!!
                reservationDate = reservationInfo.reservationDate
            }
            // Used when the reservation's venue is unset or matches, but a promo report
            // reservation is active.
            ReportHelper.hasPromoReportReservation() -> {
                venueId = ReportHelper.getVenueId()!!
                eventId = ReportHelper.getEventId()!!
                reservationDate = ReportHelper.getReservationDate()!!
            }
            else -> {
                // Fallback case: the current event's id and its date in the server format.
                eventId = currentEvent.id!!
                reservationDate = currentEvent.getCurrentDate(DateFormatEnum.SERVER)
            }
        }
        // Name, display date and the tickets flag always come from currentEvent, whichever branch
        // chose the ids.
        val eventName = currentEvent.name ?: ""
        val eventDate = currentEvent.formatDate()
        val isTicketEvent = currentEvent.isTicketsEvent

        return WrapperEvent(
            venueId,
            eventId,
            eventName,
            reservationDate,
            eventDate,
            isTicketEvent
        )
    }

    private fun getResosDetailsWrapper(): WrapperResoDetails {
        val arrivalLocalTime: String? = reservationInfo.estimatedArrivalTime
        val totalVisits = guestInfo.totalVisits
        // Example: totalReservations null gives 0, so 3 visits read "3/0".
        val totalReservations = if (guestInfo.totalReservations != null) guestInfo.totalReservations else 0
        val counts = String.format("%d/%d", totalVisits, totalReservations)
        val name = guestInfo.firstName ?: ""
        val surname = guestInfo.lastName ?: ""
        val phone = guestInfo.phoneNumber ?: ""
        val email = guestInfo.email ?: ""
        val imageUrl = guestInfo.userpic ?: ""
        val rating = guestInfo.rating?.toInt() ?: 0
        // Arrival notification flags come from the edited reservation when a child screen returned
        // one, and otherwise from the loaded reservation.
        val arrivalNotification = getEditedReso().notifyMgmtOnArrival ?: false
        val arrivalEmailNotification = getEditedReso().notifyEmailMgmtOnArrival ?: false

        val guest = WrapperGuest(
            imageUrl,
            counts,
            name,
            surname,
            phone,
            email,
            rating,
            arrivalNotification,
            arrivalEmailNotification
        )

        // The first non-null type wins, in this order: assigned table, preferred section,
        // preferred table, reservation, edited reservation. NONE is used when all of them are
        // null.
        val minSpendType = tableInfo.bottleService
            ?: preferredSection.bottleService
            ?: preferredTable.bottleService
            ?: reservationInfo.bottleServiceEnum
            ?: getEditedReso().bottleServiceEnum
            ?: BottleServiceTypeEnum.NONE

        val wrapperEvent = getWrapperEvent()

        val isNew = isNewReso()
        val isViewOnly = isOnlyView()

        val bookedBy = bookedByInfo.fullName ?: ""
        val allowReassign = repository.rolesHelper.canCreateReservationsByOthers()
        val bookingNote = getEditedReso().bookingNote ?: ""

        // Read with !!, so the repository's venue must have hasBS set.
        val hasBottleService = repository.getVenue().hasBS!!
        val arrivalTime: String = if(arrivalLocalTime.isNotNull()){StringFormatter.formatTime(arrivalLocalTime, false)} else ""
        val tableSize = getEditedReso().tablesRequired ?: 1
        val requestNote = getPreferred()
        val guestCounters = getGuestCounters()
        val glClosed: Boolean = state.glClosed!!
        // True while no table is assigned, i.e. the table id is null.
        val tableTouched = (tableInfo.id == null)
        val complimentCounters: WrapperComplimentCounters = getCompsCounters()
        val reducedCounters: WrapperReducedCounters = getReducedCounters()
        // A new reservation is never approved. An existing one is approved only when COMPLETED or
        // CONFIRMED_COMPLETE.
        val isApproved = if(isNewReso()) false else ReservationStatus.CONFIRMED_COMPLETE == reservationInfo.resoStatus || ReservationStatus.COMPLETED == reservationInfo.resoStatus
        val changes: WrapperResoChanges = getChanges()
        val minSpend = getMinSpend(minSpendType)
        // For a new reservation this is true only when no table is assigned. Existing reservations
        // always get true.
        val selectedTable = if(isNewReso()) (!tableInfo.id.isNotNull()) else true
        val isViewOnlyRole = viewOnlyRoles()
        return WrapperResoDetails(
            wrapperEvent,
            isNew,
            isViewOnly,
            bookedBy,
            allowReassign,
            guest,
            bookingNote,
            hasBottleService,
            arrivalTime,
            tableSize,
            requestNote,
            tags,
            guestCounters,
            glClosed,
            tableTouched,
            minSpendType,
            complimentCounters,
            reducedCounters,
            isApproved,
            changes,
            minSpend,
            selectedTable,
            isViewOnlyRole,
            repository.driverRequest
        )
    }

    private fun getGuestCounters(): WrapperGuestCounters {
        // Null or zero becomes "" so empty fields show blank instead of "0". The label strings
        // below parse them back to 0.
        fun arrived(value: Int?): String = if (value.isNullOrZero()) "" else value.toString()
        fun booked(value: Int?): String = if (value.isNullOrZero()) "" else value.toString()

        val arrivedGirls = arrived(getEditedReso().arrivedGirls)
        val bookedGirls = booked(getEditedReso().girlsNumber)
        val arrivedGuys = arrived(getEditedReso().arrivedGuys)
        val bookedGuys = booked(getEditedReso().guysNumber)
        val arrivedTotal = arrived(getEditedReso().arrivedGuests)
        val bookedTotal = booked(getEditedReso().guestsNumber)

        // Example: arrivedGirls null and girlsNumber 4 give bookedGirls "4" and the label "F: 0 /
        // 4".
        val fBooked = "F: %d / %d".format(arrivedGirls.toIntOrNull()?:0, bookedGirls.toIntOrNull()?:0)
        val mBooked = "M: %d / %d".format(arrivedGuys.toIntOrNull()?:0, bookedGuys.toIntOrNull()?:0)
        val tBooked = "T: %d / %d".format(arrivedTotal.toIntOrNull()?:0, bookedTotal.toIntOrNull()?:0)

        return WrapperGuestCounters(
                bookedGirls, bookedGuys, bookedTotal,
                fBooked, mBooked, tBooked,
                bookedTotal.toIntOrZero() == bookedGirls.toIntOrZero() + bookedGuys.toIntOrZero()
        )
    }

    private fun getCompsCounters(): WrapperComplimentCounters {
        // Check flags pass through unchanged, and null quantities become "" for the input fields.
        return WrapperComplimentCounters(
                getEditedReso().complimentGirls,
                getEditedReso().complimentGirlsQty?.toString() ?: "",
                getEditedReso().complimentGuys,
                getEditedReso().complimentGuysQty?.toString() ?: "",
                getEditedReso().complimentGroupQty?.toString() ?: ""
        )
    }

    private fun getReducedCounters(): WrapperReducedCounters {
        return WrapperReducedCounters(
                getEditedReso().reducedGirls,
                getEditedReso().reducedGirlsQty?.toString() ?: "",
                getEditedReso().reducedGuys,
                getEditedReso().reducedGuysQty?.toString() ?: "",
                getEditedReso().reducedGroupQty?.toString() ?: ""
        )
    }

    private fun getChanges(): WrapperResoChanges {
        return WrapperResoChanges(
                reservationInfo.bookedBy?.let {
                    bookedByInfo.id != it.id
                } ?: true,
                reservationInfo.guestInfo?.firstName == guestInfo.firstName
                        && reservationInfo.guestInfo?.lastName == guestInfo.lastName,
                tagsChanged()
        )
    }

    private fun getPreferred(): String {
        // The section takes priority: section "VIP" with table "12" gives "Section Request: VIP".
        // Only a table gives "Table Request: 12", and neither gives "".
        val section = if (preferredSection.isNotNull()){
            if (!preferredSection.name.isNullOrBlank()){
                preferredSection.name
            } else ""
        } else ""

        val table = if (preferredTable.isNotNull()){
            if (!preferredTable.placeNumber.isNullOrBlank()){
                preferredTable.placeNumber
            } else ""
        } else ""

        return when {
            section.isNotEmpty() -> "Section Request: %s".format(section)
            table.isNotEmpty() -> "Table Request: %s".format(table)
            else -> ""
        }
    }

    private fun isSelfReservation(): Boolean {
        // Compares the booker's id with the logged-in user. A missing booker counts as not the
        // user's own reservation.
        return if (reservationInfo.bookedBy.isNotNull()) {
            reservationInfo.bookedBy!!.id == repository.getUser().id
        } else false
    }

    private fun isOnlyView(): Boolean {
        NON_EDITABLE_STATUSES.contains(reservationInfo.resoStatus)
        // Branches are checked in order, and the first true one makes the screen view-only. An
        // existing reservation with a status, owned by someone else, is view-only unless the user
        // may modify all reservations.
        return when {
            reservationInfo.id.isNotNull()
                    && reservationInfo.resoStatus.isNotNull()
                    && !repository.rolesHelper.canViewAndModifyAllReservations()
                    && !isSelfReservation() -> true
            // Completed reservations are view-only for every role.
            ReservationStatus.COMPLETED == reservationInfo.resoStatus ||
                ReservationStatus.CONFIRMED_COMPLETE == reservationInfo.resoStatus -> true
            viewOnlyRoles() -> true
            !isNetworkActive -> true
            else -> false
        }
    }

    private fun viewOnlyRoles(): Boolean {
        // Applies only to existing reservations the user did not book, and only when the user has
        // the limited or everything view role.
        return reservationInfo.id.isNotNull()
                && (repository.rolesHelper.canViewLimited() || repository.rolesHelper.canViewEverything())
                && !isSelfReservation()
    }

    private fun getEditedReso(): ReservationInfo {
        // A reservation stored under "editedReservationInfo" overrides reservationInfo on every
        // read. A value of another type under that key yields a blank ReservationInfo, not the
        // loaded one.
        return if (getBundle().containsKey("editedReservationInfo")) {
            (getBundle().getParcelable<Parcelable?>("editedReservationInfo") as? ReservationInfo) ?: ReservationInfo()
        } else reservationInfo
    }

    private fun canCreate(): Boolean {
        return wrapper.guest.name.isNotBlank()
    }

    private fun canUpdate(): Boolean {
        // The name gate comes first. After it, the first true check enables save, so the order
        // only affects how many comparisons run.
        return if (!canCreate()) false else {
            when {
                clientNameChanged() -> true
                wrapper.changes.booked -> true
                guestCountChanged() -> true
                contactInfoChanged() -> true
                tagsChanged() -> true
                bookingNoteChanged() -> true
                reservationStatusChanged() -> true
                minSpendChanged() -> true
                estimatedTimeChanged() -> true
                tablesRequiredChanged() -> true
                selectedSectionChanged() -> true
                selectedTableChanged() -> true
                compsChanged() -> true
                reducedChanged() -> true
                // The driver request counts only when set and when DriverRequest.isChanged reports
                // a difference from the stored one.
                driverRequest.isNotNull() && DriverRequest.isChanged(driverRequest!!, reservationInfo.driverRequest) -> true
                else -> false
            }
        }
    }

    private fun clientNameChanged(): Boolean {
        // Compares the typed name with guestInfo. It is also true when getChanges found that the
        // stored guest name differs from guestInfo.
        return wrapper.guest.name != guestInfo.firstName
                || wrapper.guest.surname != guestInfo.lastName
                || !wrapper.changes.clientName
    }

    private fun guestCountChanged(): Boolean {
        // Nulls compare as 0. Example: stored girls 2, guys 3 and total 5, with the wrapper
        // holding "2", "3" and "", gives a total of 0 against 5, so it reports a change.
        return !(reservationInfo.girlsNumber.intOrZero() == wrapper.guestCounters.girlsBooked.toIntOrZero()
                && reservationInfo.guysNumber.intOrZero() == wrapper.guestCounters.guysBooked.toIntOrZero()
                && reservationInfo.guestsNumber.intOrZero() == wrapper.guestCounters.totalBooked.toIntOrZero())
    }

    // The private helpers below detect whether contact details, tags, booking note, status, minimum spend,
    // arrival time, tables, section, table or complimentary counts differ from the stored reservation.
    private fun contactInfoChanged(): Boolean {
        var contactChanged = false
        val phone = wrapper.guest.phone
        val email = wrapper.guest.email
        // A typed email counts only when it matches Patterns.EMAIL_ADDRESS. Clearing the email or
        // typing a non-matching value never enables save on its own.
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            if (email != guestInfo.email ?: "") {
                contactChanged = true
            }
        }
        // The phone is compared raw, with a stored null treated as "".
        if (phone != (guestInfo.phoneNumber ?: "")) {
            contactChanged = true
        }
        return contactChanged
    }

    private fun tagsChanged(): Boolean {
        // Tags are compared by id only, and order is ignored. Example: stored ids [1, 2] against
        // current [2, 1] gives false; against [1, 3] it gives true; any difference in count gives
        // true.
        if (tags.size == reservationInfo.coloredTags.size) {
            val firstNotEqual = reservationInfo.coloredTags.firstOrNull {
                !tags.map { it.id }.contains(it.id)
            }
            return !firstNotEqual.isNull()
        }
        return true
    }

    private fun bookingNoteChanged(): Boolean {
        // A stored null note equals an empty typed note.
        return wrapper.note != reservationInfo.bookingNote ?: ""
    }

    private fun reservationStatusChanged(): Boolean {
        // Compares the selected service type with the stored one, treating null as NONE.
        // collectReservationInfo also uses this when choosing the status.
        return wrapper.type != reservationInfo.bottleServiceEnum ?: BottleServiceTypeEnum.NONE
    }

    private fun getGlobalMinimum(bottleServiceTypeEnum: BottleServiceTypeEnum): Int? {
        // Only TABLE, BAR and STANDUP have a snapshot minimum. Every other type gives null.
        return when (bottleServiceTypeEnum) {
            BottleServiceTypeEnum.TABLE -> state.tableMinSpend
            BottleServiceTypeEnum.BAR -> state.barMinSpend
            BottleServiceTypeEnum.STANDUP -> state.standupMinSpend
            else -> null
        }
    }

    private fun getMinSpend(type: BottleServiceTypeEnum): Int? {
        // Signatures take priority. Example: minSpend values 100, null and 50 sum to 150. A sum of
        // 0 gives null without falling back to the fixed or global minimum.
        val minSpend =
                if (!reservationInfo.signatures.isNullOrEmpty()) {
                    val sum = reservationInfo.signatures.fold(0) {
                        accumulator: Int, next ->
                        accumulator + (next.minSpend ?: 0)
                    }
                    if (sum > 0) {
                        sum
                    } else {
                        null
                    }
                } else {
                    // Without signatures, a positive fixed minimum on the reservation is used.
                    // Otherwise the global minimum for the type is used, with 0 shown as null.
                    if (!reservationInfo.minSpend.isNull() && reservationInfo.minSpend > 0) {
                        reservationInfo.minSpend
                    } else {
                        val globalMinimum = getGlobalMinimum(type)
                        if (globalMinimum == null || globalMinimum == 0) {
                            null
                        } else {
                            globalMinimum
                        }
                    }
                }

        return minSpend
    }

    private fun minSpendChanged(): Boolean {
        if (!reservationInfo.signatures.isNullOrEmpty()) {
            // The same priority as getMinSpend, but the wrapper value is compared with the minimum
            // that would be shown.
            val sum = reservationInfo.signatures.fold(0, { prev, next -> prev + (next.minSpend ?: 0) })

            // With signatures, any wrapper value other than their sum counts as changed, including
            // null.
            return !(wrapper.minSpend != null && wrapper.minSpend == sum)
        } else {
            //fixed min spend
            if (reservationInfo.minSpend > 0) {
                return !(wrapper.minSpend == reservationInfo.minSpend)
            } else {
                // Uses the currently selected type, not the stored one. With no global minimum for
                // it, the minimum spend never counts as changed.
                val globalMinimum = getGlobalMinimum(wrapper.type)
                return if (globalMinimum.isNull()) {
                    false
                } else {
                    !(wrapper.minSpend == globalMinimum)
                }
            }
        }
    }

    private fun estimatedTimeChanged(): Boolean {
        // Without a stored time, any non-blank ETA counts as changed. Otherwise the stored time is
        // formatted for display and compared as text.
        return if (reservationInfo.estimatedArrivalTime.isNull()) !wrapper.arriveTime.isBlank()
        else wrapper.arriveTime != StringFormatter.formatTime(reservationInfo.estimatedArrivalTime, false)
    }

    private fun tablesRequiredChanged(): Boolean {
        // Ignored while no service type is selected. A stored null counts as 1, so type TABLE with
        // 1 table is unchanged and 2 tables is a change.
        return wrapper.type != BottleServiceTypeEnum.NONE &&
                wrapper.tables !=
                (reservationInfo.tablesRequired ?: 1)
    }

    private fun selectedSectionChanged(): Boolean {
        // With no stored section, selecting any section with an id counts as a change. Otherwise
        // the ids are compared.
        return if (reservationInfo.preferedSection.isNull())
            !preferredSection.id.isNull()
        else reservationInfo.preferedSection.id != preferredSection.id
    }

    private fun selectedTableChanged(): Boolean {
        // Applies the same rule to the preferred table.
        return if (reservationInfo.preferredTable.isNull())
            !preferredTable.id.isNull()
        else reservationInfo.preferredTable.id != preferredTable.id
    }

    private fun compsChanged(): Boolean {
        var changed = false
        // Each flag and its parsed quantity are compared with the stored values, and "" parses to
        // null to match an unset stored quantity.
        if (wrapper.compCounters.compsGirlsCheck != reservationInfo.complimentGirls ||
                wrapper.compCounters.compsGirls.toIntOrNull() != reservationInfo.complimentGirlsQty) {
            changed = true
        }
        if (wrapper.compCounters.compsGuysCheck != reservationInfo.complimentGuys ||
                wrapper.compCounters.compsGuys.toIntOrNull() != reservationInfo.complimentGuysQty) {
            changed = true
        }
        // The group quantity is compared only when nothing else has changed yet. This skips a
        // comparison but gives the same result.
        if (!changed && wrapper.compCounters.compsGroup.toIntOrNull() != reservationInfo.complimentGroupQty) {
            changed = true
        }
        return changed
    }


    private fun reducedChanged(): Boolean = with(wrapper.reducedCounters) {
        // Any difference in a flag or a parsed quantity counts, with "" parsing to null.
        reducedGirlsCheck != reservationInfo.reducedGirls ||
                reducedGirls.toIntOrNull() != reservationInfo.reducedGirlsQty ||
                reducedGuysCheck != reservationInfo.reducedGuys
                || reducedGuys.toIntOrNull() != reservationInfo.reducedGuysQty ||
                reducedGroup.toIntOrNull() != reservationInfo.reducedGroupQty
    }

    private fun collectReservationInfo(): ReservationInfo = with(wrapper) {
        // Builds a fresh ReservationInfo from the wrapper for saving and for child screens. As a
        // side effect, it copies the typed contact details into guestInfo.
        ReservationInfo().apply {
            id = reservationInfo.id
            venueId = repository.venue.id
            eventId = currentEvent.id
            // Reads currentEvent.currentDate as stored, whereas getWrapperEvent asks for the
            // server date format.
            reservationDate = currentEvent.currentDate
            bookedBy = bookedByInfo
            guestInfo = this@ResoDetailsPresenter.guestInfo
            this@ResoDetailsPresenter.guestInfo.firstName = guest.name
            this@ResoDetailsPresenter.guestInfo.lastName = guest.surname
            this@ResoDetailsPresenter.guestInfo.phoneNumber = guest.phone
            this@ResoDetailsPresenter.guestInfo.email = guest.email
            // Arrival notification flags are set only for new reservations. Each one needs its
            // checkbox and a contact that matches the phone or email pattern.
            if (reservationInfo.id == null) {
                notifyMgmtOnArrival = guest.sendSms && guest.phone.isValid(Patterns.PHONE)
                notifyEmailMgmtOnArrival = guest.sendEmail && guest.email.isValid(Patterns.EMAIL_ADDRESS)
            }
            girlsNumber = guestCounters.girlsBooked.toIntOrNull()
            guysNumber = guestCounters.guysBooked.toIntOrNull()
            guestsNumber = guestCounters.totalBooked.toIntOrNull()
            bookingNote = note
            coloredTags = this@ResoDetailsPresenter.tags
            bottleServiceEnum = type
            // Service fields are set only when a type other than NONE is selected. Otherwise
            // minimum spend, time, tables and preferred section or table keep ReservationInfo's
            // defaults.
            if (bottleServiceEnum != BottleServiceTypeEnum.NONE) {
                minSpend = getEnteredMinSpend(bottleServiceEnum)
                estimatedArrivalTime = StringFormatter.formatTime(wrapper.arriveTime, true)
                tablesRequired = tables
                // Exactly one preference is sent: the table when repository.preferredTable is
                // true, otherwise the section.
                if (repository.preferredTable) {
                    preferredTable = this@ResoDetailsPresenter.preferredTable
                } else {
                    preferedSection = this@ResoDetailsPresenter.preferredSection
                }
            }
            complimentGirls = compCounters.compsGirlsCheck
            // A quantity is sent only when its flag is false. A true flag leaves the quantity at
            // its default. The same rule applies to the guy and reduced fields below.
            if (!complimentGirls) {
                complimentGirlsQty = compCounters.compsGirls.toIntOrNull()
            }
            complimentGuys = compCounters.compsGuysCheck
            if (!complimentGuys) {
                complimentGuysQty = compCounters.compsGuys.toIntOrNull()
            }
            complimentGroupQty = compCounters.compsGroup.toIntOrNull()
            reducedGirls = reducedCounters.reducedGirlsCheck
            if (!reducedGirls) {
                reducedGirlsQty = reducedCounters.reducedGirls.toIntOrNull()
            }
            reducedGuys = reducedCounters.reducedGuysCheck
            if (!reducedGuys) {
                reducedGuysQty = reducedCounters.reducedGuys.toIntOrNull()
            }
            reducedGroupQty = reducedCounters.reducedGroup.toIntOrNull()
            if (id != null) {
                // Only existing reservations get a status. Any service type gives PENDING. NONE
                // gives PENDING when unchanged, and null when switched from a stored type, e.g.
                // TABLE to NONE.
                resoStatus = when (type) {
                    BottleServiceTypeEnum.NONE -> if (reservationStatusChanged()) null else ReservationStatus.PENDING
                    else -> ReservationStatus.PENDING
                }
            }
            // A driver request the CREATOR's isValid rejects is sent as null.
            driverRequest = if (DriverRequest.CREATOR.isValid(this@ResoDetailsPresenter.driverRequest))
                this@ResoDetailsPresenter.driverRequest else null
        }
    }

    private fun getComparedMinSpend(enteredMinSpend: Int?, stateMinSpend: Int?): Int? {
        // Returns the larger value, treating null as 0. Example: entered 200 and state 500 give
        // 500; 600 and 500 give 600; null and null give null.
        val enteredAmount = enteredMinSpend ?: 0
        val minSpendAmount = stateMinSpend ?: 0
        return when {
            minSpendAmount > enteredAmount -> stateMinSpend
            else -> enteredMinSpend
        }
    }

    private fun getEnteredMinSpend(bottleServiceTypeEnum: BottleServiceTypeEnum): Int? = with(wrapper) {
        // NONE and other types get 0. Service types are raised to their snapshot minimum.
        when (bottleServiceTypeEnum) {
            BottleServiceTypeEnum.TABLE -> getComparedMinSpend(minSpend, state.tableMinSpend)
            BottleServiceTypeEnum.BAR -> getComparedMinSpend(minSpend, state.barMinSpend)
            BottleServiceTypeEnum.STANDUP -> getComparedMinSpend(minSpend, state.standupMinSpend)
            else -> 0
        }
    }

    private fun getChildFragmentBundle(): Bundle {
        // Holds the loaded reservation and the current edits, under the same key getEditedReso
        // reads.
        val bundle = Bundle()
        bundle.apply {
            putParcelable("reservationInfoKey", reservationInfo as Parcelable)
            putParcelable("editedReservationInfo", collectReservationInfo() as Parcelable)
        }
        return bundle
    }

    private fun minimumsSetter(bottleServiceTypeEnum: BottleServiceTypeEnum) {
        when {
            // Signatures take priority. The global minimum is shown only when both minSpend and
            // bottleMin are unset or 0. Otherwise reservationInfo.minSpend is shown.
            reservationInfo.signatures.isNullOrEmpty().not() -> setupSignatureMinimums()
            reservationInfo.minSpend == null || reservationInfo.minSpend == 0
                -> if (reservationInfo.bottleMin == null || reservationInfo.bottleMin == 0)
                displayMinimums(getGlobalMinimum(bottleServiceTypeEnum))
            else
                displayMinimums(reservationInfo.minSpend)
            else -> displayMinimums(reservationInfo.minSpend)
        }
    }

    private fun setupSignatureMinimums() {
        // Only the minSpend sum is displayed.
        val minSpendSum = reservationInfo.signatures.sumBy { it.minSpend ?: 0 }
        val bottleMinSum = reservationInfo.signatures.sumBy { it.bottleMin ?: 0 }
        displayMinimums(minSpendSum)
    }

    private fun displayMinimums(minSpend: Int?) {
        // A null or 0 minimum shows an empty field.
        view?.setMinSpend(if (minSpend.isNull() || minSpend == 0) "" else minSpend.toString())
    }

    private fun getSnapshotPair(
        progressId: Int = getProgressId(),
        fromReports: Boolean = false
    ): Disposable {
        // The request is built from getWrapperEvent, so currentEvent and reservationInfo must
        // already be set.
        return repository.getSnapshot(getWrapperEvent())
            .prepareObservable()
            .doOnSubscribe {
                view?.showProgress()
            }
            .subscribe({
                // Each emitted snapshot replaces state, and a missing state becomes an empty
                // State().
                state = it.state ?: State()
            }, {
                view?.showError(it)
            }, {
                // On completion, an existing reservation on the venue path is reloaded next. The
                // reports path, which already has the reservation, goes straight to building the
                // view.
                if (reservationInfo.id.isNotNull() && !fromReports) {
                    compositeDisposable.add(getResoInfoPair(progressId))
                } else {
                    view?.hideProgress()
                    setupView()
                }
            })
    }

    private fun getEvensListPair(progressId: Int = getProgressId()): Disposable {
        // Events are queried by the reservation's date, and the result selects the event whose id
        // matches the reservation's eventId.
        return repository.getEvents(repository.venue.id, reservationInfo.reservationDate)
            .prepareSingle()
            .doOnSubscribe {
                view?.showProgress()
            }
            .subscribe({
                it.eventsList?.find { it.id == reservationInfo.eventId }?.apply {
                    currentEvent = this
                    // A null currentDate falls back to the event's date before the event is saved
                    // to the repository.
                    currentEvent.currentDate = currentDate ?: date
                    repository.saveEvent(currentEvent)
                }
                // Runs whether or not a matching event was found. The chain continues with the
                // reservation and then the snapshot.
                compositeDisposable.add(getResoInfoPair(progressId, true))
            }, {
                view?.showError(it)
            })
    }

    /**
     * Each emission replaces reservationInfo with the server's reservation.
     */
    private fun getResoInfoPair(progressId: Int = getProgressId(), fromReports: Boolean = false): Disposable {
        return repository.getReservationInfo(reservationInfo.id)
            .prepareObservable()
            .subscribe({
                reservationInfo = it
            }, {
                view?.showError(it)
            }, {
                if (fromReports) {
                    // On the reports path, setupData keeps the fetched reservation and the
                    // snapshot call finishes setup.
                    setupData(fromReports = true)
                    compositeDisposable.add(getSnapshotPair(progressId, true))
                } else {
                    // When "reservationIdKey" is absent, setupData(false) rereads reservationInfo
                    // from the bundle, replacing the reservation just fetched.
                    setupData(bundle.containsKey("reservationIdKey"))
                    view?.hideProgress()
                    setupView()
                }
            })
    }

    /**
     * Sends the already-updated event id and its server-format date.
     */
    private fun moveReservation(): Disposable {
        return repository.moveReservation(
            reservationInfo.id,
            currentEvent.id,
            currentEvent.getCurrentDate(DateFormatEnum.SERVER)
        )
            .prepareObservable()
            .doOnComplete {
                view?.hideProgress()
                // Success reports the new event details built by getWrapperEvent.
                view?.reservationMoved(getWrapperEvent())
            }.subscribe({
            }, { error ->
                eventBeforeMove?.let { currentEvent = it }
                // On failure, the event and eventId saved before the move are restored.
                reservationInfo.eventId = eventIdBeforeMove
                view?.hideProgress()
                view?.showError(error)
            })
    }

    private fun createResoPair(progressId: Int = getProgressId()): Disposable {
        // The second argument tells the repository whether a table is assigned.
        return repository.createReservation(collectReservationInfo(),
            !tableInfo.id.isNull()).prepareObservable()
            .doOnSubscribe {
                view?.showProgress()
            }
            .subscribe({
                // The created reservation replaces the local one, and a null response gives a
                // blank ReservationInfo. The following steps take the new reservation's id from
                // here.
                reservationInfo = it ?: ReservationInfo()
                when {
                    // The chain continues in this order: table assignment, then tags, then ticket,
                    // then finish. Here any selected tag leads to updateTagsPair, not just changed
                    // ones.
                    tableInfo.id.isNotNull() -> compositeDisposable.add(assignTablePair(progressId))
                    tags.isNotEmpty() -> compositeDisposable.add(updateTagsPair(progressId))
                    else -> {
                        // Bottle service was requested but no table has been assigned yet
                        val fromBottleServicePass = (reservationInfo.bottleServiceEnum.isNotNull() && reservationInfo.bottleServiceEnum != BottleServiceTypeEnum.NONE)
                                && tableInfo.id.isNull()
                        if (ticketId != null)
                            compositeDisposable.add(assignTicketPair(progressId))
                        else {
                            view?.hideProgress()
                            view?.onBack(isNewReso(), true, toPending = fromBottleServicePass)
                        }
                    }
                }
            }, {
                view?.showError(it)
            })
    }


    /**
     * Deletes by the current id. On completion, the third onBack argument is true only for a
     * PENDING reservation.
     */
    private fun deleterResoPair(progressId: Int = tech.lanbelix.mrblack.extension.getProgressId()): Disposable {
        return repository.deleteReservation(reservationInfo.id)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
            }, {
                view?.showError(it)
            }, {
                view?.hideProgress()
                view?.onBack(isNewReso(), false, reservationInfo.resoStatus == ReservationStatus.PENDING)
            })
    }

    private fun updateResoPair(progressId: Int = tech.lanbelix.mrblack.extension.getProgressId()): Disposable {
        // Sends the collected edits. The completion callback compares tags against the reservation
        // loaded before this request.
        return repository.updateReservation(collectReservationInfo())
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
            }, {
                view?.showError(it)
            }, {
                // A tag change continues the chain. Otherwise the screen closes here, which also
                // skips any set ticket.
                if (tagsChanged())
                    compositeDisposable.add(updateTagsPair(progressId))
                else {
                    view?.hideProgress()
                    view?.onBack(
                        isNewReso(),
                        true,
                        reservationInfo.resoStatus == ReservationStatus.PENDING
                    )
                }
            })
    }

    private fun assignTablePair(progressId: Int = tech.lanbelix.mrblack.extension.getProgressId()): Disposable {
        // After a create, this is the id from the server response.
        val resoId = reservationInfo.id
        return repository.assignTable(resoId, tableInfo)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
            }, {
                view?.showError(it)
            }, {
                // After a create, tagsChanged compares against the response's coloredTags.
                if (tagsChanged())
                    compositeDisposable.add(updateTagsPair(progressId))
                else {
                    view?.hideProgress()
                    view?.onBack(
                        isNewReso(),
                        true,
                        reservationInfo.resoStatus == ReservationStatus.PENDING
                                || reservationInfo.resoStatus == null
                    )
                }
            })
    }

    private fun updateTagsPair(progressId: Int = tech.lanbelix.mrblack.extension.getProgressId()): Disposable {
        val resoId = reservationInfo.id
        val venueId = repository.getVenue().id
        // Sends the whole current tag list for this reservation and venue.
        return repository.updateTags(resoId, venueId, tags)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
            }, {
                view?.showError(it)
            }, {
                // Without a ticket this step ends the chain. Otherwise the ticket is assigned
                // next.
                if (ticketId == null) {
                    view?.hideProgress()
                    view?.onBack(
                        isNewReso(),
                        true,
                        reservationInfo.resoStatus == ReservationStatus.PENDING
                                || reservationInfo.resoStatus == null
                    )
                } else
                    compositeDisposable.add(assignTicketPair(progressId))
            })
    }

    private fun assignTicketPair(progressId: Int = tech.lanbelix.mrblack.extension.getProgressId()): Disposable {
        // Last step of every save chain that reaches it. It always finishes with a false third
        // onBack argument.
        return repository.assignTicket(reservationInfo.id, ticketId)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
            }, {
                view?.showError(it)
            }, {
                view?.hideProgress()
                view?.onBack(isNewReso(), true, false)
            })
    }

    private fun resendSmsPair(progressId: Int = tech.lanbelix.mrblack.extension.getProgressId()): Disposable {
        // Asks the server to resend the SMS for this reservation and confirms with a dialog.
        return repository.resendSms(reservationInfo.id)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
            }, {
                view?.showError(it)
            }, {
                view?.hideProgress()
                view?.showResendDialog("Your sms has been sent")
            })
    }


    /**
     * Same flow as resendSmsPair, but for the email.
     */
    private fun resendEmailPair(progressId: Int = 0): Disposable = repository
        .resendEmail(reservationInfo.id)
        .prepareObservable()
        .doOnSubscribe { getView()?.showProgress() }
        .subscribe({}, {
            getView()?.showError(it)
        }, {
            getView()?.hideProgress()
            getView()?.showResendDialog("Your email has been sent")
        })

    private fun getBookedByInfo(): UserInfo = if (bundle.containsKey("BookedBy"))
        /**
         * Priority order: bundle "BookedBy" (blank if null), then the edited reservation's booker,
         * then the logged-in user.
         */
        bundle.getParcelable<UserInfo>("BookedBy") ?: UserInfo()
    else getEditedReso().bookedBy ?: repository.user

    private fun getGuestInfo(): VisitorInfo = if (bundle.containsKey("visitorInfo"))
        /**
         * Priority order: bundle "visitorInfo", then the edited reservation's guest, then an empty
         * VisitorInfo.
         */
        bundle.getSerializable("visitorInfo") as VisitorInfo
    else getEditedReso().guestInfo ?: VisitorInfo()

    private fun getPreferredSection(): TableSectionTO = if (bundle.containsKey("preferredSection"))
        bundle.getSerializable("preferredSection") as TableSectionTO
    else getEditedReso().preferedSection ?: TableSectionTO()

    private fun getReservationId(): Long? = if (bundle.containsKey("reservationIdKey"))
        /**
         * getLong is only reached when the key exists.
         */
        bundle.getLong("reservationIdKey")
    else null

    private fun getReservationInfo(): ReservationInfo = if (bundle.containsKey("reservationInfoKey"))
        /**
         * Falls back to an empty ReservationInfo whose null id marks a new reservation.
         */
        bundle.getParcelable<ReservationInfo>("reservationInfoKey") ?: ReservationInfo()
    else ReservationInfo()

    private fun getTableInfo(): TableInfo = if (bundle.containsKey("tableInfo"))
        /**
         * A value of another type under "tableInfo" becomes an empty TableInfo.
         */
        bundle.getSerializable("tableInfo") as? TableInfo ?: TableInfo()
    else getEditedReso().tableInfo ?: TableInfo()

    private fun getPreferredTable(): TableInfo = if (bundle.containsKey("tableRequestKey"))
        bundle.getSerializable("tableRequestKey") as? TableInfo ?: TableInfo()
    else getEditedReso().preferredTable ?: TableInfo()

    private fun getTags(): List<TagTO> = if (bundle.containsKey("tagsKey"))
        /**
         * Priority order: bundle "tagsKey", then the edited reservation's tags, then an empty
         * list.
         */
        bundle.getParcelableArrayList<TagTO>("tagsKey")!!
    else getEditedReso().coloredTags ?: arrayListOf()

    override fun onBack() {
        // Leaving without saving passes false for both flags.
        getView()?.onBack(isNewReso(), false, false)
    }

    override fun onIconClick() {
        // The customer screen needs either a guest info id or a visitor id
        guestInfo.guestInfoId ?: guestInfo.id ?: return

        // Prefers the visitor id and falls back to the guest info id. Example: id null and
        // guestInfoId 9 give 9, and the last showCustomer argument is true.
        val id = guestInfo.id ?: guestInfo.guestInfoId as Long

        // Only users allowed into the reports section can open the customer screen.
        if (repository.rolesHelper.canSeeAndUseReportsSection()) {
            guestInfo.guestInfoId ?: guestInfo.id ?: return
            getView()?.showCustomer(getChildFragmentBundle(), id, guestInfo.guestInfoId != null)
        }
    }

    override fun onBookedByClick() {
        // The booker picker is shown only to users who may create reservations for others.
        if (repository.rolesHelper.canCreateReservationsByOthers())
            getView()?.showBookedBy(getChildFragmentBundle())
    }

    override fun onBookerChangeClick() {
        getView()?.changeBooker(getChildFragmentBundle())
    }

    override fun onResendSmsClick() {
        compositeDisposable.add(resendSmsPair())
    }

    override fun onResendEmailClick() {
        compositeDisposable.add(resendEmailPair())
    }

    override fun onAddTagClick() {
        val childBundle = getChildFragmentBundle()
        getView()?.showTags(childBundle, tags)
    }

    override fun onAddInfoClick() {
        getView()?.showAddInfo(getChildFragmentBundle(), guestInfo, bookedByInfo)
    }

    override fun onAddDriverClick() {
        // Blank or invalid totals give 0 guests for the dialog.
        val guests = wrapper.guestCounters.totalBooked.toIntOrZero()

        DriverRequestInfoDialog
            .newInstance(driverRequest, wrapper.guest.phone, guests, repository.venue.countryCode)
            .let { getView()?.showDialog(it) }
    }

    override fun onResultReceived(result: Bundle) {
        // Bundle.getParcelable returns null when the key is missing. A null request skips the
        // driver check in canUpdate and is sent as null.
        driverRequest = result.getParcelable("driverRequestKey")
        getView()?.setSaveButtonState(enableSave())
    }

    override fun onServiceTypeChanged(isTable: Boolean) {
        // Switching the toggle on selects TABLE, and switching it off selects NONE.
        wrapper.type = if (isTable) BottleServiceTypeEnum.TABLE else BottleServiceTypeEnum.NONE

        // Switching on ticks SMS and email only for a contact matching its pattern. Switching off
        // clears both checkboxes.
        wrapper.guest.sendSms = isTable && wrapper.guest.phone.isValid(Patterns.PHONE)
        wrapper.guest.sendEmail = isTable && wrapper.guest.email.isValid(Patterns.EMAIL_ADDRESS)

        getView()?.setSmsCheckbox(wrapper.guest.sendSms)
        getView()?.setEmailCheckbox(wrapper.guest.sendEmail)

        // The table case opens the section picker with the original and edited reservation. The
        // save button is re-evaluated only in the NONE case.
        if (isTable)
            getView()?.showSections(
                preferredSection, preferredTable, reservationInfo, collectReservationInfo())
        else
            getView()?.setSaveButtonState(enableSave())
    }

    override fun onEtaClick(time: String) {
        // An empty ETA opens the picker at 0:00. Otherwise the displayed time is reformatted with
        // the true flag and split into hours and minutes.
        if (time.isEmpty())
            getView()?.showTimePicker(0, 0)
        else {
            val formattedTime = StringFormatter.formatTime(time, true)

            getView()?.showTimePicker(
                StringFormatter.separateTimeHours(formattedTime),
                StringFormatter.separateTimeMinutes(formattedTime)
            )
        }
    }

    override fun onCompsGirlsCheckChanged(checked: Boolean) {
        // Each check handler stores its flag and re-evaluates the save button, because the flags
        // take part in compsChanged and reducedChanged.
        wrapper.compCounters.compsGirlsCheck = checked
        getView()?.setSaveButtonState(enableSave())
    }

    override fun onReducedGirlsCheckChanged(checked: Boolean) {
        wrapper.reducedCounters.reducedGirlsCheck = checked
        getView()?.setSaveButtonState(enableSave())
    }

    override fun onCompsGuysCheckChanged(checked: Boolean) {
        wrapper.compCounters.compsGuysCheck = checked
        getView()?.setSaveButtonState(enableSave())
    }

    override fun onReducedGuysCheckChanged(checked: Boolean) {
        wrapper.reducedCounters.reducedGuysCheck = checked
        getView()?.setSaveButtonState(enableSave())
    }

    override fun onCompleteButtonClick() {

        compositeDisposable.add(
            when (reservationInfo.id == null) {
                true -> createResoPair()
                else -> updateResoPair()
            }
        )
    }

    override fun onSendEmailCheckChanged(checked: Boolean) {
        // The email and SMS checkboxes only affect the flags sent for new reservations and do not
        // re-evaluate the save button.
        wrapper.guest.sendEmail = checked
    }

    override fun onSendSmsCheckChanged(checked: Boolean) {
        wrapper.guest.sendSms = checked
    }

    override fun toSnapshot() {
        getView()?.showSnapshot(SnapshotFragment.newInstance())
    }
}
