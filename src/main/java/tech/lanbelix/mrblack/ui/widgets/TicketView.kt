/*
 * Binds one ticket from a TicketUi and forwards taps to a TicketsListener. set decodes the Base64
 * qrCode into the QR image and fills the id, type, purchaser, sold-by and redeem texts. showRedeem
 * decides whether the redeem button or the redeem group is visible. Tapping the QR image passes
 * the raw qrCode string, and tapping redeem passes the whole TicketUi.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Base64
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewTicketBinding
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.TicketUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener.TicketsListener

class TicketView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: ViewTicketBinding = ViewTicketBinding.inflate(inflater(), this)

    init {
        // The background is fixed once at construction and is not changed by set.
        setBackgroundResource(R.drawable.blue_tickets_background)
    }

    fun set(ticketUi: TicketUi, listener: TicketsListener?) {
        with(binding) {
            imageQr.setImageBitmap(getQrBitmap(ticketUi))
            imageQr.setOnClickListener { qrClick(listener, ticketUi) }
            textTicketId.text = ticketUi.id
            textType.text = ticketUi.ticketType
            textPurchaser.text = ticketUi.purchaser
            textSoldBy.text = ticketUi.soldBy
            // The two views take opposite visibility, so exactly one of them is shown for any
            // ticket.
            groupRedeem.visibility(!ticketUi.showRedeem)
            buttonRedeem.visibility(ticketUi.showRedeem)
            textRedeem.text = ticketUi.redeem
            buttonRedeem.setOnClickListener { redeemClick(listener, ticketUi) }
        }
    }

    private fun qrClick(listener: TicketsListener?, ticketUi: TicketUi) {
        listener?.onQrClick(ticketUi.qrCode)
    }

    private fun redeemClick(listener: TicketsListener?, ticketUi: TicketUi) {
        listener?.onRedeemClick(ticketUi)
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input. BitmapFactory returns null
     * for bytes that are not an image, and setImageBitmap(null) then leaves the QR view empty.
     */
    private fun getQrBitmap(ticketUi: TicketUi): Bitmap? {
        val qrdata = Base64.decode(ticketUi.qrCode, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(qrdata, 0, qrdata.size)
    }
}
