/*
 * Shows payment methods in one row layout and passes item callbacks to the PaymentListener given
 * at construction.
 */
package tech.lanbelix.mrblack.ui.adapters.payment

import android.view.ViewGroup
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.billing.PaymentMethodUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.payment.PaymentMethodViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.payment.PaymentListener

class PaymentMethodAdapter(private val listener: PaymentListener) : BaseAdapter<PaymentMethodUi, PaymentListener>() {

    /**
     * If the count changes, say 3 old items and 5 new, this reports removal of rows 0 to 3 and
     * then insertion of rows 0 to 5. If the count stays the same, it reports a change over all
     * rows so each one rebinds.
     */
    override fun submitData(newData: List<PaymentMethodUi>) {
        val sizeChanged = data.size != newData.size
        // The removal has to be reported before the clear below, while data.size still holds the
        // old count.
        if (sizeChanged) notifyItemRangeRemoved(0, data.size)

        data.clear()
        data.addAll(newData)
        if (sizeChanged) notifyItemRangeInserted(0, data.size)
        else notifyItemRangeChanged(0, data.size)
    }

    /**
     * The view type is the layout id from getItemViewType, so it is inflated directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PaymentMethodUi, PaymentListener> =
        PaymentMethodViewHolder(parent.inflater().inflate(viewType, parent, false))

    override fun getCallbacks(): PaymentListener = listener

    override fun getItemViewType(position: Int): Int = R.layout.item_payment_method

    override fun getItem(position: Int): PaymentMethodUi = data[position] as PaymentMethodUi
}
