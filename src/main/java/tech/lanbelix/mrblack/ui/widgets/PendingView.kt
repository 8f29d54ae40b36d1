/*
 * Binds a reservation awaiting approval, or a rejected one, to its card. The rejected status
 * decides the buttons. Approve, cancel and the normal more button show only while not rejected,
 * and a second more button takes over for rejected reservations with the same handler. Approve and
 * cancel go to the pending listener found by type in the map, while other taps go to the base
 * listener.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.databinding.ViewPendingBinding
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener

/**
 * Card of a reservation waiting for approval: guest, time, seating, minimum, lead, preferences,
 * tags, notes, deposits, approve / reject buttons and the quick actions.
 */
class PendingView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewPendingBinding.inflate(inflater(), this)

    fun set(item: ReservationUi.PendingUi, currency: String, listeners: Map<String, ReservationsListener>) =
        with(binding) {
            val listener = listeners.base()
            // The pending listener is looked up by its type; when the map has none, approve and
            // cancel do nothing.
            val pendingListener = listeners.listener<ReservationsListener.PendingListener>()
            val rejected = item.statusUi.status == ReservationStatus.REJECTED
            clientInfo.setUserInfo(item.userInfo, item.statusUi, item.tableId)
            clientInfo.setOnClickListener { listener?.onUserInfoClick(item) }
            clientInfo.setOnImageClickListener { listener?.onUserImageClick(item.userInfo.id, item.userInfo) }
            // clientInfo alone carries the guest here, and the second user row is hidden.
            userInfo.gone()
            textTime.text = item.time
            textTime.setOnClickListener { listener?.onTimeClick(item, item.time) }
            textNumber.text = item.seatingNumber
            textMin.showMin(item.minSpend, currency)
            textMin.setOnClickListener { listener?.onMinClick(item) }
            // Spend fields are not shown before approval.
            textMinSpend.gone()
            textLive.gone()
            textLead.showOptional(item.lead, textLeadLabel)
            textPreference.showOptional(item.preferredSection, textPreferenceLabel)
            textBookingNote.showOptional(item.bookingNote)
            // The reject reason and its label stay hidden even for rejected reservations.
            textRejectReason.gone()
            textRejectReasonLabel.gone()
            layoutTags.showTags(item.tags)
            layoutRoundTags.showRedComp(item.redCompValues)
            layoutInternalNotes.showNotes(item.internalNotes, listener)
            layoutDriverRequest.visibility(item.driverRequest != null)
            item.driverRequest?.let { layoutDriverRequest.setup(it, item.userInfo.name) }

            // Old deposit rows are removed before adding, so only this reservation's deposits
            // remain in the container.
            layoutDeposits.removeAllViews()
            // The deposit container is hidden when the reservation has no deposits.
            layoutDeposits.visibility(item.deposits.isNotEmpty())
            layoutDeposits.addDeposits(item, item.deposits, currency, listeners)

            buttonApprove.visibility(!rejected)
            buttonCancel.visibility(!rejected)
            // These listeners are set even when the buttons are hidden for a rejected reservation.
            buttonApprove.setOnClickListener { pendingListener?.onApproveClick(item) }
            buttonCancel.setOnClickListener { pendingListener?.onCancelClick(item) }
            buttonMore.visibility(!rejected)
            // Exactly one of the two more buttons is visible, and both call onMoreClick.
            buttonMoreRejected.visibility(rejected)
            buttonMore.setOnClickListener { listener?.onMoreClick(item) }
            buttonMoreRejected.setOnClickListener { listener?.onMoreClick(item) }
            shortcut.showShortcuts(item, item.shortcutMenu, listeners)
        }
}
