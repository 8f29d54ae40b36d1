/*
 * Binds a SeatedUi to the card layout. Parts the seated card does not use are hidden: reservation
 * minimum, multi-reservation, preference, girls/guys counts, driver request and shortcuts. The
 * rest are filled through the ReservationCards helpers. Taps go to the base ReservationsListener,
 * while the attached-table menu and the expand callback go to SeatedListener. Both are looked up
 * once per set, and a missing one leaves those taps doing nothing. set can run again on the same
 * view, because every container used here is cleared or replaced before it is filled.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.databinding.LayoutAttachedTableBinding
import tech.lanbelix.mrblack.databinding.ViewSeatedBinding
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener

/**
 * Card of a seated reservation: guest, time, table and the tables combined with it, minimum and
 * live spend, tags, staff, notes and checks; the expand button folds the details.
 */
class SeatedView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewSeatedBinding.inflate(inflater(), this)

    fun set(item: ReservationUi.SeatedUi, currency: String, listeners: Map<String, ReservationsListener>) =
        with(binding) {
            val listener = listeners.base()
            val seatedListener = listeners.listener<ReservationsListener.SeatedListener>()
            userInfo.setUserInfo(item.userInfo, item.statusUi, item.tableId)
            userInfo.setOnClickListener { listener?.onUserInfoClick(item) }
            userInfo.setOnImageClickListener { listener?.onUserImageClick(item.userInfo.id, item.userInfo) }
            textTime.text = item.time
            textTime.setOnClickListener { listener?.onTimeClick(item, item.time) }
            textNumber.text = item.seatingNumber
            textMin.showMin(item.minSpend, currency)
            textMin.setOnClickListener { listener?.onMinClick(item) }
            textResMin.gone()
            textMultiRes.gone()
            // Live spend is optional. Null hides the label; otherwise the pair gives its text and
            // colour resource.
            textLive.visibility(item.liveSpend != null)
            item.liveSpend?.let { (text, color) ->
                textLive.text = text
                textLive.setTextColor2(color)
            }
            textLive.setOnClickListener { listener?.onLiveClick(item, item.checksUi) }
            textPreference.gone()
            textPreferenceLabel.gone()
            textBookingNote.showOptional(item.bookingNote)
            textGirls.gone()
            textGuys.gone()
            layoutTags.showTags(item.tags)
            layoutRoundTags.showRedComp(item.redCompValues)
            layoutStaff.showStaff(item.staff)
            layoutInternalNotes.showNotes(item.internalNotes, listener)
            layoutDriverRequest.gone()
            // The tables combined with the reservation's table, each with its menu (Detach).
            layoutAttachedTables.visibility(item.attachedTables.isNotEmpty())
            // Cleared before the rows are added, so a rebind does not repeat the previous
            // reservation's tables.
            layoutAttachedTables.removeAllViews()
            item.attachedTables.forEach { table ->
                LayoutAttachedTableBinding.inflate(layoutAttachedTables.inflater(), layoutAttachedTables, true).apply {
                    textTableName.text = table.placeNumber
                    buttonMenu.visibility(table.attachedMenuVisible)
                    // The menu gets the reservation's table id as a Long together with the
                    // attached table's id, naming the pair to act on.
                    buttonMenu.setOnClickListener { seatedListener?.onAttachedTableMenuClick(item.tableId.toLong(), table.id) }
                }
            }
            layoutAdditional.showChecks(item.checksUi, currency, listeners)
            buttonArrive.setOnClickListener { listener?.onArriveClick(item) }
            buttonMore.setOnClickListener { listener?.onMoreClick(item) }
            imageExpand.setOnClickListener {
                // Shows the details when they are not visible and hides them otherwise; the
                // listener is told after every toggle, in either direction.
                layoutDetails.visibility(layoutDetails.visibility != VISIBLE)
                seatedListener?.onDetailsExpand(item)
            }
            shortcut.gone()
        }
}
