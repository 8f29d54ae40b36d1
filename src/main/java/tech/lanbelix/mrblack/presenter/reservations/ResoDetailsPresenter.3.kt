package tech.lanbelix.mrblack.presenter.reservations

import android.os.Parcelable
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.VisitorInfo
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.domain.models.reso.DriverRequest
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperComplimentCounters
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperGuestCounters
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperReducedCounters
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResoChanges
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResoDetails
import tech.lanbelix.mrblack.extension.intOrZero
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isNullOrZero
import tech.lanbelix.mrblack.extension.toIntOrZero
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.ResoDetailsRepository
import tech.lanbelix.mrblack.ui.fragments.reservations.ResoDetailsContract

class ResoDetailsPresenter : SimpleNetworkPresenter<ResoDetailsContract.View>(),
    ResoDetailsContract.Presenter {

    private val repository = ResoDetailsRepository()

    private lateinit var wrapper: WrapperResoDetails

    private var driverRequest: DriverRequest? = null

    private lateinit var reservationInfo: ReservationInfo

    private var isNetworkActive = false

    private lateinit var bookedByInfo: UserInfo

    private lateinit var guestInfo: VisitorInfo

    private lateinit var preferredSection: TableSectionTO

    private lateinit var preferredTable: TableInfo

    private fun getGuestCounters(): WrapperGuestCounters {
        // Null and zero both become an empty string, so the field shows blank instead of "0".
        fun arrived(value: Int?): String = if (value.isNullOrZero()) "" else value.toString()
        fun booked(value: Int?): String = if (value.isNullOrZero()) "" else value.toString()

        val arrivedGirls = arrived(getEditedReso().arrivedGirls)
        val bookedGirls = booked(getEditedReso().girlsNumber)
        val arrivedGuys = arrived(getEditedReso().arrivedGuys)
        val bookedGuys = booked(getEditedReso().guysNumber)
        val arrivedTotal = arrived(getEditedReso().arrivedGuests)
        val bookedTotal = booked(getEditedReso().guestsNumber)

        // Blank counts are read back as 0 for display, so 0 arrived of 3 booked girls shows "F: 0
        // / 3".
        val fBooked = "F: %d / %d".format(arrivedGirls.toIntOrNull()?:0, bookedGirls.toIntOrNull()?:0)
        val mBooked = "M: %d / %d".format(arrivedGuys.toIntOrNull()?:0, bookedGuys.toIntOrNull()?:0)
        val tBooked = "T: %d / %d".format(arrivedTotal.toIntOrNull()?:0, bookedTotal.toIntOrNull()?:0)

        // The last flag is true only when the booked total equals girls plus guys, with blanks
        // counted as 0; 4 girls, 2 guys and a total of 6 gives true.
        return WrapperGuestCounters(
                bookedGirls, bookedGuys, bookedTotal,
                fBooked, mBooked, tBooked,
                bookedTotal.toIntOrZero() == bookedGirls.toIntOrZero() + bookedGuys.toIntOrZero()
        )
    }

    private fun getCompsCounters(): WrapperComplimentCounters {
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
        // The first flag is true when bookedBy is missing or its id differs from bookedByInfo; the
        // second is true when both guest names match.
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

        // A section request takes precedence; the table is shown only when there is no section
        // name.
        return when {
            section.isNotEmpty() -> "Section Request: %s".format(section)
            table.isNotEmpty() -> "Table Request: %s".format(table)
            else -> ""
        }
    }

    private fun isSelfReservation(): Boolean {
        // Without bookedBy the reservation is never treated as the user's own.
        return if (reservationInfo.bookedBy.isNotNull()) {
            reservationInfo.bookedBy!!.id == repository.getUser().id
        } else false
    }

    private fun isOnlyView(): Boolean {
        NON_EDITABLE_STATUSES.contains(reservationInfo.resoStatus)
        // The first matching branch wins. A saved reservation is view-only for users who may not
        // modify all reservations and did not book it, for completed statuses, for view-only
        // roles, and whenever the network is not active.
        return when {
            reservationInfo.id.isNotNull()
                    && reservationInfo.resoStatus.isNotNull()
                    && !repository.rolesHelper.canViewAndModifyAllReservations()
                    && !isSelfReservation() -> true
            ReservationStatus.COMPLETED == reservationInfo.resoStatus ||
                ReservationStatus.CONFIRMED_COMPLETE == reservationInfo.resoStatus -> true
            viewOnlyRoles() -> true
            !isNetworkActive -> true
            else -> false
        }
    }

    private fun viewOnlyRoles(): Boolean {
        return reservationInfo.id.isNotNull()
                && (repository.rolesHelper.canViewLimited() || repository.rolesHelper.canViewEverything())
                && !isSelfReservation()
    }

    /**
     * An edited copy in the bundle takes precedence over the loaded reservation; a value under
     * that key that is not a ReservationInfo yields an empty ReservationInfo.
     */
    private fun getEditedReso(): ReservationInfo {
        return if (getBundle().containsKey("editedReservationInfo")) {
            (getBundle().getParcelable<Parcelable?>("editedReservationInfo") as? ReservationInfo) ?: ReservationInfo()
        } else reservationInfo
    }

    private fun canCreate(): Boolean {
        return wrapper.guest.name.isNotBlank()
    }

    private fun canUpdate(): Boolean {
        // An update needs a non-blank guest name and at least one changed field; checks stop at
        // the first change found.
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
                // A pending driver request counts only if it differs from the one stored on the
                // reservation.
                driverRequest.isNotNull() && DriverRequest.isChanged(driverRequest!!, reservationInfo.driverRequest) -> true
                else -> false
            }
        }
    }

    private fun clientNameChanged(): Boolean {
        // True if either name differs or wrapper.changes.clientName is false.
        return wrapper.guest.name != guestInfo.firstName
                || wrapper.guest.surname != guestInfo.lastName
                || !wrapper.changes.clientName
    }

    private fun guestCountChanged(): Boolean {
        // Null or blank booked counts compare as 0, so a null count equals an empty field.
        return !(reservationInfo.girlsNumber.intOrZero() == wrapper.guestCounters.girlsBooked.toIntOrZero()
                && reservationInfo.guysNumber.intOrZero() == wrapper.guestCounters.guysBooked.toIntOrZero()
                && reservationInfo.guestsNumber.intOrZero() == wrapper.guestCounters.totalBooked.toIntOrZero())
    }
}
