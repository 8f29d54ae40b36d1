package tech.lanbelix.mrblack.presenter.reservations

import android.util.Patterns
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.domain.VisitorInfo
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.State
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResoDetails
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.ui.fragments.reservations.ResoDetailsContract
import tech.lanbelix.mrblack.ui.utils.StringFormatter

// The private helpers below detect whether contact details, tags, booking note, status, minimum spend,
// arrival time, tables, section, table or complimentary counts differ from the stored reservation.
class ResoDetailsPresenter : SimpleNetworkPresenter<ResoDetailsContract.View>(), ResoDetailsContract.Presenter {

    private lateinit var wrapper: WrapperResoDetails
    private lateinit var reservationInfo: ReservationInfo
    private lateinit var guestInfo: VisitorInfo
    private lateinit var state: State
    private lateinit var tags: List<TagTO>
    private lateinit var preferredSection: TableSectionTO
    private lateinit var preferredTable: TableInfo

    private fun contactInfoChanged(): Boolean {
        var contactChanged = false
        val phone = wrapper.guest.phone
        val email = wrapper.guest.email
        // Only a well-formed address counts as an email change, so clearing the field or typing an
        // invalid address is never reported as changed.
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            if (email != guestInfo.email ?: "") {
                contactChanged = true
            }
        }
        if (phone != (guestInfo.phoneNumber ?: "")) {
            contactChanged = true
        }
        return contactChanged
    }

    private fun tagsChanged(): Boolean {
        // Tags are compared by id only, ignoring order. Equal size with every stored id present
        // counts as unchanged.
        if (tags.size == reservationInfo.coloredTags.size) {
            val firstNotEqual = reservationInfo.coloredTags.firstOrNull {
                !tags.map { it.id }.contains(it.id)
            }
            return !firstNotEqual.isNull()
        }
        return true
    }

    private fun bookingNoteChanged(): Boolean {
        return wrapper.note != reservationInfo.bookingNote ?: ""
    }

    private fun reservationStatusChanged(): Boolean {
        return wrapper.type != reservationInfo.bottleServiceEnum ?: BottleServiceTypeEnum.NONE
    }

    /**
     * Only TABLE, BAR and STANDUP have a venue-wide minimum.
     */
    private fun getGlobalMinimum(bottleServiceTypeEnum: BottleServiceTypeEnum): Int? {
        return when (bottleServiceTypeEnum) {
            BottleServiceTypeEnum.TABLE -> state.tableMinSpend
            BottleServiceTypeEnum.BAR -> state.barMinSpend
            BottleServiceTypeEnum.STANDUP -> state.standupMinSpend
            else -> null
        }
    }

    private fun getMinSpend(type: BottleServiceTypeEnum): Int? {
        val minSpend =
                if (!reservationInfo.signatures.isNullOrEmpty()) {
                    // Signature minimums are summed, with a null treated as 0. For example, 200,
                    // null and 300 give 500. A total of 0 yields null instead of a minimum.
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
                    if (!reservationInfo.minSpend.isNull() && reservationInfo.minSpend > 0) {
                        reservationInfo.minSpend
                    } else {
                        val globalMinimum = getGlobalMinimum(type)
                        // A venue-wide minimum of 0 means no minimum.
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
            val sum = reservationInfo.signatures.fold(0, { prev, next -> prev + (next.minSpend ?: 0) })

            // When signatures exist, a null entered minimum always counts as changed, even if the
            // signature total is 0.
            return !(wrapper.minSpend != null && wrapper.minSpend == sum)
        } else {
            //fixed min spend
            if (reservationInfo.minSpend > 0) {
                return !(wrapper.minSpend == reservationInfo.minSpend)
            } else {
                val globalMinimum = getGlobalMinimum(wrapper.type)
                // Without a venue-wide minimum for the type (always the case for NONE), the
                // minimum spend is never reported as changed.
                return if (globalMinimum.isNull()) {
                    false
                } else {
                    !(wrapper.minSpend == globalMinimum)
                }
            }
        }
    }

    private fun estimatedTimeChanged(): Boolean {
        // With no stored arrival time, any non-blank entry is a change.
        return if (reservationInfo.estimatedArrivalTime.isNull()) !wrapper.arriveTime.isBlank()
        else wrapper.arriveTime != StringFormatter.formatTime(reservationInfo.estimatedArrivalTime, false)
    }

    private fun tablesRequiredChanged(): Boolean {
        // For NONE, the tables flag is never treated as changed.
        return wrapper.type != BottleServiceTypeEnum.NONE &&
                wrapper.tables !=
                (reservationInfo.tablesRequired ?: false)
    }

    private fun selectedSectionChanged(): Boolean {
        // With no stored section, a change is reported only when the selection has an id.
        return if (reservationInfo.preferedSection.isNull())
            !preferredSection.id.isNull()
        else reservationInfo.preferedSection.id != preferredSection.id
    }

    private fun selectedTableChanged(): Boolean {
        return if (reservationInfo.preferredTable.isNull())
            !preferredTable.id.isNull()
        else reservationInfo.preferredTable.id != preferredTable.id
    }

    private fun compsChanged(): Boolean {
        var changed = false
        if (wrapper.compCounters.compsGirlsCheck != reservationInfo.complimentGirls ||
                wrapper.compCounters.compsGirls.toIntOrNull() != reservationInfo.complimentGirlsQty) {
            changed = true
        }
        if (wrapper.compCounters.compsGuysCheck != reservationInfo.complimentGuys ||
                wrapper.compCounters.compsGuys.toIntOrNull() != reservationInfo.complimentGuysQty) {
            changed = true
        }
        // The group count is checked only if nothing has changed yet. Skipping it does not alter
        // the result.
        if (!changed && wrapper.compCounters.compsGroup.toIntOrNull() != reservationInfo.complimentGroupQty) {
            changed = true
        }
        return changed
    }

}
