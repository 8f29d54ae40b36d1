/*
 * Declares the MVP contract for the reservation details screen. The Presenter receives the
 * screen's input: clicks, raw text from edited fields, checkbox states and picked values. The View
 * exposes the calls a presenter makes back to fill fields, open dialogs or other screens, and
 * leave. View extends NetworkView and Presenter is a BasePresenter bound to this View. Counters,
 * totals, ETA and minimum spend cross in both directions as strings, so any parsing or formatting
 * happens on the presenter side.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.VisitorInfo
import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperEvent
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperResoDetails
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView
import tech.lanbelix.mrblack.ui.fragments.venue.SnapshotFragment

interface ResoDetailsContract {
    interface View : NetworkView {
        /**
         * Takes an argument Bundle plus the user id and a flag telling whether that id is new.
         */
        fun showCustomer(
            bundle: Bundle,
            userId: Long,
            isNewId: Boolean,
        )

        fun showDialog(dialog: DialogFragment)

        fun showAddInfo(
            bundle: Bundle,
            guestInfo: VisitorInfo,
            booker: UserInfo?,
        )

        fun showBookedBy(bundle: Bundle)

        fun showTags(
            bundle: Bundle,
            tags: List<TagTO>,
        )

        fun changeBooker(bundle: Bundle)

        /**
         * Counter setters take text, so the presenter must already have turned the count into a
         * string.
         */
        fun setManCounter(count: String)

        fun setWomanCounter(count: String)

        fun setTotalCounter(count: String)

        /**
         * Receives two ReservationInfo values, resoInfo and tempReso, alongside the preferred
         * section and table.
         */
        fun showSections(
            preferredSection: TableSectionTO,
            preferredTable: TableInfo,
            resoInfo: ReservationInfo,
            tempReso: ReservationInfo,
        )

        fun setupView(item: WrapperResoDetails)

        fun enableGuestCounters(enable: Boolean)

        fun clearGuestsCounters()

        /**
         * The flag is named for the button tint only, so it sets how the button looks.
         */
        fun setSaveButtonState(tintEnabled: Boolean)

        /**
         * Three flags go with leaving: whether the reservation is new, whether this follows a
         * submit, and whether to go to pending.
         */
        fun onBack(
            newReso: Boolean,
            isSubmit: Boolean,
            toPending: Boolean,
        )

        fun showCalendar()

        fun showEventInfo(
            eventInfo: EventInfo,
            args: Bundle,
        )

        fun showSnapshot(fragment: SnapshotFragment)

        /**
         * Hours and minutes arrive as separate ints; Presenter.onEtaChanged takes the same pair,
         * while setEta takes finished text.
         */
        fun showTimePicker(
            hoursActual: Int,
            minutesActual: Int,
        )

        fun setEta(text: String)

        fun setTotalBooked(totalBooked: String)

        fun setMinSpend(minSpend: String)

        fun showResendDialog(message: String)

        fun setEmailCheckbox(checked: Boolean)

        fun setSmsCheckbox(checked: Boolean)

        /**
         * Takes a WrapperEvent, whereas Presenter.moveReservation is given a plain EventInfo.
         */
        fun reservationMoved(newReso: WrapperEvent)
    }

    interface Presenter : BasePresenter<View> {
        fun onBookerChangeClick()

        fun onCompsGirlsChanged(comps: String)

        fun onCompsGuysChanged(comps: String)

        /**
         * Count callbacks carry the unparsed field text together with whether that field had
         * focus.
         */
        fun onWomanCountChanged(
            count: String,
            focused: Boolean,
        )

        fun onDateClick()

        fun onManCountChanged(
            count: String,
            focused: Boolean,
        )

        fun onCompsGroupChanged(group: String)

        fun onIconClick()

        /**
         * Receives a result as a Bundle.
         */
        fun onResultReceived(result: Bundle)

        fun onBookedByClick()

        fun onAddInfoClick()

        fun deleteReservation()

        /**
         * Field callbacks from here on pass the entered text as is, with no parsing done on the
         * view side.
         */
        fun onGuestNameChanged(info: String)

        fun onPhoneChanged(info: String)

        fun onEmailChanged(info: String)

        fun onBookingNoteChanged(info: String)

        fun onTableChanged(info: String)

        fun onMinSpendChanged(info: String)

        /**
         * Comps and reduced entries each have a text callback and a separate checkbox callback, so
         * enabling and amount arrive apart.
         */
        fun onCompsGuysCheckChanged(checked: Boolean)

        fun onCompsGirlsCheckChanged(checked: Boolean)

        fun onServiceTypeChanged(isTable: Boolean)

        fun onEventClick()

        fun moveReservation(newEvent: EventInfo)

        fun onTotalCountChanged(
            count: String,
            focused: Boolean,
        )

        fun onEtaClick(eta: String)

        fun onEtaChanged(
            hours: Int,
            minutes: Int,
        )

        fun toSnapshot()

        fun onAddTagClick()

        fun onAddDriverClick()

        fun onCompleteButtonClick()

        fun onSendSmsCheckChanged(checked: Boolean)

        fun onSendEmailCheckChanged(checked: Boolean)

        fun onResendSmsClick()

        fun onResendEmailClick()

        fun onReducedGroupChanged(reduced: String)

        fun onReducedGuysChanged(guys: String)

        fun onReducedGirlsChanged(girls: String)

        fun onReducedGuysCheckChanged(checked: Boolean)

        fun onReducedGirlsCheckChanged(checked: Boolean)

        fun onBack()

        fun onGuestSurnameChanged(surname: String)
    }
}
