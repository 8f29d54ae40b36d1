/*
 * Chat row holder that passes an incoming message, along with a listener that may be null, to the
 * row's IncomingMessageView through setup. Any other view or item leaves the row as it was.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.chat

import android.view.View
import tech.lanbelix.mrblack.domain.models.reso.ChatUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.chat.ChatListener
import tech.lanbelix.mrblack.ui.widgets.IncomingMessageView

class IncomingViewHolder(private val view: View) : BaseViewHolder<ChatUi, ChatListener>(view) {

    override fun bind(item: ChatUi, listener: ChatListener?) {
        // Binds only an IncomingMessageView with an incoming message.
        if (view is IncomingMessageView && item is ChatUi.Message.IncomingMessageUi) {
            view.setup(item, listener)
        }
    }
}
