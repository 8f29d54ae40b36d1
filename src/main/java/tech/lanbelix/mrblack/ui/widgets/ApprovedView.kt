/*
 * Binds one approved reservation to its card. Each call fills the fields and sets visibility from
 * the reservation, so a recycled card carries nothing visible from the one it showed before. Views
 * this card never uses are hidden on every call. Taps go to the base listener taken from the map,
 * while checks, deposits and shortcuts receive the whole map.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.databinding.ViewApprovedBinding
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener

/**
 * Card of an approved reservation: guest, time, seating, minimum and live spend, preferences,
 * tags, staff, notes, driver request, checks and the quick actions.
 */
class ApprovedView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewApprovedBinding.inflate(inflater(), this)

    fun set(item: ReservationUi.ApprovedUi, currency: String, listeners: Map<String, ReservationsListener>) =
        with(binding) {
            // The base listener may be null; each tap handler below then does nothing.
            val listener = listeners.base()
            clientInfo.setUserInfo(item.userInfo, item.statusUi, item.tableId)
            clientInfo.setOnClickListener { listener?.onUserInfoClick(item) }
            clientInfo.setOnImageClickListener { listener?.onUserImageClick(item.userInfo.id, item.userInfo) }
            textTime.text = item.time
            textTime.setOnClickListener { listener?.onTimeClick(item, item.time) }
            textNumber.text = item.seatingNumber
            textMin.showMin(item.minSpend, currency)
            textMin.setOnClickListener { listener?.onMinClick(item) }
            // The reservation-minimum line is always hidden here, and the minimum appears in
            // textMin instead.
            textResMin.gone()
            textLive.visibility(item.liveSpend != null)
            // When live spend is present, its pair supplies the shown text and the text colour.
            item.liveSpend?.let { (text, color) ->
                textLive.text = text
                textLive.setTextColor2(color)
            }
            // The click listener is set even while the live-spend view is hidden.
            textLive.setOnClickListener { listener?.onLiveClick(item, item.checksUi) }
            textLead.showOptional(item.lead)
            textPreference.showOptional(item.preferredSection, textPreferenceLabel)
            textBookingNote.showOptional(item.bookingNote)
            // Girls and guys counts are never shown on an approved card.
            textGirls.gone()
            textGuys.gone()
            layoutTags.showTags(item.tags)
            layoutRoundTags.showRedComp(item.redCompValues)
            layoutStaff.showStaff(item.staff)
            layoutInternalNotes.showNotes(item.internalNotes, listener)
            layoutDriverRequest.visibility(item.driverRequest != null)
            item.driverRequest?.let { layoutDriverRequest.setup(it, item.userInfo.name) }
            // Checks and deposits share layoutAdditional, with checks added first.
            layoutAdditional.showChecks(item.checksUi, currency, listeners)
            layoutAdditional.addDeposits(item, item.deposits, currency, listeners)
            // The cancelled block shows only for a cancelled status, but its texts are filled on
            // every call.
            layoutCancelled.root.visibility(item.statusUi.status == ReservationStatus.CANCELLED)
            layoutCancelled.textCancelled.showLabelled("Cancelled", item.cancellationMessage)
            layoutCancelled.textCancelledByLabel.showLabelled("Cancelled by", item.cancelledBy)
            layoutCancelled.userInfo.gone()
            // A completed reservation and a confirmed-complete one both show the completion block.
            layoutCompleted.root.visibility(
                item.statusUi.status == ReservationStatus.COMPLETED ||
                        item.statusUi.status == ReservationStatus.CONFIRMED_COMPLETE
            )
            with(layoutCompleted) {
                // Only the labelled fields of the completion block are used here; its user rows
                // and plain texts are hidden.
                listOf(confirmUserInfo, userInfo, textCompleted, textConfirmation).forEach { it.gone() }
                textCompletedByLabel.showLabelled("Completed by", item.completedBy)
                textActual.showLabelled("Actual spend", item.actualSpend)
                textPayeeInfo.showLabelled("Payee info", item.payees)
                textPhotoNotes.showLabelled("Photo notes", item.photoNotes)
                textTableMin.showLabelled("Table minimum", item.tableMin)
            }
            buttonMore.setOnClickListener { listener?.onMoreClick(item) }
            shortcut.showShortcuts(item, item.shortcutMenu, listeners)
        }
}
