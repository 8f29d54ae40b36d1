/*
 * Binds a guest-list reservation to its card. Taps on the guest, its picture, the arrive button
 * and the more button go to the base listener from the map. Shortcuts receive the whole map.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.databinding.ViewGuestBinding
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener

/**
 * Card of a guest-list reservation: guest, arrival, comp / reduced marks, tags, notes, shortcuts and the
 * arrive button.
 */
class GuestView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewGuestBinding.inflate(inflater(), this)

    fun set(item: ReservationUi.GuestUi, listeners: Map<String, ReservationsListener>) = with(binding) {
        val listener = listeners.base()
        // No table id is passed here, unlike on the approved and pending cards.
        userInfo.setUserInfo(item.userInfo, item.statusUi)
        userInfo.setOnClickListener { listener?.onUserInfoClick(item) }
        userInfo.setOnImageClickListener { listener?.onUserImageClick(item.userInfo.id, item.userInfo) }
        textBookingNote.showOptional(item.bookingNote)
        // Girls, guys and the driver request are hidden on this card whatever the reservation
        // holds.
        textGirls.gone()
        textGuys.gone()
        layoutTags.showTags(item.tags)
        layoutRoundTags.showRedComp(item.redCompValues)
        layoutInternalNotes.showNotes(item.internalNotes, listener)
        layoutDriverRequest.gone()
        // With a null base listener, these buttons do nothing.
        buttonArrive.setOnClickListener { listener?.onArriveClick(item) }
        buttonMore.setOnClickListener { listener?.onMoreClick(item) }
        shortcut.showShortcuts(item, item.shortcutMenu, listeners)
    }
}
