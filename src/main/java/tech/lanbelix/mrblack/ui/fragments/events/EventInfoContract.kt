/*
 * Declares the contract for an event editing screen. The presenter receives one callback for each
 * edited field (name, start and end times, description, switches, spinner type and image), plus
 * save, delete and ticket-form actions. Through the view it sets up the form, updates minimums,
 * enables the event button, shows alerts and dialogs, and opens other fragments or goes back.
 */
package tech.lanbelix.mrblack.ui.fragments.events

import android.graphics.Bitmap
import android.os.Bundle

import androidx.fragment.app.Fragment

import tech.lanbelix.mrblack.domain.models.event.EventInfoUi
import tech.lanbelix.mrblack.domain.models.event.EventMinsUi
import tech.lanbelix.mrblack.enums.EmbedFormReservationsType
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface EventInfoContract {
    interface View: NetworkView {

        fun setupViews(eventInfo: EventInfoUi)
        fun setEventButtonEnabled(enable : Boolean)
        fun onBack()
        fun updateMins(eventMinsUi: List<EventMinsUi>)
        fun setEventImage(eventImageBitmap: Bitmap)
        fun showWeeklyEventModifiactionAlert()
        fun showEnableTicketDialog(stripeLink : String, squareLing : String)
        fun onTicketStatusChanged(isEnableTickitng : Boolean)
        fun openView(fragment: Fragment)
        fun setNextDayHint(checkTime: Boolean)
        fun showRejectDeleteDialog(rejectMessage : String)
        fun disableTicketSwitcher()
    }

    interface Presenter: BasePresenter<View> {

        fun onNameChanged(name : String)
        fun onStartTimeChanged(time : String)
        fun onEndTimeChanged(time : String)
        fun onDescriptionChanged(description : String)
        fun onUnvailableChanged(isChecked : Boolean)
        fun onTicketChanged(isChecked : Boolean)
        fun onWeeklyChanged(isChecked : Boolean)
        /**
         * The selected type is nullable, so the presenter must handle a spinner that reports no
         * selection.
         */
        fun onSpinnerItemSelected(selectedType : EmbedFormReservationsType?)
        /**
         * Image data arrives as an Android Bundle, so the presenter must read whatever keys the
         * sending screen put into it.
         */
        fun onImageChanged(bundle: Bundle)
        fun onSaveClick()
        /**
         * Ticket form data also arrives as a Bundle rather than as typed arguments.
         */
        fun acceptTicketForm(bundle: Bundle)
        fun onDeleteConfirm()
        fun onUpdateEvent(updateCurrentEvent: Boolean)
    }
}
