/*
 * Shows point-of-sale end-of-day figures from a PosInfoUi: fixed rows for ticket count and money
 * totals, a last-sync line, and a payment breakdown built at runtime. A refresh button forwards to
 * the optional listener. set may be called repeatedly; it rebuilds the payment rows and rebinds
 * the refresh click each time.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewSalesStatsBinding
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.extension.getColor2
import tech.lanbelix.mrblack.extension.toPosFormat
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener

@SuppressLint("SetTextI18n")
class ViewSalesStats(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewSalesStatsBinding.inflate(inflater(), this)

    fun set(posInfoUi: ReservationUi.PosInfoUi, listener: ReservationsListener.EodListener?) {
        with(binding) {
            // Numbers are shown through plain toString, with no currency or decimal formatting.
            viewTicketsNumber.setData(posInfoUi.totalCountOfChecks.toString(), true)
            viewSubTotals.setData(posInfoUi.allSubTotals.toString())
            viewTotals.setData(posInfoUi.allTotal.toString())
            viewTotalTax.setData(posInfoUi.totalTax.toString())
            viewTotalGratuity.setData(posInfoUi.totalGratuity.toString())
            viewTotalService.setData(posInfoUi.tableService.toString())
            // An empty sync string shows a fixed English message. Otherwise it is formatted as
            // weekday, month, day and 12-hour time with seconds and an AM/PM marker.
            textLastSync.text = with(posInfoUi.lastPosSync) {
                if (isEmpty()) {
                    "Not Synced Yet"
                } else {
                    context.getString(R.string.last_synced, toPosFormat(this, "EEE, MMM dd, hh:mm:ss aa"))
                }
            }
            // The relative variant places the sync icon at the start edge, so it moves to the
            // right in right-to-left layouts.
            textLastSync.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_sync, 0, 0, 0)
            // Clearing first keeps repeated set calls from stacking duplicate payment rows.
            layoutPayment.removeAllViews()
            // takeIf turns an empty map into null, so the layout is hidden and no rows are added.
            // Each entry otherwise becomes a gray, capitalized name/value row sized from
            // text_size_h4.
            posInfoUi.payment.takeIf { it.isNotEmpty() }.also { list ->
                layoutPayment.visibility(list != null)
                list?.forEach {
                    val nameDataView = NameDataView(context, null)
                    nameDataView.setName(it.key)
                    nameDataView.setNameCaps(true)
                    nameDataView.setData(it.value.toString())
                    nameDataView.setTextColor(nameDataView.context.getColor2(R.color.grayTextColor))
                    nameDataView.setTextSize(nameDataView.context.resources.getDimension(R.dimen.text_size_h4))
                    layoutPayment.addView(nameDataView)
                }
            }
            // With a null listener the button still takes clicks but does nothing.
            buttonRefresh.setOnClickListener {
                listener?.onRefreshPos()
            }
        }
    }
}
