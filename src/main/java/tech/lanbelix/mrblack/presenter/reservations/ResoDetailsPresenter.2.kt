package tech.lanbelix.mrblack.presenter.reservations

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
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperReducedCounters
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResoChanges
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResoDetails
import tech.lanbelix.mrblack.enums.DateFormatEnum
import tech.lanbelix.mrblack.extension.formatDate
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.ResoDetailsRepository
import tech.lanbelix.mrblack.ui.fragments.reservations.ResoDetailsContract
import tech.lanbelix.mrblack.ui.utils.StringFormatter

/**
 * Presenter for the reservation details screen.
 */
class ResoDetailsPresenter(
    private val repository: ResoDetailsRepository
) : SimpleNetworkPresenter<ResoDetailsContract.View>(), ResoDetailsContract.Presenter {

    private lateinit var reservationInfo: ReservationInfo
    private lateinit var preferredSection: TableSectionTO
    private lateinit var preferredTable: TableInfo
    private lateinit var guestInfo: VisitorInfo
    private var driverRequest: DriverRequest? = null
    private lateinit var wrapper: WrapperResoDetails
    private var ticketId: String? = null
    private lateinit var state: State
    private lateinit var currentEvent: EventInfo
    private lateinit var tableInfo: TableInfo
    private lateinit var tags: List<TagTO>
    private lateinit var bookedByInfo: UserInfo

    /**
     * Stores the raw text and re-evaluates whether saving is allowed after every edit.
     */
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
        // wrapper must be assigned before any reduced-counter handler runs, because those handlers
        // write into it.
        wrapper = getResosDetailsWrapper()
        view?.setupView(wrapper)
        view?.setSaveButtonState(enableSave())
    }

    private fun checkResoInfo() {
        // A reservation without an id is shown from local data at once. Otherwise it is loaded
        // first, and the subscription is held in compositeDisposable.
        if (reservationInfo.id == null) {
            setupView()
        } else
            compositeDisposable.add(getResoInfoPair())
    }

    /**
     * With fromReports set, currentEvent and reservationInfo are not reassigned here. They must
     * already be initialised, or later reads of them throw.
     */
    private fun setupData(fromReports: Boolean = false) {
        if (!fromReports) {
            currentEvent = repository.getEvent()
            reservationInfo =
                getReservationInfo().clone() as ReservationInfo
        }
        reservationInfo.apply {
            // An existing id is kept and only a missing one is filled in, so this step decides
            // what isNewReso returns.
            if (id == null) id = getReservationId()
        }
        bookedByInfo = getBookedByInfo()
        guestInfo = getGuestInfo()
        tableInfo = getTableInfo()
        tags = getTags()
        preferredSection = getPreferredSection()
        preferredTable = getPreferredTable()
        ticketId = bundle.getString("ticketKey")
        // driverRequest is never null after setup, because an empty DriverRequest is used when
        // none was edited.
        driverRequest = getEditedReso().driverRequest ?: DriverRequest()
    }

    private fun isNewReso() = reservationInfo.id.isNull()

    private fun getWrapperEvent(): WrapperEvent {
        var venueId = repository.getVenue().id
        var eventId: Long
        var reservationDate: String

        when {
            // A reservation from another venue keeps its own venue, event and date. Its eventId
            // must then be non-null, or !! throws. The promo report case is checked only after
            // this one.
            reservationInfo.venueId != null && reservationInfo.venueId != venueId -> {
                venueId = reservationInfo.venueId!!
                eventId = reservationInfo.eventId!!
                reservationDate = reservationInfo.reservationDate
            }
            ReportHelper.hasPromoReportReservation() -> {
                venueId = ReportHelper.getVenueId()!!
                eventId = ReportHelper.getEventId()!!
                reservationDate = ReportHelper.getReservationDate()!!
            }
            else -> {
                eventId = currentEvent.id!!
                reservationDate = currentEvent.getCurrentDate(DateFormatEnum.SERVER)
            }
        }
        // Name, date and ticket flag always come from currentEvent, even when the ids above came
        // from the reservation or the report.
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
        val totalReservations = if (guestInfo.totalReservations != null) guestInfo.totalReservations else 0
        // Three visits and five reservations give "3/5". A null reservation count becomes 0,
        // giving "3/0".
        val counts = String.format("%d/%d", totalVisits, totalReservations)
        val name = guestInfo.firstName ?: ""
        val surname = guestInfo.lastName ?: ""
        val phone = guestInfo.phoneNumber ?: ""
        val email = guestInfo.email ?: ""
        val imageUrl = guestInfo.userpic ?: ""
        val rating = guestInfo.rating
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

        // The first non-null source wins, in this order: table, preferred section, preferred
        // table, reservation, edited reservation. When all of them are null the type is NONE.
        // minSpend below is derived from this value.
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

        // hasBS must be non-null, or !! throws. The same holds for glClosed below.
        val hasBottleService = repository.getVenue().hasBS!!
        val arrivalTime: String = if(arrivalLocalTime.isNotNull()){StringFormatter.formatTime(arrivalLocalTime, false)} else ""
        // Defaults to one table when the edited reservation leaves the count unset.
        val tableSize = getEditedReso().tablesRequired ?: 1
        val requestNote = getPreferred()
        val guestCounters = getGuestCounters()
        val glClosed: Boolean = state.glClosed!!
        val tableTouched = (tableInfo.id == null)
        val complimentCounters: WrapperComplimentCounters = getCompsCounters()
        val reducedCounters: WrapperReducedCounters = getReducedCounters()
        // A new reservation is never approved. An existing one is approved when its status is
        // CONFIRMED_COMPLETE or COMPLETED.
        val isApproved = if(isNewReso()) false else ReservationStatus.CONFIRMED_COMPLETE == reservationInfo.resoStatus || ReservationStatus.COMPLETED == reservationInfo.resoStatus
        val changes: WrapperResoChanges = getChanges()
        val minSpend = getMinSpend(minSpendType)
        // For a new reservation this is true only while tableInfo has no id. For an existing one
        // it is always true.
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
}
