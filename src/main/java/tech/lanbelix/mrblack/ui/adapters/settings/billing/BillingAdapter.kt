/*
 * Drives the billing settings list. `getItemViewType` maps each SettingsUi subtype to a layout ID,
 * and `onCreateViewHolder` inflates that ID and picks the matching holder. The two `when` blocks
 * must stay in step: a subtype without a layout, or a layout without a holder, throws at runtime.
 * Besides replacing the whole list, the adapter can replace, insert or remove rows in place with
 * narrow notifications. The holders get their callbacks through `getCallbacks`, which returns the
 * listener given to the constructor.
 */
package tech.lanbelix.mrblack.ui.adapters.settings.billing

import android.annotation.SuppressLint
import android.view.ViewGroup
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.ContactInfoViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.SingleButtonViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.TitleAndDescViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.billing.DepositsViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.billing.InputStatesViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.billing.InvoicesViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.billing.PaymentViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.billing.SubscriptionViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener
import tech.lanbelix.mrblack.ui.adapters.settings.SettingsAdapter

@Suppress("UNCHECKED_CAST")
class BillingAdapter(private val listener: VenueSettingsListener.SettingsListener) :
    SettingsAdapter<VenueSettingsListener.SettingsListener>() {

    override fun getItem(position: Int): SettingsUi {
        return data[position] as SettingsUi
    }

    /**
     * Uses the model's own `id`, so `id` values should not repeat across rows.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item.id
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun submitData(newData: List<SettingsUi>) {
        // Same behaviour as the base class: a change in size reports remove-all then insert-all;
        // an equal size reports every row as changed.
        val sizeChanged = data.size != newData.size
        if (sizeChanged) notifyItemRangeRemoved(0, data.size)
        data.clear()
        data.addAll(newData)
        if (sizeChanged) notifyItemRangeInserted(0, data.size)
        else notifyItemRangeChanged(0, data.size)
    }

    override fun getCallbacks(): VenueSettingsListener.SettingsListener {
        return listener
    }

    /**
     * Swaps the row at `position`, which must already exist, or `removeAt` throws. The whole
     * `data` list goes with the change notification as its payload.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItem(item: SettingsUi, position: Int) {
        data.removeAt(position)
        data.add(position, item)
        notifyItemChanged(position, data)
    }

    /**
     * Shifts the existing rows down. For example, inserting 3 invoices at position 2 moves the old
     * row 2 to position 5.
     */
    fun updateInvoices(position: Int, invoices: List<SettingsUi.BillingUi.InvoicesUi>) {
        data.addAll(position, invoices)
        notifyItemRangeInserted(position, invoices.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(position: Int) {
        // Only that row is reported removed, so the rows below animate up rather than rebinding.
        data.removeAt(position)
        notifyItemRemoved(position)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<SettingsUi, VenueSettingsListener.SettingsListener> {
        // `viewType` is already a layout resource ID, so it is inflated directly.
        val layout = parent.inflater().inflate(viewType, parent, false)
        return when (viewType) {
            ITEM_CONTACT_INFO -> ContactInfoViewHolder(layout)
            ITEM_DEPOSITS -> DepositsViewHolder(layout)
            ITEM_INPUT_STATES -> InputStatesViewHolder(layout)
            ITEM_INVOICES -> InvoicesViewHolder(layout)
            ITEM_PAYMENT -> PaymentViewHolder(layout)
            ITEM_SINGLE_BUTTON -> SingleButtonViewHolder(layout)
            ITEM_SUBSCRIPTION -> SubscriptionViewHolder(layout)
            ITEM_TITLE_AND_DESC -> TitleAndDescViewHolder(layout)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * The first matching subtype wins. An item of any other type throws IllegalStateException
     * through `error`.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is SettingsUi.ContactInfoUi -> ITEM_CONTACT_INFO
            item is SettingsUi.SingleButtonUi -> ITEM_SINGLE_BUTTON
            item is SettingsUi.TitleAndDescUi -> ITEM_TITLE_AND_DESC
            item is SettingsUi.BillingUi.DepositsUi -> ITEM_DEPOSITS
            item is SettingsUi.BillingUi.InputStatesUi -> ITEM_INPUT_STATES
            item is SettingsUi.BillingUi.InvoicesUi -> ITEM_INVOICES
            item is SettingsUi.BillingUi.PaymentUi -> ITEM_PAYMENT
            item is SettingsUi.BillingUi.SubscriptionUi -> ITEM_SUBSCRIPTION
            else -> error("Unknown view")
        }
    }

    /**
     * Billing-only layouts. They share the view-type space with the IDs inherited from
     * SettingsAdapter.
     */
    companion object {
        const val ITEM_SUBSCRIPTION = R.layout.item_billing_subscription
        const val ITEM_INVOICES = R.layout.item_billing_invoices
        const val ITEM_DEPOSITS = R.layout.item_billing_deposits
        const val ITEM_PAYMENT = R.layout.item_billing_payment
        const val ITEM_INPUT_STATES = R.layout.item_billing_input_states

    }

}
