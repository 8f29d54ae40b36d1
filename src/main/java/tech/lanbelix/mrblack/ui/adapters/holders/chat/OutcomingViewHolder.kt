/*
 * Hands drawing of an outgoing chat message to the holder's own view. This happens only when that
 * view is an OutcomingMessageView and the item is an outgoing message; otherwise bind does
 * nothing.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.chat

import android.view.View
import tech.lanbelix.mrblack.domain.models.reso.ChatUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.chat.ChatListener
import tech.lanbelix.mrblack.ui.widgets.OutcomingMessageView

class OutcomingViewHolder(private val view: View) : BaseViewHolder<ChatUi, ChatListener>(view) {

    override fun bind(item: ChatUi, listener: ChatListener?) {
        if (view is OutcomingMessageView && item is ChatUi.Message.OutcomingMessageUi) {
            view.setup(item, listener)
        }
    }
}
