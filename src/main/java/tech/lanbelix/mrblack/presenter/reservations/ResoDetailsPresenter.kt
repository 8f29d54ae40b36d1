package tech.lanbelix.mrblack.presenter.reservations

import tech.lanbelix.mrblack.database.FragmentStates
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.VisitorInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.domain.models.State
import tech.lanbelix.mrblack.domain.models.reso.DriverRequest
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResoDetails
import tech.lanbelix.mrblack.extension.toIntOrZero
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.ResoDetailsRepository
import tech.lanbelix.mrblack.ui.fragments.reservations.ResoDetailsContract
import tech.lanbelix.mrblack.ui.utils.StringFormatter

class ResoDetailsPresenter(
        private val repository: ResoDetailsRepository
) : SimpleNetworkPresenter<ResoDetailsContract.View>(repository), ResoDetailsContract.Presenter {

    /**
     * lateinit: the handlers below read these before any null check, so they throw if they run
     * before the setup started by viewIsReady() has assigned them.
     */
    private lateinit var reservationInfo: ReservationInfo
    private lateinit var currentEvent: EventInfo
    private var state: State? = null
    private var isNetworkActive = true
    private var ticketId: String? = null
    private var guestInfo: VisitorInfo? = null
    private var bookedByInfo: UserInfo? = null
    private var preferredSection: TableSectionTO? = null
    private var preferredTable: TableInfo? = null
    private var tags: List<TagTO>? = null
    private var driverRequest: DriverRequest? = null
    private var tableInfo: TableInfo? = null
    private lateinit var wrapper: WrapperResoDetails

    private companion object {
        val NON_EDITABLE_STATUSES = listOf(ReservationStatus.APPROVED, ReservationStatus.ARRIVED,
                ReservationStatus.PRE_RELEASED, ReservationStatus.RELEASED,
                ReservationStatus.COMPLETED, ReservationStatus.CONFIRMED_COMPLETE,
                ReservationStatus.CANCELLED)
    }

    override fun viewIsReady() {
        super.viewIsReady()
        handleScenarios()
    }

    private fun handleScenarios() {
        if (FragmentStates.getFromVenueMenu()) {
            afterEnterReports()
        } else {
            afterEnterVenue()
        }
    }

    private fun afterEnterReports() {
        // Works on a clone, so edits in this screen don't change the object returned by
        // getReservationInfo() until saved.
        reservationInfo = getReservationInfo().clone() as ReservationInfo
        compositeDisposable.add(getEvensListPair())
    }

    private fun afterEnterVenue() {
        setupData()
        if (bundle.containsKey("snapshotStateKey")) {
            // A restored value that isn't a State is replaced by a new, empty State.
            var state = bundle.getSerializable("snapshotStateKey")
            state = if (state is State) state else State()
            this.state = state
            checkResoInfo()
        } else {
            // With no saved snapshot, the state is loaded from the network instead.
            compositeDisposable.add(getSnapshotPair())
        }
    }

    override fun onEventClick() {
        if (!repository.rolesHelper.canViewLimited() && !repository.rolesHelper.canViewEverything()) {
            // COMPLETED and CONFIRMED_COMPLETE reservations never open event info, and a null
            // status doesn't block it.
            if (reservationInfo.resoStatus != null) {
                if (reservationInfo.resoStatus == ReservationStatus.COMPLETED) {
                    return
                }
                if (reservationInfo.resoStatus == ReservationStatus.CONFIRMED_COMPLETE) {
                    return
                }
            }
            view?.showEventInfo(currentEvent, getChildFragmentBundle())
        }
    }

    override fun onDateClick() {
        if (!repository.rolesHelper.canViewLimited() && !repository.rolesHelper.canViewEverything()) {
            // Same status rule as onEventClick, applied to opening the calendar.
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

    override fun moveReservation(eventInfo: EventInfo) {
        currentEvent = eventInfo
        reservationInfo.eventId = currentEvent.id
        // An unsaved reservation (null id) only has its eventId changed locally, with no request
        // sent.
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
     * A reservation without an id is checked with the create rules, and one with an id with the
     * update rules.
     */
    private fun enableSave(): Boolean = if (reservationInfo.id == null) canCreate() else canUpdate()

    override fun onManCountChanged(count: String, focused: Boolean) {
        wrapper.guestCounters.guysBooked = count
        // Shows arrived against booked. A null arrival count and a non-numeric count both become
        // 0. Example: arrived 2, count "5" gives "F: 2 / 5".
        wrapper.guestCounters.guysCounter = "F: %d / %d".format(getEditedReso().arrivedGirls
                ?: 0, count.toIntOrZero())
        view?.setManCounter(wrapper.guestCounters.guysCounter)
        // The combined total is rewritten only while this field has focus, so values set from code
        // don't overwrite a total typed by hand.
        if (focused) {
            val totalGuys = count.toIntOrZero() + wrapper.guestCounters.girlsBooked.toIntOrZero()
            // A sum of 0 shows an empty field. Example: "2" plus "3" shows "5".
            view?.setTotalBooked(if (totalGuys > 0) totalGuys.toString() else "")
        }
    }

    override fun onWomanCountChanged(count: String, focused: Boolean) {
        wrapper.guestCounters.girlsBooked = count
        wrapper.guestCounters.girlsCounter = "M: %d / %d".format(getEditedReso().arrivedGuys
                ?: 0, count.toIntOrZero())
        view?.setWomanCounter(wrapper.guestCounters.girlsCounter)
        if (focused) {
            val totalGirls = count.toIntOrZero() + wrapper.guestCounters.guysBooked.toIntOrZero()
            view?.setTotalBooked(if (totalGirls > 0) totalGirls.toString() else "")
        }
    }

    override fun onTotalCountChanged(count: String, focused: Boolean) {
        wrapper.guestCounters.totalBooked = count
        wrapper.guestCounters.totalCounter = "T: %d / %d".format(getEditedReso().arrivedGuests
                ?: 0, count.toIntOrZero())
        view?.setTotalCounter(wrapper.guestCounters.totalCounter)

        val guestBooked = wrapper.guestCounters.girlsBooked.toIntOrZero() + wrapper.guestCounters.guysBooked.toIntOrZero()
        val total = count.toIntOrZero()
        // Split counters stay enabled only when the total matches girls plus guys, or the total is
        // 0. Example: girls "3", guys "2", total "5" is enabled, while total "6" is disabled.
        wrapper.guestCounters.countersEnabled = total == guestBooked || total == 0
        if (focused) {
            // Typing a total by hand clears the girls and guys fields before their enabled state
            // is reapplied.
            view?.clearGuestsCounters()
            view?.enableGuestCounters(wrapper.guestCounters.countersEnabled)
        }
        view?.setSaveButtonState(enableSave())
    }

    override fun onEmailChanged(email: String) {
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
        wrapper.arriveTime = StringFormatter.formatTime(StringFormatter.joinTime(hours, minutes), false)
        view?.setEta(wrapper.arriveTime)
        view?.setSaveButtonState(enableSave())
    }

    override fun onTableChanged(table: String) {
        // A blank or non-numeric table count falls back to 1, not 0.
        wrapper.tables = table.toIntOrNull() ?: 1
        view?.setSaveButtonState(enableSave())
    }

    override fun onMinSpendChanged(minSpend: String) {
        wrapper.minSpend = minSpend.toIntOrZero()
        view?.setSaveButtonState(enableSave())
    }

    override fun onCompsGirlsChanged(value: String) {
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

}
