/*
 * Shows a chat timeline that mixes date separators, incoming messages and outgoing messages.
 * getItemViewType maps each ChatUi subtype to a layout resource id. onCreateViewHolder inflates
 * that same id and picks the matching holder, so the two methods must agree on the constants in
 * the companion object.
 */
package tech.lanbelix.mrblack.ui.adapters.reservations

import android.view.ViewGroup
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.reso.ChatUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.chat.DateViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.chat.IncomingViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.chat.OutcomingViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.chat.ChatListener

class ChatAdapter(private val listener: ChatListener) : BaseAdapter<ChatUi, ChatListener>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ChatUi, ChatListener> {
        val view = parent.inflater().inflate(viewType, parent, false)
        // Only the three constants returned by getItemViewType are handled, and any other view
        // type throws.
        return when (viewType) {
            DATE_ITEM -> DateViewHolder(view)
            INCOMING_ITEM -> IncomingViewHolder(view)
            OUTCOMING_ITEM -> OutcomingViewHolder(view)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Ids come from the item's hashCode, so items with equal hash codes report the same id.
     */
    override fun getItemId(position: Int): Long =
        getItem(position).hashCode().toLong()

    override fun getItem(position: Int): ChatUi = data[position] as ChatUi

    /**
     * Appends one message and reports only the new last position, so the rows already shown are
     * not rebound.
     */
    fun addItem(chatUi: ChatUi) {
        data.add(chatUi)
        notifyItemInserted(data.lastIndex)
    }

    /**
     * Replaces the list and reports a change over the range of the new list.
     */
    override fun submitData(newData: List<ChatUi>) {
        data.clear()
        data.addAll(newData)
        notifyItemRangeChanged(0, data.size)
    }

    /**
     * This when is an expression with no else branch, so these three cases must cover every ChatUi
     * leaf type. A new subtype will not compile until it is added here.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is ChatUi.DateUi -> DATE_ITEM
            is ChatUi.Message.IncomingMessageUi -> INCOMING_ITEM
            is ChatUi.Message.OutcomingMessageUi -> OUTCOMING_ITEM
        }

    override fun getCallbacks(): ChatListener = listener

    /**
     * The layout ids double as view types, so inflating a row needs no separate lookup from view
     * type to layout.
     */
    private companion object {
        const val DATE_ITEM = R.layout.item_date
        const val INCOMING_ITEM = R.layout.item_incoming_message
        const val OUTCOMING_ITEM = R.layout.item_outcoming_message
    }
}
