package tech.lanbelix.mrblack.presenter.reservations

import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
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
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResoDetails
import tech.lanbelix.mrblack.extension.isValid
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.ResoDetailsRepository
import tech.lanbelix.mrblack.ui.fragments.reservations.ResoDetailsContract
import tech.lanbelix.mrblack.ui.utils.StringFormatter

class ResoDetailsPresenter : SimpleNetworkPresenter<ResoDetailsContract.View>()
        , ResoDetailsContract.Presenter {

    private lateinit var wrapper: WrapperResoDetails
    private lateinit var reservationInfo: ReservationInfo
    private lateinit var guestInfo: VisitorInfo
    private lateinit var currentEvent: EventInfo
    private lateinit var bookedByInfo: UserInfo
    private lateinit var tags: List<TagTO>
    private lateinit var preferredTable: TableInfo
    private lateinit var state: State
    private lateinit var preferredSection: TableSectionTO
    private val repository = ResoDetailsRepository()
    private var driverRequest: DriverRequest? = null

    /**
     * Counter text that does not parse as an integer compares as null against the saved quantity.
     */
    private fun reducedChanged(): Boolean = with(wrapper.reducedCounters) {
        reducedGirlsCheck != reservationInfo.reducedGirls ||
                reducedGirls.toIntOrNull() != reservationInfo.reducedGirlsQty ||
                reducedGuysCheck != reservationInfo.reducedGuys
                || reducedGuys.toIntOrNull() != reservationInfo.reducedGuysQty ||
                reducedGroup.toIntOrNull() != reservationInfo.reducedGroupQty
    }

    private fun collectReservationInfo(): ReservationInfo = with(wrapper) {
        ReservationInfo().apply {
            id = reservationInfo.id
            venueId = repository.venue.id
            eventId = currentEvent.id
            reservationDate = currentEvent.currentDate
            bookedBy = bookedByInfo
            guestInfo = this@ResoDetailsPresenter.guestInfo
            // These assignments change the presenter's own guestInfo object, which is the same
            // object the new ReservationInfo holds.
            this@ResoDetailsPresenter.guestInfo.firstName = guest.name
            this@ResoDetailsPresenter.guestInfo.lastName = guest.surname
            this@ResoDetailsPresenter.guestInfo.phoneNumber = guest.phone
            this@ResoDetailsPresenter.guestInfo.email = guest.email
            // The arrival notification flags are set only for new reservations. Each flag needs
            // its checkbox ticked and a contact value that matches the platform pattern.
            if (reservationInfo.id == null) {
                notifyMgmtOnArrival = guest.sendSms && guest.phone.isValid(Patterns.PHONE)
                notifyEmailMgmtOnArrival = guest.sendEmail && guest.email.isValid(Patterns.EMAIL_ADDRESS)
            }
            // Counts entered as non-numeric text become null.
            girlsNumber = guestCounters.girlsBooked.toIntOrNull()
            guysNumber = guestCounters.guysBooked.toIntOrNull()
            guestsNumber = guestCounters.totalBooked.toIntOrNull()
            bookingNote = note
            coloredTags = this@ResoDetailsPresenter.tags
            bottleServiceEnum = type
            // Min spend, arrival time, tables and table or section are filled only for bottle
            // service, and are left unset otherwise.
            if (bottleServiceEnum != BottleServiceTypeEnum.NONE) {
                minSpend = getEnteredMinSpend(bottleServiceEnum)
                estimatedArrivalTime = StringFormatter.formatTime(wrapper.arriveTime, true)
                tablesRequired = tables
                // Exactly one of preferredTable or preferedSection is filled, never both.
                if (repository.preferredTable) {
                    preferredTable = this@ResoDetailsPresenter.preferredTable
                } else {
                    preferedSection = this@ResoDetailsPresenter.preferredSection
                }
            }
            complimentGirls = compCounters.compsGirlsCheck
            // The quantity is sent only when the checkbox is off, and is left unset when it is on.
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
            // Status is set only for existing reservations. Without bottle service it is null when
            // reservationStatusChanged() is true and PENDING otherwise.
            if (id != null) {
                resoStatus = when (type) {
                    BottleServiceTypeEnum.NONE -> if (reservationStatusChanged()) null else ReservationStatus.PENDING
                    else -> ReservationStatus.PENDING
                }
            }
            // A driver request that fails validation is dropped and sent as null.
            driverRequest = if (DriverRequest.CREATOR.isValid(this@ResoDetailsPresenter.driverRequest))
                this@ResoDetailsPresenter.driverRequest else null
        }
    }

    /**
     * Returns the larger of the entered and venue minimums, counting null as 0, and keeps the
     * winning argument as given. For example, entered 300 and venue 500 gives 500, entered null
     * and venue 200 gives 200, and both null gives null.
     */
    private fun getComparedMinSpend(enteredMinSpend: Int?, stateMinSpend: Int?): Int? {
        val enteredAmount = enteredMinSpend ?: 0
        val minSpendAmount = stateMinSpend ?: 0
        return when {
            minSpendAmount > enteredAmount -> stateMinSpend
            else -> enteredMinSpend
        }
    }

    private fun getEnteredMinSpend(bottleServiceTypeEnum: BottleServiceTypeEnum): Int? = with(wrapper) {
        when (bottleServiceTypeEnum) {
            BottleServiceTypeEnum.TABLE -> getComparedMinSpend(minSpend, state.tableMinSpend)
            BottleServiceTypeEnum.BAR -> getComparedMinSpend(minSpend, state.barMinSpend)
            BottleServiceTypeEnum.STANDUP -> getComparedMinSpend(minSpend, state.standupMinSpend)
            else -> 0
        }
    }

    private fun getChildFragmentBundle(): Bundle {
        val bundle = Bundle()
        bundle.apply {
            putParcelable("reservationInfoKey", reservationInfo as Parcelable)
            putParcelable("editedReservationInfo", collectReservationInfo() as Parcelable)
        }
        return bundle
    }

    private fun minimumsSetter(bottleServiceTypeEnum: BottleServiceTypeEnum) {
        when {
            // Signature minimums take precedence. With neither min spend nor bottle minimum set,
            // the global minimum for the service type is shown.
            reservationInfo.signatures.isNullOrEmpty().not() -> setupSignatureMinimums()
            reservationInfo.minSpend == null || reservationInfo.minSpend == 0
                -> if (reservationInfo.bottleMin == null || reservationInfo.bottleMin == 0)
                displayMinimums(getGlobalMinimum(bottleServiceTypeEnum))
            else
                displayMinimums(reservationInfo.minSpend)
            else -> displayMinimums(reservationInfo.minSpend)
        }
    }
}
