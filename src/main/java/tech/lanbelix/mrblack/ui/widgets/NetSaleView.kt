/*
 * Card filled from a net-sale reservation entry. It shows user info and status, a total-sales line
 * and confirmation text with the confirming user's name. Its More button hands the entry to the
 * reservations listener.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewNetSaleCardBinding
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.extension.colorSpan
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setupSpan
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener

class NetSaleView : CardView {

    private val binding = ViewNetSaleCardBinding.inflate(inflater(), this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun set(netSaleUi: ReservationUi.NetSaleUi, currency: String, listener: ReservationsListener?) {

        val b = binding

        b.viewUserInfo.apply {
            setUserInfo(netSaleUi.userInfo, netSaleUi.statusUi)
        }

        // Formats the amount with a leading space so it follows the label, e.g. currency "$" and
        // totalSales 250 give " $250"; %d needs an integral totalSales.
        val totalNetSale = context.colorSpan(String.format(" %s%d", currency, netSaleUi.totalSales), R.color.colorWhiteText, 0).apply { setupSpan(0) }
        b.textTotalNetSale.text = SpannableStringBuilder(context.getString(R.string.total_net_sale)).append(totalNetSale)

        val isConfirmed = netSaleUi.isConfirmed

        b.textConfirmation.text = if (isConfirmed) context.getString(R.string.confirmed_by) else context.getString(R.string.no_confirmation)

        b.textConfirmedUserName.run {

            // Adds the role in parentheses only when it is non-blank, e.g. "Name (Manager)"; the
            // name is set even when unconfirmed, and its visibility follows isConfirmed.
            text = if (netSaleUi.role.isNotBlank()) String.format("%s (%s)", netSaleUi.getConfirmedName(), netSaleUi.role)
            else netSaleUi.getConfirmedName()

            visibility(isConfirmed)
        }

        // Each call replaces the earlier click listener; a null listener makes the button do
        // nothing.
        b.buttonMore.setOnClickListener {
            listener?.onMoreClick(netSaleUi)
        }
    }
}
