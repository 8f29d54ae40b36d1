/*
 * Binds one incoming chat message to its layout: setup picks the bubble background and optional
 * title from the message type, builds the name-and-time line, chooses the message body and wires
 * the menu button to the optional ChatListener.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.databinding.ViewIncomingMessageBinding
import tech.lanbelix.mrblack.domain.models.chat.PrepaymentUi
import tech.lanbelix.mrblack.domain.models.reso.ChatUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.isNotNullOrZero
import tech.lanbelix.mrblack.extension.setDrawable
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.listeners.chat.ChatListener

/**
 * widget for showing incoming message in chat
 */
class IncomingMessageView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = ViewIncomingMessageBinding.inflate(inflater(), this)

    fun setup(message: ChatUi.Message.IncomingMessageUi, listener: ChatListener?) {
        binding.layoutMessage.setDrawable(message.type.incomingBackId)
        ChatUi.Message.menuVisible(message)
        // the menu button is kept hidden regardless of the menu visibility check
        binding.buttonMenu.visibility(false, false)
        binding.textNameAndTime.text = message.author + " - " + message.time
        // The title is shown only when titleId passes isNotNullOrZero, while its text and colour
        // are each applied only when their own ids are non-null.
        binding.textMessageTitle.visibility(message.type.titleId.isNotNullOrZero())
        message.type.titleId?.let { binding.textMessageTitle.text = context.getString(it) }
        message.type.titleColorId?.let { binding.textMessageTitle.setTextColor2(it) }
        // For deposit messages the body is the prepayment turned into chat text, falling back to
        // the plain message when prepayment is null; all other messages show message.message
        // directly.
        binding.textMessage.text = if (ChatUi.Message.isDeposit(message)) {
            message.prepayment?.let { PrepaymentUi.toChatMessage(it) } ?: message.message
        } else {
            message.message
        }
        // With a null listener the click does nothing.
        binding.buttonMenu.setOnClickListener { listener?.onMenuButtonClick(it, message) }
    }
}
